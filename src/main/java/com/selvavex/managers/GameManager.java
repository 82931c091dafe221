package com.selvavex.managers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Base64Coder;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.settings.AppSettings;
import com.selvavex.assets.Assets;
import com.selvavex.screens.GameScreen;

import java.util.Arrays;

/**
 * A word search: the chosen category's words hidden in a letter grid, found by dragging from a
 * word's first letter to its last. The last one found updates the statistics and ends the game.
 */
public class GameManager {

    // Across, down and the two diagonals, as {row step, column step}; row 0 is the top.
    private static final int[][] DIRECTIONS = {{0, 1}, {1, 0}, {1, 1}, {-1, 1}};

    private final GameScreen screen;
    final String[] words;
    final char[][] grid;
    final boolean[] foundWords;
    private final Label[] wordLabels;
    private int foundCount;
    final Table gridTable = new Table();
    final float cellSize = 40 * AppSettings.getWorldSizeRatio();
    private int startRow;
    private int startCol;

    public GameManager(GameScreen screen) {
        this.screen = screen;
        words = CategoryManager.getWords(SettingsManager.getIntegerPrefValue("category", 0));
        int size = 10;
        for (String word : words) size = Math.max(size, word.length());
        grid = new char[size][size];
        foundWords = new boolean[words.length];
        wordLabels = new Label[words.length];
        fillGrid();
        setUpTables();
    }

    public GameScreen getScreen() {
        return screen;
    }

    // Places every word, starting over when one doesn't fit, then fills the rest at random.
    private void fillGrid() {
        boolean allPlaced;
        do {
            for (char[] row : grid) Arrays.fill(row, ' ');
            allPlaced = true;
            for (String word : words) allPlaced = allPlaced && placeWord(word);
        } while (!allPlaced);
        for (char[] row : grid) {
            for (int col = 0; col < row.length; col++) {
                if (row[col] == ' ') row[col] = (char) ('A' + MathUtils.random(25));
            }
        }
    }

    private boolean placeWord(String word) {
        int last = word.length() - 1;
        for (int attempt = 0; attempt < 100; attempt++) {
            int[] dir = DIRECTIONS[MathUtils.random(DIRECTIONS.length - 1)];
            int row = MathUtils.random(grid.length - 1);
            int col = MathUtils.random(grid.length - 1);
            int[][] cells = line(row, col, row + dir[0] * last, col + dir[1] * last);
            boolean fits = cells != null;
            for (int i = 0; fits && i <= last; i++) {
                char c = grid[cells[i][0]][cells[i][1]];
                fits = c == ' ' || c == word.charAt(i);
            }
            if (fits) {
                for (int i = 0; i <= last; i++) grid[cells[i][0]][cells[i][1]] = word.charAt(i);
                return true;
            }
        }
        return false;
    }

    // The cells from one end to the other, or null where they are not in a straight line in the grid.
    private int[][] line(int fromRow, int fromCol, int toRow, int toCol) {
        int rows = toRow - fromRow;
        int cols = toCol - fromCol;
        if (rows != 0 && cols != 0 && Math.abs(rows) != Math.abs(cols)) return null;
        if (Math.min(toRow, toCol) < 0 || Math.max(toRow, toCol) >= grid.length) return null;
        int[][] cells = new int[Math.max(Math.abs(rows), Math.abs(cols)) + 1][];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new int[]{fromRow + Integer.signum(rows) * i, fromCol + Integer.signum(cols) * i};
        }
        return cells;
    }

    private void setUpTables() {
        Label.LabelStyle style = new Label.LabelStyle(Assets.font, Color.DARK_GRAY);
        for (char[] row : grid) {
            for (char letter : row) {
                Label label = new Label(String.valueOf(letter), style);
                label.setAlignment(Align.center);
                gridTable.add(label).size(cellSize);
            }
            gridTable.row();
        }
        gridTable.setTouchable(Touchable.enabled);
        gridTable.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                startRow = rowAt(y);
                startCol = colAt(x);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                select(line(startRow, startCol, rowAt(y), colAt(x)));
            }
        });

        Table wordTable = new Table();
        for (int i = 0; i < words.length; i++) {
            wordLabels[i] = new Label(words[i], style);
            wordTable.add(wordLabels[i]).pad(6 * AppSettings.getWorldSizeRatio());
            if (i % 3 == 2) wordTable.row();
        }

        Table tableMain = new Table();
        tableMain.setFillParent(true);
        tableMain.top();
        tableMain.add(gridTable).padTop(40 * AppSettings.getWorldSizeRatio()).row();
        tableMain.add(wordTable).padTop(30 * AppSettings.getWorldSizeRatio());
        screen.getStage().addActor(tableMain);
    }

    // Off the grid gives a cell outside it, which line() refuses.
    private int rowAt(float y) {
        return grid.length - 1 - (int) Math.floor(y / cellSize);
    }

    private int colAt(float x) {
        return (int) Math.floor(x / cellSize);
    }

    // A selection that spells a word still to find, either way round, marks it found.
    private void select(int[][] selection) {
        if (selection == null) return;
        StringBuilder letters = new StringBuilder();
        for (int[] cell : selection) letters.append(grid[cell[0]][cell[1]]);
        String forwards = letters.toString();
        String backwards = letters.reverse().toString();
        for (int i = 0; i < words.length; i++) {
            if (!foundWords[i] && (words[i].equals(forwards) || words[i].equals(backwards))) {
                foundWords[i] = true;
                Label.LabelStyle found = new Label.LabelStyle(Assets.font, Color.FOREST);
                for (int[] cell : selection) {
                    ((Label) gridTable.getChild(cell[0] * grid.length + cell[1])).setStyle(found);
                }
                wordLabels[i].setStyle(found);
                if (++foundCount == words.length) finish();
                return;
            }
        }
    }

    // Adds this game to the statistics the main menu shows, then goes back to the menu.
    private void finish() {
        int seconds = (int) screen.getSecondsTime();
        int best = readStat("besttime");
        writeStat("wordfound", String.valueOf(words.length + Math.max(readStat("wordfound"), 0)));
        writeStat("totaltime", toTime(seconds + Math.max(readStat("totaltime"), 0)));
        writeStat("besttime", toTime(best >= 0 && best < seconds ? best : seconds));
        new MainMenuRunnable(this).run();
    }

    // A stored count, or a stored "HH : MM : SS" time in seconds; -1 where missing or unreadable.
    private static int readStat(String key) {
        try {
            int value = 0;
            for (String part : Base64Coder.decodeString(SettingsManager.getStringPrefValue(key, null)).split(" : ")) {
                value = value * 60 + Integer.parseInt(part);
            }
            return value;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static void writeStat(String key, String value) {
        SettingsManager.setStringPrefValue(key, Base64Coder.encodeString(value));
    }

    // The form of the menu's placeholder, "HH : MM : SS".
    private static String toTime(int seconds) {
        return String.format("%02d : %02d : %02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
