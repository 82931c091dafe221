package com.selvavex.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.screen.AbstractScreenLoading;
import com.moribitotech.mtx.utils.UtilsOrigin;
import com.selvavex.assets.Assets;

/**
 * Loading Screen is a screen where you load all your assets with an optional waiting time to display a logo.
 */
public class LoadingScreen extends AbstractScreenLoading {

    private EmptyActorLight loadingImage;

    private TextureAtlas splashAtlas; // Disposed with this screen.

    private boolean isNextScreenSet = false; // Prevents the next screen from being set more than once.

    /**
     * @param game
     * @param screenName
     */
    public LoadingScreen(AbstractGame game, String screenName) {
        super(game, screenName);
    }

    @Override
    public void setUpLoading(){

        setOpenGLClearColor(1, 1, 1, 1f);

        // The logo atlas is read directly rather than through the asset manager, so it can be
        // shown while that manager is still loading.
        splashAtlas = new TextureAtlas(Gdx.files.internal("gfx/splash.pack"));
        TextureRegion trLoadingText = splashAtlas.findRegion("logo");

        // Logo popup.
        loadingImage = new EmptyActorLight(400,120, true);
        loadingImage.setTextureRegion(trLoadingText, true);
        // A centered origin makes scaling or rotation of the logo pivot around its middle.
        UtilsOrigin.setActorOrigin(loadingImage, UtilsOrigin.Origin.CENTER);

        // Full-screen table used to center the logo.
        Table table = new Table();
        table.setFillParent(true);
        // Add logo image, centered.
        table.add(loadingImage).align(Align.center);
        // Add table to stage.
        getStage().addActor(table);

        // Little tweak to display a splashscreen logo longer.
        setLoadingTime(0.5f);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // update() runs first on every frame so loading keeps advancing. The switch waits for all
        // assets, at least getLoadingTime() seconds and no earlier switch.
        if (getGame().getAssets().getAssetManager().update() && getSecondsTime() > getLoadingTime() && !isNextScreenSet){
            // Very important to not call set screen (in particular with transition), when you already set a new screen.
            AbstractScreen nextScreen = createNextScreen();
            // Stage alpha is set to zero at once so the 0.5 second fade-in starts from
            // transparent, not from full opacity.
            nextScreen.getStage().addAction(Actions.fadeOut(0)); // Next screen starts invisible.
            Action actionCurrent = Actions.fadeOut(0.5f);// Current screen fades out.
            Action actionNext = Actions.fadeIn(0.5f); // Next screen will come with Fade In
            // by set to True, old screen will be destroyed.
            getGame().setScreenWithTransition(this, actionCurrent, nextScreen, actionNext, true);
            if (SettingsManager.isMusicOn()) {
                Assets.bg_sound.play();
                Assets.bg_sound.setLooping(true);
            }
            if (Gdx.app.getType() == Application.ApplicationType.Android) {
            }
            // Without this flag the next frame would meet the same conditions and build another
            // next screen and transition.
            isNextScreenSet = true;
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        splashAtlas.dispose();
    }

    /**
     * The screen that follows the logo: the main menu, built right after the assets finished.
     */
    protected AbstractScreen createNextScreen() {
        return new MainMenuScreen(getGame(), "Main Menu",true);
    }
}
