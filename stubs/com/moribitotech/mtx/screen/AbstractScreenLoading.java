package com.moribitotech.mtx.screen;

import com.moribitotech.mtx.game.AbstractGame;

/**
 * Small replacement of the MTX framework's AbstractScreenLoading: a screen that sets up its
 * loading display when built and keeps a minimum loading time.
 */
public abstract class AbstractScreenLoading extends AbstractScreen {

    private float loadingTime;

    public AbstractScreenLoading(AbstractGame game, String screenName) {
        super(game, screenName);
        setUpLoading();
    }

    public abstract void setUpLoading();

    public float getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(float loadingTime) {
        this.loadingTime = loadingTime;
    }
}
