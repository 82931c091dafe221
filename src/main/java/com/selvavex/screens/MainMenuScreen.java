package com.selvavex.screens;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.selvavex.WordSearch;
import com.selvavex.assets.Assets;
import com.selvavex.interfaces.StartOnlineGameListener;
import com.selvavex.screen.helpers.MainMenuScreenButtons;

/**
 * The main menu, in the current theme. Its buttons are built by MainMenuScreenButtons.
 */
public class MainMenuScreen extends AbstractScreen implements StartOnlineGameListener {

    public MainMenuScreen(AbstractGame game, String screenName) {
        this(game, screenName, false);
    }

    /**
     * @param assetsLoaded true right after the asset manager finished: fonts and sounds are bound too.
     */
    public MainMenuScreen(AbstractGame game, String screenName, boolean assetsLoaded) {
        super(game, screenName);
        Assets.bind(game.getAssets().getAssetManager(), assetsLoaded);
        // LIGHT clears to white, DARK to dark grey.
        float shade = WordSearch.getThemeId() == 0 ? 1f : 0.2f;
        setOpenGLClearColor(shade, shade, shade, 1);
        new MainMenuScreenButtons(this);
    }

    public void showInterstitial(int adId) {
        ((WordSearch) getGame()).getActionResolver().showInterstitial(adId);
    }

    /**
     * An online match has started: the game opens as from the play button.
     */
    @Override
    public void onOnlineGameStarted() {
        getStage().getRoot().setTouchable(Touchable.disabled);
        GameLoadingScreen loadingScreen = new GameLoadingScreen(getGame(), "Loading Screen");
        getGame().setScreenWithTransition(this, Actions.fadeOut(0.5f), loadingScreen, Actions.fadeIn(0.5f), true);
    }
}
