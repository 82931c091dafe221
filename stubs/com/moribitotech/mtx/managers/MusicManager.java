package com.moribitotech.mtx.managers;

/**
 * Small replacement of the MTX framework's music manager: gives the audio manager.
 */
public class MusicManager {

    private final AudioManager audioManager = new AudioManager();

    public AudioManager getAudioManager() {
        return audioManager;
    }
}
