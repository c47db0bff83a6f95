package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telsaria.guessoneword.activity.GameActivity;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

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
        assertEquals(24, candidates.size());
        assertNotNull(gridButton(game, answer(1)));
    }
}
