package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.telsaria.guessoneword.activity.GameActivity;
import com.telsaria.guessoneword.activity.MainActivity;
import com.telsaria.guessoneword.db.WordDao;
import com.telsaria.guessoneword.util.SPUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app as Android starts it: Robolectric creates MyApplication from the manifest, the
 * tests start the launcher MainActivity and open the other screens from there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final int[] GRID = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
            R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_10, R.id.btn_11, R.id.btn_12, R.id.btn_13, R.id.btn_14,
            R.id.btn_15, R.id.btn_16, R.id.btn_17, R.id.btn_18, R.id.btn_19, R.id.btn_20, R.id.btn_21, R.id.btn_22,
            R.id.btn_23, R.id.btn_24};
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void hostKnowsTheMedia() {
        // A device decodes R.raw's sounds itself; Robolectric's media shadow is told what they are.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    protected MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen that from has just started, which must be cls. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The main screen's start button, as the player taps it. */
    protected GameActivity startGame() {
        MainActivity main = startMain();
        main.findViewById(R.id.start_btn).performClick();
        return next(main, GameActivity.class);
    }

    /** Starts the app again after as many launches as openCounts says. */
    protected void relaunch(int openCounts) {
        SPUtil.put(app, "sp_open_counts", openCounts);
        ((MyApplication) app).onCreate();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected long coins() {
        return (long) SPUtil.get(app, "offers", 0L);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String answer(int stageId) {
        return new WordDao().getSpecLevelAnswerItem(app, stageId).get("word");
    }

    /** The grid button that shows word, or null. */
    protected static Button gridButton(Activity game, String word) {
        for (int id : GRID) {
            Button button = game.findViewById(id);
            if (word.contentEquals(button.getText())) {
                return button;
            }
        }
        return null;
    }
}
