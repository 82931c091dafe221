/*
 * Queues each theme's atlas, the click sound and the background music into the game's
 * AssetManager, and later copies them into static fields that screens read directly. load must run
 * before the manager finishes, and bind only after, because manager.get throws for an asset that
 * is not loaded. Both atlases are queued, so changing theme needs only another bind, which picks
 * the atlas from the theme id stored at that moment.
 */
package com.selvavex.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.selvavex.WordSearch;

/**
 * The game's assets, bound from the finished asset manager; the images from the theme's atlas.
 */
public class Assets {

    // Atlas per theme id: 0 LIGHT, 1 DARK.
    private static final String[] THEME_ATLASES = {"gfx/light.atlas", "gfx/dark.atlas"};
    private static final String BUBBLE_CLICK = "sfx/bubble_click.wav";
    private static final String BG_SOUND = "sfx/bg_sound.wav";

    public static TextureRegion img_btn_play;
    public static TextureRegion img_leaderboard;
    public static TextureRegion img_achievement;
    public static TextureRegion img_toggle_on;
    public static TextureRegion img_toggle_off;
    public static TextureRegion img_logo;
    public static BitmapFont font;
    public static BitmapFont font_arial_narrow;
    public static Skin skin;
    public static Sound bubble_click;
    public static Music bg_sound;

    public static void load(AssetManager manager) {
        for (String atlas : THEME_ATLASES) {
            manager.load(atlas, TextureAtlas.class);
        }
        manager.load(BUBBLE_CLICK, Sound.class);
        manager.load(BG_SOUND, Music.class);
    }

    /**
     * Binds the current theme's images, and with loadingFinished the fonts and sounds of every theme.
     */
    public static void bind(AssetManager manager, boolean loadingFinished) {
        // With false, the font, sound and music fields keep their earlier values, so the first
        // bind must pass true or they stay null.
        if (loadingFinished) {
            // Both fonts are libGDX's default BitmapFont, built here rather than taken from the
            // manager.
            font = new BitmapFont();
            font_arial_narrow = new BitmapFont();
            bubble_click = manager.get(BUBBLE_CLICK, Sound.class);
            bg_sound = manager.get(BG_SOUND, Music.class);
        }
        // The stored theme id indexes THEME_ATLASES directly, so it must be 0 or 1.
        TextureAtlas atlas = manager.get(THEME_ATLASES[WordSearch.getThemeId()], TextureAtlas.class);
        // findRegion gives null for a name the atlas lacks.
        img_btn_play = atlas.findRegion("btn_play");
        img_leaderboard = atlas.findRegion("leaderboard");
        img_achievement = atlas.findRegion("achievement");
        img_toggle_on = atlas.findRegion("toggle_on");
        img_toggle_off = atlas.findRegion("toggle_off");
        img_logo = atlas.findRegion("logo");
        // Each bind builds a new Skin over the current theme's atlas.
        skin = new Skin(atlas);
    }
}
