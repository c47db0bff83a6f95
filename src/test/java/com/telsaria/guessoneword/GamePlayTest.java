/*
 * Plays stage 1 and the last stage through GameActivity's buttons. It checks coins in the "offers"
 * preference, the stage saved by WordDao, the pass popup, toasts and dialogs. The helpers read the
 * latest popup and dialog from Robolectric's shadows, so each check sees whatever opened last.
 */
package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsaria.guessoneword.activity.GameActivity;
import com.telsaria.guessoneword.db.WordDao;
import com.telsaria.guessoneword.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class GamePlayTest extends AppTest {
    /**
     * The last popup shown by the application, so after "again" or "next" it can be a new window
     * rather than the earlier one.
     */
    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    /**
     * Stored clues are comma separated, while the screen shows one per line.
     */
    private String clues(int stageId) {
        return new WordDao().getSpecLevelAnswerItem(app, stageId).get("word_desc").replace(",", "\n");
    }

    /**
     * Takes the first grid button unless it holds the answer, then the second, so with 24 distinct
     * words it is never the answer.
     */
    private Button wrongButton(GameActivity game, int stageId) {
        return game.findViewById(GRID[answer(stageId).equals(text(game, GRID[0])) ? 1 : 0]);
    }

    /**
     * Idling after the click lets any follow-up dialog open before the caller reads the latest
     * one; the pressed dialog itself is returned.
     */
    private static AlertDialog answerYes() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /** A new stage's right pick pays +1, saves, shows the pass popup; "again" replays for +0; "next" deals stage 2. */
    @Test
    public void rightPickPaysSavesAndOpensThePassPopup() {
        GameActivity game = startGame();
        gridButton(game, answer(1)).performClick();
        // A fresh run starts at 50 coins, so 51 is that seed plus the one coin.
        assertEquals(51, coins());
        assertEquals("51", text(game, R.id.total_coin_btn));
        // Progress moves to stage 2 as soon as stage 1 is solved, before any popup button is
        // pressed.
        assertEquals(2, new WordDao().getCurId(app));
        assertTrue(popup().isShowing());
        assertEquals(answer(1), popupText(R.id.tv_word));
        assertEquals(new WordDao().getSpecLevelAnswerItem(app, 1).get("word_exp"), popupText(R.id.tv_word_exp));
        assertEquals("+1", popupText(R.id.pass_get_coin));
        // Empty on an ordinary stage; only the last stage fills it.
        assertEquals("", popupText(R.id.pass_answercn));

        // "Again" clears the slot and deals stage 1 anew. Solving it again pays nothing, because
        // the saved stage is already past it.
        popup().getContentView().findViewById(R.id.pass_refresh_btn).performClick();
        assertEquals("", text(game, R.id.btn_answer));
        gridButton(game, answer(1)).performClick();
        assertEquals(51, coins());
        assertEquals("+0", popupText(R.id.pass_get_coin));
        assertEquals(app.getString(R.string.stage_already_passed), popupText(R.id.tv_duplicateAnswer));

        PopupWindow passed = popup();
        passed.getContentView().findViewById(R.id.pass_next_btn).performClick();
        // "Next" closes this popup and deals stage 2 on the same screen.
        assertFalse(passed.isShowing());
        assertEquals(clues(2), text(game, R.id.tv_word_desc));
        assertNotNull(gridButton(game, answer(2)));
    }

    /** A pick fills the slot, a tap on it puts it back, a wrong pick says so; after five a wrong one resets the stage. */
    @Test
    public void wrongPicksAndTheResetAfterFive() {
        GameActivity game = startGame();
        Button wrong = wrongButton(game, 1);
        String word = wrong.getText().toString();
        // Each round picks the wrong word and puts it back. This counts five wrong picks while the
        // grid stays whole.
        for (int pick = 1; pick <= 5; pick++) {
            wrong.performClick();
            assertEquals(word, text(game, R.id.btn_answer));
            assertEquals("", wrong.getText().toString());
            assertEquals("猜错了", ShadowToast.getTextOfLatestToast());
            game.findViewById(R.id.btn_answer).performClick();
            assertEquals(word, wrong.getText().toString());
            assertEquals("", text(game, R.id.btn_answer));
        }
        // The sixth wrong pick opens the reset dialog and leaves the slot empty.
        wrong.performClick();
        AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.refresh_griditems), shadowOf(reset).getMessage().toString());
        assertEquals("", text(game, R.id.btn_answer));

        // The dialog closes itself on a delayed task; two seconds of looper time are enough for it
        // to run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(reset.isShowing());
        assertEquals("", text(game, R.id.btn_answer));
        assertNotNull(gridButton(game, answer(1)));
        // The grid may be dealt anew, so the wrong button is looked up again.
        wrong = wrongButton(game, 1);
        wrong.performClick();
        assertFalse(text(game, R.id.btn_answer).isEmpty());
    }

    /** The last stage (160) says all stages are passed, and "next" stays on it. */
    @Test
    public void lastStageSaysAllArePassed() {
        // Moves saved progress so the start button opens stage 160, the last one.
        new WordDao().upCurLevel(app, 159);
        GameActivity game = startGame();
        gridButton(game, answer(160)).performClick();
        assertEquals(app.getString(R.string.stage_all_pass), popupText(R.id.pass_answercn));
        popup().getContentView().findViewById(R.id.pass_next_btn).performClick();
        // On the last stage "next" deals the same stage, so a popup is still showing.
        assertTrue(popup().isShowing());
        assertEquals(clues(160), text(game, R.id.tv_word_desc));
    }

    /** Hint: after yes, 10 coins buy the answer's button in red; with fewer, the offer opens the earn-coins menu. */
    @Test
    public void hintSpendsTenCoinsOrOffersTheEarnMenu() {
        GameActivity game = startGame();
        // Exactly the hint's price, so buying leaves 0.
        SPUtil.put(app, "offers", 10L);
        game.onClickLight(null);
        assertEquals(app.getString(R.string.gold_for_tips), shadowOf(answerYes()).getMessage().toString());
        assertEquals(0, coins());
        for (int id : GRID) {
            Button button = game.findViewById(id);
            // Only the answer's button turns red; every other candidate stays black.
            assertEquals(answer(1).contentEquals(button.getText()) ? Color.RED : Color.BLACK,
                    button.getCurrentTextColor());
        }

        SPUtil.put(app, "offers", 9L);
        game.onClickLight(null);
        // With 9 coins the first yes only leads to the insufficient-gold dialog. Yes there opens
        // the earn menu, and no coins are taken.
        answerYes();
        assertEquals(app.getString(R.string.insufficient_gold), shadowOf(answerYes()).getMessage().toString());
        assertEquals(9, coins());
        assertEquals(app.getString(R.string.earnPoints),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Share opens a chooser for the app name, share text and the store link of this package. */
    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        GameActivity game = startGame();
        game.onClickShare(null);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Name, share text and store link are joined with no separator.
        assertEquals(app.getString(R.string.app_name) + app.getString(R.string.share_info)
                + "https://play.google.com/store/apps/details?id=com.telsaria.guessoneword",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
