package com.selvavex.screens;

import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.selvavex.managers.GameManager;

/**
 * The screen a word search is played on; its GameManager builds and runs the game.
 */
public class GameScreen extends AbstractScreen {

    private final GameManager gameManager;

    public GameScreen(AbstractGame game, String screenName) {
        super(game, screenName);
        setOpenGLClearColor(1, 1, 1, 1);
        gameManager = new GameManager(this);
    }

    public GameManager getGameManager() {
        return gameManager;
    }
}
