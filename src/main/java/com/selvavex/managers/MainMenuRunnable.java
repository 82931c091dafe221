/*
 * Replaces the game manager's current screen with a newly built main menu, cross-fading the two
 * over half a second.
 */
package com.selvavex.managers;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selvavex.screens.MainMenuScreen;

class MainMenuRunnable implements Runnable {

    final GameManager gameManager;

    MainMenuRunnable(GameManager gameManager) {
        this.gameManager = gameManager;
    }

    @Override
    public void run() {
        MainMenuScreen mainMenuScreen = new MainMenuScreen(gameManager.getScreen().getGame(),"Main Menu Screen");
        mainMenuScreen.showInterstitial(1);
        // The new stage is made transparent at once, so its 0.5-second fade-in starts from
        // invisible instead of first showing the menu fully.
        mainMenuScreen.getStage().addAction(Actions.fadeOut(0));
        Action actionCurrent = Actions.fadeOut(0.5f);
        Action actionNext = Actions.fadeIn(0.5f);
        gameManager.getScreen().getGame().setScreenWithTransition(gameManager.getScreen(),
                actionCurrent,mainMenuScreen,actionNext,true);
    }
}
