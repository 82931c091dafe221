package com.selvavex;

import com.moribitotech.mtx.game.AbstractGame;
import com.moribitotech.mtx.managers.SettingsManager;
import com.selvavex.assets.Assets;
import com.selvavex.interfaces.ActionResolver;
import com.selvavex.screens.LoadingScreen;

/**
 * The game: queues the assets and opens the loading screen, which leads to the main menu.
 */
public class WordSearch extends AbstractGame {

    public enum GAME_MODE {
        NORMAL, ONLINE, TIME_ATTACK, BLITZ, NO_HINT, SYNONYM, ANTONYM
    }

    // Set by the main menu from the chosen category.
    public static GAME_MODE MODE = GAME_MODE.NORMAL;

    private final ActionResolver actionResolver;

    public WordSearch(ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
    }

    public ActionResolver getActionResolver() {
        return actionResolver;
    }

    /**
     * 0 is the LIGHT theme, 1 the DARK one; the id is kept between starts.
     */
    public static int getThemeId() {
        return SettingsManager.getIntegerPrefValue("theme", 0);
    }

    public static void setThemeId(int themeId) {
        SettingsManager.setIntegerPrefValue("theme", themeId);
    }

    @Override
    public void create() {
        Assets.load(getAssets().getAssetManager());
        setScreen(new LoadingScreen(this, "Loading Screen"));
    }
}
