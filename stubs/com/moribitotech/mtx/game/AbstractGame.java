package com.moribitotech.mtx.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.managers.AssetsManager;
import com.moribitotech.mtx.managers.MusicManager;
import com.moribitotech.mtx.screen.AbstractScreen;

/**
 * Small replacement of the MTX framework's AbstractGame: a libGDX Game that owns the asset and
 * music managers and switches screens with a transition.
 */
public abstract class AbstractGame extends Game {

    private final AssetsManager assets = new AssetsManager();
    private final MusicManager musicManager = new MusicManager();

    public AssetsManager getAssets() {
        return assets;
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    /**
     * Runs currentAction on the current stage, then shows nextScreen and runs nextAction on its
     * stage. The old screen is disposed on the next frame, once it has drawn for the last time.
     */
    public void setScreenWithTransition(AbstractScreen currentScreen, Action currentAction,
                                        AbstractScreen nextScreen, Action nextAction, boolean disposeCurrent) {
        currentScreen.getStage().addAction(Actions.sequence(currentAction, Actions.run(() -> {
            setScreen(nextScreen);
            nextScreen.getStage().addAction(nextAction);
            if (disposeCurrent) Gdx.app.postRunnable(currentScreen::dispose);
        })));
    }
}
