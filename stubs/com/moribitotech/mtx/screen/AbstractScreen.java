/*
 * Each render adds delta to the elapsed seconds, clears to the chosen colour, then acts and draws
 * the stage; show sends input to the stage.
 */
package com.moribitotech.mtx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.moribitotech.mtx.game.AbstractGame;

/**
 * Small replacement of the MTX framework's AbstractScreen: a screen with a stage in screen
 * pixels, a clear colour and the seconds it has been rendered.
 */
public abstract class AbstractScreen extends ScreenAdapter {

    private final AbstractGame game;
    private final Stage stage = new Stage(new ScreenViewport());
    private final Color clearColor = new Color(0, 0, 0, 1);
    private float secondsTime;

    public AbstractScreen(AbstractGame game, String screenName) {
        this.game = game;
    }

    public AbstractGame getGame() {
        return game;
    }

    public Stage getStage() {
        return stage;
    }

    public float getSecondsTime() {
        return secondsTime;
    }

    public void setOpenGLClearColor(float r, float g, float b, float a) {
        clearColor.set(r, g, b, a);
    }

    @Override
    public void render(float delta) {
        secondsTime += delta;
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
