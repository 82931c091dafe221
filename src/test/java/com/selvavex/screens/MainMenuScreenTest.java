/*
 * Checks the main menu against fresh preferences: the fade-in at start-up, how a category choice
 * sets the mode, theme switching, the sound toggle, how statistics are decoded, and the platform
 * check on the leaderboard. Widgets are reached through HeadlessTest.actor by child-index paths,
 * so these tests fix the layout of the menu's stage. Some tests build a second MainMenuScreen,
 * which rebinds the assets and rereads preferences the first menu stored.
 */
package com.selvavex.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.utils.Base64Coder;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import com.selvavex.HeadlessTest;
import com.selvavex.WordSearch;
import com.selvavex.assets.Assets;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

class MainMenuScreenTest extends HeadlessTest {

    private final Stage stage = ((MainMenuScreen) game.getScreen()).getStage();

    // The menu's column holds 0 category, 1 theme, 2 sound, 3 statistics and 4 play (GameManagerTest).
    private static SelectBox<?> box(Stage stage, int index) {
        // The cast is unchecked inside actor, so an index holding something other than a select
        // box throws ClassCastException here.
        return actor(stage, 2, 1, index);
    }

    @Test
    void startUpFadesFromTheLoadingScreenToTheMenu() {
        // A separate game is built so its first screen can be seen before any frame renders.
        WordSearch game = new WordSearch(resolver);
        game.create();
        assertInstanceOf(LoadingScreen.class, game.getScreen());
        frames(game, MainMenuScreen.class);
        // An alpha of 1 shows the fade-in has completed during frames' six extra renders.
        assertEquals(1f, ((MainMenuScreen) game.getScreen()).getStage().getRoot().getColor().a);
    }

    @Test
    void aChosenCategoryIsStoredAndSetsTheMode() {
        // In CategoryManager's order, entry 2 is the mode BLITZ.
        box(stage, 0).setSelectedIndex(2);
        assertEquals(WordSearch.GAME_MODE.BLITZ, WordSearch.MODE);
        // Entry 7 is a word category, which puts the game back in NORMAL mode.
        box(stage, 0).setSelectedIndex(7);
        assertEquals(WordSearch.GAME_MODE.NORMAL, WordSearch.MODE);
        // A new menu reads the stored category back and preselects it.
        assertEquals("FRUITS", box(new MainMenuScreen(game, "Main Menu").getStage(), 0).getSelected());
    }

    @Test
    void aNewThemeIsStoredAndANewMenuShowsItsArt() {
        // With empty preferences the theme starts at 0, so this is the light atlas's texture.
        Texture light = Assets.img_logo.getTexture();
        box(stage, 1).setSelectedIndex(1);
        // These frames let the switch to a rebuilt menu finish.
        for (int i = 0; i < 20; i++) game.render();
        assertEquals(1, WordSearch.getThemeId());
        assertNotSame(stage, ((MainMenuScreen) game.getScreen()).getStage());
        // The rebind took its regions from the dark atlas.
        assertNotSame(light, Assets.img_logo.getTexture());
    }

    @Test
    void theSoundToggleSwitchesSoundAndMusicTogether() {
        // Mocks replace the loaded audio so that stop, play and the click can be verified.
        Assets.bg_sound = mock(Music.class);
        Assets.bubble_click = mock(Sound.class);
        // Entry 2 in the column is the sound toggle.
        ButtonToggle toggle = actor(stage, 2, 1, 2);
        click(toggle);
        assertEquals("SOUND OFF", toggle.getText());
        assertFalse(SettingsManager.isSoundOn() || SettingsManager.isMusicOn());
        verify(Assets.bg_sound).stop();
        click(toggle);
        assertEquals("SOUND ON", toggle.getText());
        assertTrue(SettingsManager.isSoundOn() && SettingsManager.isMusicOn());
        verify(Assets.bg_sound).play();
        // Only the first click, made while sound was on, is heard.
        verify(Assets.bubble_click, times(1)).play(1.0f);
    }

    @Test
    void statisticsAreDecodedAndAnUnreadableOneKeepsItsPlaceholder() {
        SettingsManager.setStringPrefValue("besttime", Base64Coder.encodeString("00 : 01 : 02"));
        // This value is not valid Base64, so the menu shows dashes for it, while the never-stored
        // battle count shows 0.
        SettingsManager.setStringPrefValue("totaltime", "not*base64");
        SettingsManager.setStringPrefValue("wordfound", Base64Coder.encodeString("12"));
        assertEquals("[STATISTICS, BEST TIME: 00 : 01 : 02, TOTAL TIME: -- : -- : --, WORD FOUND: 12, BATTLE WON: 0]",
                box(new MainMenuScreen(game, "Main Menu").getStage(), 3).getItems().toString());
    }

    @Test
    void theLeaderboardReachesTheResolverOnlyOnAndroid() {
        // Root child 0 is the leaderboard button; the headless type is not Android, so this click
        // must not reach the resolver.
        click(actor(stage, 0));
        verifyNoInteractions(resolver);
        Application app = Gdx.app;
        // The spy reports Android only for getType and is swapped out again, because later tests
        // in the same JVM share the one app.
        Gdx.app = spy(app);
        doReturn(Application.ApplicationType.Android).when(Gdx.app).getType();
        click(actor(stage, 0));
        Gdx.app = app;
        verify(resolver).getLeaderboardGPGS();
    }
}
