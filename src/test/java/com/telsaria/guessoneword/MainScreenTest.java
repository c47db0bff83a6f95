/*
 * Robolectric tests for the main screen's music and sound switches, its exit dialog and the
 * background-music service. The music button starts or stops BgMusicService, and its off state
 * outlives the activity, since a second MainActivity starts no service. The sound button flips the
 * static SharedPrefers.voice_btn_state, which GameActivity reads for its click sounds. These
 * static switches are shared across activities and tests, so an @After method turns both back on.
 */
package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.telsaria.guessoneword.activity.BgMusicService;
import com.telsaria.guessoneword.activity.GameActivity;
import com.telsaria.guessoneword.activity.MainActivity;
import com.telsaria.guessoneword.util.SharedPrefers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainScreenTest extends AppTest {
    /**
     * Without this reset, a test that leaves music or sound off would change how the next test's
     * activities start.
     */
    @After
    public void restoreSwitches() {
        SharedPrefers.music_btn_state = true;
        SharedPrefers.voice_btn_state = true;
    }

    /**
     * Returns the drawable resource id that the view's background was inflated from, so icons can
     * be compared with R.drawable constants.
     */
    private static int background(MainActivity main, int id) {
        return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void assertService(Intent intent) {
        assertEquals(BgMusicService.class.getName(), intent.getComponent().getClassName());
    }

    /** The music button stops and starts BgMusicService, icon and toast follow; a new main screen keeps it off. */
    @Test
    public void musicButtonTurnsBackgroundMusicOffAndOn() {
        MainActivity main = startMain();
        assertService(shadowOf(main).getNextStartedService());
        assertEquals(R.drawable.btn_music_on, background(main, R.id.music_btn));

        // The music starts on while the activity is being created, so this first click turns it
        // off.
        main.findViewById(R.id.music_btn).performClick();
        assertService(shadowOf(main).getNextStoppedService());
        assertEquals(R.drawable.btn_music_off, background(main, R.id.music_btn));
        assertEquals(app.getString(R.string.bg_music_off), ShadowToast.getTextOfLatestToast());

        // A second main screen reads the saved off state, so it starts no service and shows the
        // off icon.
        MainActivity again = startMain();
        assertNull(shadowOf(again).getNextStartedService());
        assertEquals(R.drawable.btn_music_off, background(again, R.id.music_btn));

        again.findViewById(R.id.music_btn).performClick();
        assertService(shadowOf(again).getNextStartedService());
        assertEquals(R.drawable.btn_music_on, background(again, R.id.music_btn));
        assertEquals(app.getString(R.string.bg_music_on), ShadowToast.getTextOfLatestToast());
    }

    /** The sound button turns the game's click sounds off and on; switch and toast follow. */
    @Test
    public void soundButtonTurnsClickSoundsOffAndOn() {
        MainActivity main = startMain();
        View voice = main.findViewById(R.id.voice_btn);
        voice.performClick();
        assertFalse(SharedPrefers.voice_btn_state);
        assertEquals(R.drawable.switcher_off, background(main, R.id.voice_btn));
        assertEquals(app.getString(R.string.sound_off), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.start_btn).performClick();
        GameActivity game = next(main, GameActivity.class);
        // Taps GRID[0], or GRID[1] when GRID[0] shows answer(1), so the tap never lands on that
        // text.
        game.findViewById(GRID[answer(1).equals(text(game, GRID[0])) ? 1 : 0]).performClick();
        // END means the click player was released and not played, because sound is off.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clickSound(game)).getState());

        voice.performClick();
        assertTrue(SharedPrefers.voice_btn_state);
        assertEquals(R.drawable.switcher_on, background(main, R.id.voice_btn));
        assertEquals(app.getString(R.string.sound_on), ShadowToast.getTextOfLatestToast());
        // With sound back on, the answer button loads R.raw.click into the game's player and plays
        // it.
        game.findViewById(R.id.btn_answer).performClick();
        assertEquals(R.raw.click, shadowOf(clickSound(game)).getSourceResId());
        assertTrue(clickSound(game).isPlaying());
    }

    /**
     * Reads GameActivity's private MediaPlayer field named "mp".
     */
    private static MediaPlayer clickSound(GameActivity game) {
        return ReflectionHelpers.getField(game, "mp");
    }

    /** Back asks before exiting; its "back" answer keeps the app running. */
    @Test
    public void backAsksAndItsBackAnswerKeepsTheApp() {
        MainActivity main = startMain();
        // Takes the start of BgMusicService that startMain caused off the queue.
        shadowOf(main).getNextStartedService();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.press_to_exit), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs pending main-looper work so the dialog is dismissed before the checks.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStoppedService());
    }

    /** BgMusicService plays R.raw.bg in a loop once started, and stops and releases it on destroy. */
    @Test
    public void bgMusicServiceLoopsBgAndReleasesOnDestroy() {
        // startCommand(0, 1) passes no flags and start id 1, as a first start would.
        ServiceController<BgMusicService> service = Robolectric.buildService(BgMusicService.class).create()
                .startCommand(0, 1);
        MediaPlayer player = ReflectionHelpers.getField(service.get(), "mp");
        assertEquals(R.raw.bg, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // onDestroy drops the player reference as well as releasing it.
        assertNull(ReflectionHelpers.getField(service.get(), "mp"));
    }
}
