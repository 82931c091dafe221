package com.selvavex.interfaces;

/**
 * Told by the ActionResolver when an online match has started.
 */
public interface StartOnlineGameListener {

    void onOnlineGameStarted();
}
