package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;

/**
 * Small replacement of the MTX framework's ButtonLight: a touchable actor drawing its region;
 * clicks reach the listeners added to it.
 */
public class ButtonLight extends EmptyActorLight {

    public ButtonLight(float width, float height, TextureRegion textureRegion, boolean dipActive) {
        super(width, height, dipActive);
        setTextureRegion(textureRegion, true);
    }
}
