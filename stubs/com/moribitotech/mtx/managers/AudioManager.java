package com.moribitotech.mtx.managers;

import com.badlogic.gdx.audio.Sound;

/**
 * Small replacement of the MTX framework's audio manager: plays sounds while sound is on.
 */
public class AudioManager {

    public void playSound(Sound sound, float volume) {
        if (SettingsManager.isSoundOn()) {
            sound.play(volume);
        }
    }
}
