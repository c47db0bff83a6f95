/*
 * Robolectric tests of the level map and sub-level map, reached from GameActivity's return or back
 * actions. Progress is set through WordDao.upCurLevel, and the tests then check which cells show a
 * numbered icon or a lock. They also check that tapping an open cell finishes the map and starts
 * the next screen with the right int extra. The helpers read icons by inflating adapter views
 * directly and tap cells through GridView.performItemClick.
 */
package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;

import com.telsaria.guessoneword.activity.GameActivity;
import com.telsaria.guessoneword.activity.LevelActivity;
import com.telsaria.guessoneword.activity.SubLevelActivity;
import com.telsaria.guessoneword.db.WordDao;

import org.junit.Test;

public class MapsTest extends AppTest {
    /** The level map as the game's return button opens it. */
    private LevelActivity levelMap() {
        // onClickReturn is called directly with a null view and must finish the game.
        GameActivity game = startGame();
        game.onClickReturn(null);
        assertTrue(game.isFinishing());
        return next(game, LevelActivity.class);
    }

    private static int icon(Activity map, int pos) {
        GridView grid = grid(map);
        // A fresh view is built with no convertView, so no recycled view's icon is read.
        ImageView item = grid.getAdapter().getView(pos, null, grid).findViewById(R.id.itemImage);
        return shadowOf(item.getDrawable()).getCreatedFromResId();
    }

    private static GridView grid(Activity map) {
        // The same helpers serve both maps: the grid id is picked by the activity's class.
        return map.findViewById(map instanceof LevelActivity ? R.id.level_gridView : R.id.sub_level_gridView);
    }

    private static void tap(Activity map, int pos) {
        GridView grid = grid(map);
        // Passes the position as the item id too.
        grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
    }

    /** Taps a locked cell, which starts nothing, then an open one, which opens cls with extra = value. */
    private <T extends Activity> T tapLockedThenOpen(Activity map, int locked, int open, Class<T> cls,
            String extra, int value) {
        tap(map, locked);
        // A locked cell starts nothing and leaves the map open.
        assertNull(shadowOf(map).getNextStartedActivity());
        assertFalse(map.isFinishing());
        tap(map, open);
        // peek leaves the intent queued, so next() can still open it below.
        assertEquals(value, shadowOf(map).peekNextStartedActivity().getIntExtra(extra, -1));
        assertTrue(map.isFinishing());
        return next(map, cls);
    }

    /** A fresh install: 28 levels, level 1 open, level 2 locked and deaf to taps; level 1 opens its sub-level map. */
    @Test
    public void freshLevelMapOpensLevelOneOnly() {
        LevelActivity level = levelMap();
        // The adapter lists 28 levels, and only position 0 is open on a fresh install.
        assertEquals(28, grid(level).getAdapter().getCount());
        assertEquals(R.drawable.level_bg_1, icon(level, 0));
        assertEquals(R.drawable.level_bg_suo, icon(level, 1));
        tapLockedThenOpen(level, 1, 0, SubLevelActivity.class, "spec_level_no", 1);
    }

    /** Once the 80 stages of level 1 are passed, level 2 opens and its map starts at stage 81. */
    @Test
    public void levelTwoOpensOnceLevelOneIsPassed() {
        // upCurLevel(app, n) opens stages up to n + 1. Here 80 opens stage 81, the first stage of
        // level 2.
        new WordDao().upCurLevel(app, 80);
        GameActivity game = startGame();
        game.onBackPressed();
        LevelActivity level = next(game, LevelActivity.class);
        assertEquals(R.drawable.level_bg_2, icon(level, 1));
        assertEquals(R.drawable.level_bg_suo, icon(level, 2));
        SubLevelActivity sub = tapLockedThenOpen(level, 2, 1, SubLevelActivity.class,
                "spec_level_no", 2);
        assertEquals(R.drawable.sub_level_suo, icon(sub, 1));
        // Position 0 of level 2's map is stage (2 − 1) × 80 + 1 = 81.
        tapLockedThenOpen(sub, 1, 0, GameActivity.class, "spec_id", 81);
    }

    /** Stages up to the current one are open, later ones locked; an open one plays; return and back go to the level map. */
    @Test
    public void subLevelMapOpensStagesUpToTheCurrentOne() {
        // With 4, stages 1 to 5 are open, at positions 0 to 4, and position 5 onward is locked.
        new WordDao().upCurLevel(app, 4);
        LevelActivity level = levelMap();
        tap(level, 0);
        SubLevelActivity sub = next(level, SubLevelActivity.class);
        for (int pos = 0; pos < 5; pos++) {
            // Looks up the numbered drawable by name, so stage 3 is expected to show sub_level_3.
            assertEquals(app.getResources().getIdentifier("sub_level_" + (pos + 1), "drawable", app.getPackageName()),
                    icon(sub, pos));
        }
        assertEquals(R.drawable.sub_level_suo, icon(sub, 5));
        // Position 79, the last of a level's 80 stages, is locked too.
        assertEquals(R.drawable.sub_level_suo, icon(sub, 79));
        GameActivity game = tapLockedThenOpen(sub, 5, 4, GameActivity.class, "spec_id", 5);
        // The game shows the stage's word_desc with each comma turned into a line break.
        assertEquals(new WordDao().getSpecLevelAnswerItem(app, 5).get("word_desc").replace(",", "\n"),
                text(game, R.id.tv_word_desc));

        // Back from the game, and both return and back from the sub-level map, all lead to the
        // level map.
        game.onBackPressed();
        level = next(game, LevelActivity.class);
        tap(level, 0);
        sub = next(level, SubLevelActivity.class);
        sub.onClickReturn(null);
        level = next(sub, LevelActivity.class);
        tap(level, 0);
        sub = next(level, SubLevelActivity.class);
        sub.onBackPressed();
        next(sub, LevelActivity.class);
    }
}
