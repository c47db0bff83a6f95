package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.telsaria.guessoneword.db.DBUtil;
import com.telsaria.guessoneword.db.WordDao;
import com.telsaria.guessoneword.util.SPUtil;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class StartUpTest extends AppTest {
    /** The first launch is counted, allows no ads and finds the word database copied in place. */
    @Test
    public void firstLaunchIsCountedAndFindsTheWordDatabase() {
        assertEquals(1, SPUtil.get(app, "sp_open_counts", 0));
        assertFalse(MyApplication.isAdAllowed);
        assertTrue(app.getDatabasePath("word_37.db").isFile());
        assertEquals(1, new WordDao().getCurId(app));
    }

    /**
     * Ads, and with them the app-open manager, come from the fourth launch; from the second when
     * the configured date lies more than three days away, as 2026/08/01 does.
     */
    @Test
    public void adsFollowTheLaunchCountAndTheDate() {
        int observers = observers();
        relaunch(0);
        assertFalse(MyApplication.isAdAllowed);
        assertEquals(observers, observers());

        relaunch(3);
        assertTrue(MyApplication.isAdAllowed);
        assertEquals(4, SPUtil.get(app, "sp_open_counts", 0));
        assertEquals(observers + 1, observers());

        relaunch(1);
        assertTrue(MyApplication.isAdAllowed);
    }

    /** An older word file in the newer layout hands on its passed stages, then is deleted. */
    @Test
    public void upgradeCarriesProgressFromWordData() throws Exception {
        File old = app.getDatabasePath("word_36.db");
        Files.move(app.getDatabasePath("word_37.db").toPath(), old.toPath());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(old.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("update word_data set ispass=1 where id<8");
        db.close();

        DBUtil.init(app);
        assertEquals(8, new WordDao().getCurId(app));
        assertFalse(old.exists());
    }

    /** An older word file in the old layout hands on the stage kept in word_profile. */
    @Test
    public void upgradeCarriesProgressFromWordProfile() {
        assertTrue(app.getDatabasePath("word_37.db").delete());
        File old = app.getDatabasePath("word_30.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
        db.execSQL("create table word_profile (cur_id integer)");
        db.execSQL("insert into word_profile values (12)");
        db.close();

        DBUtil.init(app);
        assertEquals(12, new WordDao().getCurId(app));
        assertFalse(old.exists());
    }

    /** A copy that cannot be written leaves the older word file, and its progress, for the next launch. */
    @Test
    public void failedCopyKeepsTheOlderWordFile() throws Exception {
        File cur = app.getDatabasePath("word_37.db");
        File old = app.getDatabasePath("word_36.db");
        Files.move(cur.toPath(), old.toPath());
        Files.createSymbolicLink(cur.toPath(), new File(cur.getParentFile(), "missing/word_37.db").toPath());

        DBUtil.init(app);
        assertTrue(old.exists());
    }

    private static int observers() {
        return ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
    }
}
