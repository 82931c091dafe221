package com.selvavex.interfaces;

/**
 * What the game asks of the platform: Google Play Games and the interstitial ads.
 */
public interface ActionResolver {

    void startOnlineMatch(StartOnlineGameListener listener);

    void getLeaderboardGPGS();

    void getAchievementsGPGS();

    void showInterstitial(int adId);
}
