package com.selvavex.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

/**
 * The entries of the category box: the six modes first, in the order MainMenuScreenButtons maps
 * them, then the word categories of data/categories.txt ("NAME: WORD, WORD, ...", one a line).
 */
public class CategoryManager {

    private static final String[] MODES = {"ONLINE", "TIME ATTACK", "BLITZ", "NO HINT", "SYNONYM", "ANTONYM"};

    private static Array<String> categories;
    private static Array<String[]> categoryWords;

    private static void read() {
        if (categories != null) return;
        categories = new Array<String>(MODES);
        categoryWords = new Array<String[]>();
        for (String line : Gdx.files.internal("data/categories.txt").readString("UTF-8").trim().split("\n")) {
            String[] parts = line.split(":");
            categories.add(parts[0].trim());
            categoryWords.add(parts[1].trim().split("\\s*,\\s*"));
        }
    }

    public static String[] getStringCategories() {
        read();
        return categories.toArray(String.class);
    }

    // The words of the entry at index; a mode entry takes those of a random word category.
    public static String[] getWords(int index) {
        read();
        if (index < MODES.length) return categoryWords.random();
        return categoryWords.get(index - MODES.length);
    }
}
