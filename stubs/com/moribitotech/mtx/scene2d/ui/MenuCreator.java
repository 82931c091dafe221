package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Small replacement of the MTX framework's MenuCreator: builds menu widgets.
 */
public class MenuCreator {

    public static ButtonToggle createCustomToggleButton(BitmapFont bitmapFont, TextureRegion toggleOn,
                                                        TextureRegion toggleOff, boolean dipActive) {
        return new ButtonToggle(bitmapFont, toggleOn, toggleOff, dipActive);
    }
}
