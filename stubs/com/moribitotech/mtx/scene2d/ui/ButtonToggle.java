/*
 * Draws the on region when active and the off region otherwise, then, if text is active, dark grey
 * text with the actor's alpha, centred across the actor's width.
 */
package com.moribitotech.mtx.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;

/**
 * Small replacement of the MTX framework's ButtonToggle: draws its on or off region and a text
 * centred across it, at the given offset from its bottom.
 */
public class ButtonToggle extends EmptyActorLight {

    private final BitmapFont bitmapFont;
    private final TextureRegion toggleOn;
    private final TextureRegion toggleOff;
    private boolean isToggleActive;
    private String text = "";
    private boolean isTextActive;
    private float textPosX;
    private float textPosY;

    public ButtonToggle(BitmapFont bitmapFont, TextureRegion toggleOn, TextureRegion toggleOff, boolean dipActive) {
        super(toggleOn.getRegionWidth(), toggleOn.getRegionHeight(), dipActive);
        this.bitmapFont = bitmapFont;
        this.toggleOn = toggleOn;
        this.toggleOff = toggleOff;
    }

    public boolean isToggleActive() {
        return isToggleActive;
    }

    public void setToggleActive(boolean isToggleActive) {
        this.isToggleActive = isToggleActive;
    }

    public void setToggleSwitch() {
        isToggleActive = !isToggleActive;
    }

    public String getText() {
        return text;
    }

    public void setText(String text, boolean isTextActive) {
        this.text = text;
        this.isTextActive = isTextActive;
    }

    public void setTextPosXY(float textPosX, float textPosY) {
        this.textPosX = textPosX;
        this.textPosY = textPosY;
    }

    public BitmapFont getBitMapFont() {
        return bitmapFont;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawRegion(batch, parentAlpha, isToggleActive ? toggleOn : toggleOff);
        if (isTextActive) {
            bitmapFont.setColor(0.25f, 0.25f, 0.25f, getColor().a * parentAlpha);
            bitmapFont.draw(batch, text, getX() + textPosX, getY() + textPosY, getWidth(), Align.center, false);
        }
    }
}
