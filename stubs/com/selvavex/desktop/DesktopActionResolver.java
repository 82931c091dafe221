package com.selvavex.desktop;

import com.badlogic.gdx.Gdx;
import com.selvavex.interfaces.ActionResolver;
import com.selvavex.interfaces.StartOnlineGameListener;

/**
 * Stand-in for Google Play Games (online match, leaderboards, achievements) and the interstitial
 * ad network, which are not rebuilt here: each call is logged and nothing else happens.
 */
public class DesktopActionResolver implements ActionResolver {

    @Override
    public void startOnlineMatch(StartOnlineGameListener listener) {
        Gdx.app.log("ActionResolver", "startOnlineMatch");
    }

    @Override
    public void getLeaderboardGPGS() {
        Gdx.app.log("ActionResolver", "getLeaderboardGPGS");
    }

    @Override
    public void getAchievementsGPGS() {
        Gdx.app.log("ActionResolver", "getAchievementsGPGS");
    }

    @Override
    public void showInterstitial(int adId) {
        Gdx.app.log("ActionResolver", "showInterstitial " + adId);
    }
}
