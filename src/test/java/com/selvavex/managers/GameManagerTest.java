/*
 * Plays a word search in the headless application and checks two things: which drags mark a word,
 * and what finishing the last word writes to the statistics. Each test starts on HeadlessTest's
 * menu, stores a category, clicks play and renders through GameLoadingScreen to GameScreen. It
 * then works on that screen's GameManager through its package-private grid, words, foundWords,
 * gridTable and cellSize. find locates each word by brute force, and drag turns cell indexes into
 * gridTable coordinates.
 */
package com.selvavex.managers;

import com.badlogic.gdx.utils.Base64Coder;
import com.moribitotech.mtx.managers.SettingsManager;
import com.selvavex.HeadlessTest;
import com.selvavex.screens.GameLoadingScreen;
import com.selvavex.screens.GameScreen;
import com.selvavex.screens.MainMenuScreen;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.verify;

class GameManagerTest extends HeadlessTest {

    /**
     * Subclass field initializers run after the superclass's game field, so play starts from the
     * menu HeadlessTest opened.
     */
    private final GameManager manager = play();

    // A game of the FRUITS category, opened from the menu's play button through GameLoadingScreen.
    private GameManager play() {
        // Index 7 lies past the six mode entries, so getWords returns a fixed word list rather
        // than a random one.
        SettingsManager.setIntegerPrefValue("category", 7);
        // Path 2, 1, 4 is the play button in the menu's column.
        click(actor(((MainMenuScreen) game.getScreen()).getStage(), 2, 1, 4));
        frames(game, GameLoadingScreen.class);
        assertInstanceOf(GameLoadingScreen.class, game.getScreen());
        frames(game, GameScreen.class);
        return ((GameScreen) game.getScreen()).getGameManager();
    }

    // {first row, first col, last row, last col} of the word along a straight line, or null.
    private int[] find(String word) {
        int n = manager.grid.length, last = word.length() - 1;
        // start packs a cell and one of nine direction pairs, so all eight directions are searched
        // both ways. For example, with n = 10, start 95 gives cell 10 (row 1, col 0) and 95 % 9 =
        // 5, so dRow 0 and dCol 1, which is across.
        for (int start = 0; start < n * n * 9; start++) {
            int row = start / 9 / n, col = start / 9 % n, dRow = start % 9 / 3 - 1, dCol = start % 3 - 1, i = 0;
            // Stepping off any edge, negative indexes included, throws and leaves i at most last,
            // which counts as no match.
            try {
                while (i <= last && manager.grid[row + dRow * i][col + dCol * i] == word.charAt(i)) i++;
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            if (i > last) return new int[]{row, col, row + dRow * last, col + dCol * last};
        }
        return null;
    }

    // Drags from the centre of one cell to the centre of another.
    private void drag(int fromRow, int fromCol, int toRow, int toCol) {
        float cell = manager.cellSize;
        int n = manager.grid.length;
        // Row 0 is the top, but gridTable's local y runs up. Cell (r, c) therefore has its centre
        // at x = (c + 0.5) * cell and y = (n - r - 0.5) * cell. For example, n = 10 and cell 40
        // put row 0 at y 380, which GameManager.rowAt maps back to 9 - 9 = 0.
        drag(manager.gridTable, (fromCol + 0.5f) * cell, (n - fromRow - 0.5f) * cell,
                (toCol + 0.5f) * cell, (n - toRow - 0.5f) * cell);
    }

    /**
     * The statistics are stored Base64-encoded, so they are decoded to compare plain text.
     */
    private static String stat(String key) {
        return Base64Coder.decodeString(SettingsManager.getStringPrefValue(key, null));
    }

    @Test
    void aStraightDragSpellingAWordEitherWayMarksItAndOthersDoNot() {
        int[] first = find(manager.words[0]);
        int[] second = find(manager.words[1]);
        drag(first[0], first[1], first[0] + 1, first[1] + 2); // crooked
        drag(first[0], first[1], first[2] - Integer.signum(first[2] - first[0]),
                first[3] - Integer.signum(first[3] - first[1])); // one letter short
        // Neither the crooked drag nor the one-letter-short drag spells the first word.
        assertFalse(manager.foundWords[0]);
        drag(first[0], first[1], first[2], first[3]);
        // This drag runs from the last letter to the first, so it matches only through the
        // backwards comparison.
        drag(second[2], second[3], second[0], second[1]);
        assertTrue(manager.foundWords[0] && manager.foundWords[1]);
        // The third word was never dragged, so this needs a category of at least three words.
        assertFalse(manager.foundWords[2]);
    }

    @Test
    void everyWordLiesInTheGridAndTheLastOneFoundAddsToTheStatisticsAndGoesBackToTheMenu() {
        assertArrayEquals(CategoryManager.getWords(7), manager.words);
        // These seed 5 words found, 60 seconds in total and a best time of 1 second.
        SettingsManager.setStringPrefValue("wordfound", Base64Coder.encodeString("5"));
        SettingsManager.setStringPrefValue("totaltime", Base64Coder.encodeString("00 : 01 : 00"));
        SettingsManager.setStringPrefValue("besttime", Base64Coder.encodeString("00 : 00 : 01"));
        for (int i = 0; i < 30; i++) game.render(); // slower than the best time
        // Drags render no frames, so this count is what finish reads.
        int seconds = (int) manager.getScreen().getSecondsTime();
        for (String word : manager.words) {
            int[] ends = find(word);
            assertNotNull(ends, word);
            drag(ends[0], ends[1], ends[2], ends[3]);
        }
        // Evaluation runs left to right, so the ints are added before the empty string makes the
        // sum text.
        assertEquals(5 + manager.words.length + "", stat("wordfound"));
        // With 3 seconds, for example, the total is 63 s and is stored as "00 : 01 : 03".
        assertEquals(String.format("00 : 01 : %02d", seconds), stat("totaltime"));
        // The stored 1 second is below this game's time, so it stays the best time.
        assertEquals("00 : 00 : 01", stat("besttime"));
        // The return to the menu is expected to ask the mocked resolver for interstitial 1.
        verify(resolver).showInterstitial(1);
        frames(game, MainMenuScreen.class);
        assertInstanceOf(MainMenuScreen.class, game.getScreen());
    }
}
