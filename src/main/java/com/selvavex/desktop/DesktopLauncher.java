package com.selvavex.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selvavex.WordSearch;

/**
 * Desktop start: a 480 x 800 window running the game with the Play Games / ads stand-in.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("WordSearch");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new WordSearch(new DesktopActionResolver()), config);
    }
}
