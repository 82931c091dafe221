package com.moribitotech.mtx.managers;

import com.badlogic.gdx.assets.AssetManager;

/**
 * Small replacement of the MTX framework's assets holder: gives the game's libGDX AssetManager.
 */
public class AssetsManager {

    private final AssetManager assetManager = new AssetManager();

    public AssetManager getAssetManager() {
        return assetManager;
    }
}
