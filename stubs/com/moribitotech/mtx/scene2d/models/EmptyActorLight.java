/*
 * Draws its one texture region only when a region is set and marked active, tinted by the actor's
 * colour with alpha multiplied by parentAlpha.
 */
package com.moribitotech.mtx.scene2d.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.settings.AppSettings;

/**
 * Small replacement of the MTX framework's EmptyActorLight: an actor drawing one texture region.
 * With dipActive the size is scaled by the world size ratio.
 */
public class EmptyActorLight extends Actor {

    private TextureRegion textureRegion;
    private boolean isTextureRegionActive;

    public EmptyActorLight(float width, float height, boolean dipActive) {
        float ratio = dipActive ? AppSettings.getWorldSizeRatio() : 1;
        setSize(width * ratio, height * ratio);
    }

    public void setTextureRegion(TextureRegion textureRegion, boolean isTextureRegionActive) {
        this.textureRegion = textureRegion;
        this.isTextureRegionActive = isTextureRegionActive;
    }

    protected void drawRegion(Batch batch, float parentAlpha, TextureRegion region) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isTextureRegionActive && textureRegion != null) {
            drawRegion(batch, parentAlpha, textureRegion);
        }
    }
}
