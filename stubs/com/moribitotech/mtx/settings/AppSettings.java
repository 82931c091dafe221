package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Gdx;

/**
 * Small replacement of the MTX framework's AppSettings: ratios of the screen to the 480-wide
 * design size.
 */
public class AppSettings {

    private static final float DESIGN_WIDTH = 480;

    public static float getWorldSizeRatio() {
        return Gdx.graphics.getWidth() / DESIGN_WIDTH;
    }

    public static float getWorldPositionXRatio() {
        return Gdx.graphics.getWidth() / DESIGN_WIDTH;
    }
}
