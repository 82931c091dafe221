package com.selvavex.screens;

import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.screen.AbstractScreen;

/**
 * Shows the logo as LoadingScreen does, then fades over to the game screen.
 */
public class GameLoadingScreen extends LoadingScreen {

    public GameLoadingScreen(AbstractGame game, String screenName) {
        super(game, screenName);
    }

    @Override
    protected AbstractScreen createNextScreen() {
        return new GameScreen(getGame(), "Game Screen");
    }
}
