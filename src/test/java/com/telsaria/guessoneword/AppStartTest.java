/*
 * Checks the first game screen reached through the start button. It expects stage 1's stored clues
 * with commas turned into line breaks, and 24 distinct candidate words that include the answer. On
 * a 360 by 640 dp portrait phone, the five top-bar buttons and every candidate must lie within the
 * screen width.
 */
package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.telsaria.guessoneword.activity.GameActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

/**
 * A small portrait phone, so the layout test covers the narrow case.
 */
@Config(qualifiers = "w360dp-h640dp-port")
public class AppStartTest extends AppTest {
    @Test
    public void startButtonOpensStageOneWithItsCluesAndCandidates() {
        GameActivity game = startGame();

        String clues = text(game, R.id.tv_word_desc);
        assertEquals(new com.telsaria.guessoneword.db.WordDao().getSpecLevelAnswerItem(app, 1).get("word_desc")
                .replace(",", "\n"), clues);
        Set<String> candidates = new HashSet<>();
        for (int id : GRID) {
            candidates.add(text(game, id));
        }
        // A set of the 24 button texts has size 24 only if no word repeats.
        assertEquals(24, candidates.size());
        assertNotNull(gridButton(game, answer(1)));
    }

    @Test
    public void gameScreenShowsTheTopButtonsAndEveryCandidateWholeOnAPhone() {
        GameActivity game = startGame();
        // Layout runs on the main looper; without idling, widths and positions would still be
        // zero.
        idle();

        int screenWidth = game.getWindow().getDecorView().getWidth();
        ViewGroup topBar = (ViewGroup) ((ViewGroup) game.findViewById(R.id.gameActivity)).getChildAt(0);
        assertEquals(5, topBar.getChildCount());
        for (int i = 0; i < topBar.getChildCount(); i++) {
            assertWhollyInside(topBar.getChildAt(i), screenWidth);
        }
        for (int id : GRID) {
            assertWhollyInside(game.findViewById(id), screenWidth);
        }
    }

    private static void assertWhollyInside(View view, int screenWidth) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(view.getWidth() > 0);
        // Only the horizontal extent is checked, so a view cut off at the bottom still passes.
        assertTrue(at[0] >= 0 && at[0] + view.getWidth() <= screenWidth);
    }
}
