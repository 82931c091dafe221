/*
 * Builds the main menu's interface on the given screen's stage and wires up its input. The
 * constructor creates the two select-box listeners and then runs setUp. setUp puts a logo row and
 * a nested column of category, theme, sound, statistics and Play controls into a full-screen
 * table, and adds the leaderboard and achievement buttons straight to the stage. The chosen
 * category is saved under the "category" preference and mapped to WordSearch.MODE both when it
 * changes and again when Play is clicked. A theme change or a Play click hands control to a new
 * screen through setScreenWithTransition.
 */
package com.selvavex.screen.helpers;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Base64Coder;
import com.moribitotech.mtx.managers.SettingsManager;
import com.moribitotech.mtx.scene2d.models.EmptyActorLight;
import com.moribitotech.mtx.scene2d.ui.ButtonLight;
import com.moribitotech.mtx.scene2d.ui.ButtonToggle;
import com.moribitotech.mtx.scene2d.ui.MenuCreator;
import com.moribitotech.mtx.screen.AbstractScreen;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.utils.UtilsOrigin;
import com.selvavex.WordSearch;
import com.selvavex.WordSearch.GAME_MODE;
import com.selvavex.assets.Assets;
import com.selvavex.managers.CategoryManager;
import com.selvavex.managers.EffectManager;
import com.selvavex.screens.GameLoadingScreen;
import com.selvavex.screens.MainMenuScreen;

public class MainMenuScreenButtons {

    private ButtonLight btnPlay;
    private ButtonLight btnLeaderboard;
    private ButtonLight btnAchievement;
    ButtonToggle btnSound;
    private EmptyActorLight logo;
    private Table tableButtons;
    private Table tableMain;
    private MainMenuScreen mainMenuScreen;
    private CategorySelectionListener categorySelectionListener;
    private ThemeSelectionListener themeSelectionListener;

    public MainMenuScreenButtons(MainMenuScreen mainMenuScreen) {
        this.mainMenuScreen = mainMenuScreen;
        // Both listeners have to exist before setUp runs, since setUp attaches them to the
        // category and theme boxes; creating them afterwards would pass null to addListener.
        categorySelectionListener = new CategorySelectionListener();
        themeSelectionListener = new ThemeSelectionListener();
        setUp();
    }

    /**
     * Each call creates a new tableMain and adds fresh side buttons to the stage without removing
     * earlier ones, so calling it again after construction stacks a second copy of the menu.
     */
    public void setUp() {

        // Main table for main menu screen
        tableMain = new Table();
        tableMain.setFillParent(true);
        // top() anchors the table's rows to the top edge, so the logo row added in setUpLogo sits
        // at the top of the screen and the buttons follow beneath it.
        tableMain.top();

        tableButtons = new Table();

        /* LOGO */
        setUpLogo();

        /* MAIN BUTTONS */

        btnPlay = new ButtonLight(300, 50, Assets.img_btn_play, true);

        btnLeaderboard = new ButtonLight(60, 60,
                Assets.img_leaderboard, true);

        // Both side buttons sit at half the screen height, and their x offsets scale with the
        // world size ratio: with a width of 480 and a ratio of 1, the leaderboard button starts at
        // 480 - 53 = 427 and the achievement button at -7, just past the left edge.
        btnLeaderboard.setPosition(Gdx.graphics.getWidth() - 53 * AppSettings.getWorldSizeRatio(),
                Gdx.graphics.getHeight() / 2);
        // Added to the stage directly rather than to a table, so the table layout never moves them
        // from these absolute positions.
        mainMenuScreen.getStage().addActor(btnLeaderboard);

        btnAchievement = new ButtonLight(60, 60,
                Assets.img_achievement, true);
        btnAchievement.setPosition(-7 * AppSettings.getWorldSizeRatio(),
                Gdx.graphics.getHeight() / 2);
        mainMenuScreen.getStage().addActor(btnAchievement);

        // Sound
        btnSound = MenuCreator.createCustomToggleButton(
                Assets.font_arial_narrow, Assets.img_toggle_on,
                Assets.img_toggle_off, false
        );

        // The toggle's starting state and label mirror the saved sound setting, so the listener
        // below can read the current setting from the toggle itself.
        if (!SettingsManager.isSoundOn()) {
            btnSound.setToggleActive(false);
            btnSound.setText("SOUND OFF", true);
        } else {
            btnSound.setToggleActive(true);
            btnSound.setText("SOUND ON", true);
        }

        btnSound.setTextPosXY(0,
                27 * AppSettings.getWorldSizeRatio());

        btnSound.getBitMapFont().getData().setScale(0.6f * AppSettings.getWorldSizeRatio());

        btnSound.addListener(new ActorGestureListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                mainMenuScreen.getGame().getMusicManager().getAudioManager().playSound(Assets.bubble_click, 1.0f);

                // The toggle is read before setToggleSwitch flips it at the end, so an inactive
                // toggle means sound is being turned on; the one switch drives both the sound and
                // the music preferences.
                if (!btnSound.isToggleActive()) {
                    btnSound.setText("SOUND ON", true);
                    SettingsManager.setSound(true);
                    SettingsManager.setMusic(true);
                    Assets.bg_sound.play();
                    // Looping is set after play starts the background track; turning sound off
                    // stops the track rather than pausing it, so the next start plays from the
                    // beginning.
                    Assets.bg_sound.setLooping(true);
                } else {
                    btnSound.setText("SOUND OFF", true);
                    SettingsManager.setSound(false);
                    SettingsManager.setMusic(false);
                    Assets.bg_sound.stop();
                }
                btnSound.setToggleSwitch();
            }
        });

        // Setup word category
        SelectBox.SelectBoxStyle style = new SelectBox.SelectBoxStyle();
        style.fontColor = Color.DARK_GRAY;
        style.background = Assets.skin.getDrawable("list-category");
        style.font = Assets.font;
        ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
        scrollStyle.background = Assets.skin.getDrawable("bg");
        style.scrollStyle = scrollStyle;
        List.ListStyle listStyle = new List.ListStyle();
        listStyle.selection = Assets.skin.getDrawable("select");
        listStyle.font = Assets.font;
        listStyle.fontColorUnselected = Color.DARK_GRAY;
        style.listStyle = listStyle;
        // Restores the last chosen category, defaulting to index 0; the stored index has to fall
        // within the list returned by getStringCategories.
        int selectedCategory = SettingsManager.getIntegerPrefValue("category", 0);
        SelectBox<String> category = new SelectBox<String>(style);
        category.setItems(CategoryManager.getStringCategories());
        category.setSelectedIndex(selectedCategory);
        // Added after the saved index is applied, so restoring it neither rewrites the preference
        // nor touches WordSearch.MODE.
        category.addListener(this.categorySelectionListener);
        // Caps the open drop-down at 15 visible rows; longer category lists scroll inside the
        // scroll pane style set above.
        category.setMaxListCount(15);

        // Setup theme
        String[] theme = {"LIGHT", "DARK"};
        SelectBox.SelectBoxStyle style_theme = new SelectBox.SelectBoxStyle();
        style_theme.fontColor = Color.DARK_GRAY;
        style_theme.background = Assets.skin.getDrawable("list-theme");
        style_theme.font = Assets.font_arial_narrow;
        ScrollPane.ScrollPaneStyle themeScrollStyle = new ScrollPane.ScrollPaneStyle();
        themeScrollStyle.background = Assets.skin.getDrawable("bg");
        style_theme.scrollStyle = themeScrollStyle;
        List.ListStyle themeListStyle = new List.ListStyle();
        themeListStyle.selection = Assets.skin.getDrawable("select");
        themeListStyle.font = Assets.font_arial_narrow;
        themeListStyle.fontColorUnselected = Color.DARK_GRAY;
        style_theme.listStyle = themeListStyle;
        SelectBox<String> themeSelectBox = new SelectBox<String>(style_theme);
        themeSelectBox.setItems(theme);
        // The theme id doubles as the index into {"LIGHT", "DARK"}. ThemeSelectionListener relies
        // on that same order.
        themeSelectBox.setSelectedIndex(WordSearch.getThemeId());
        themeSelectBox.addListener(themeSelectionListener);

        // Setup statistic
        String[] stats = getStats();
        SelectBox.SelectBoxStyle style_stats = new SelectBox.SelectBoxStyle();
        style_stats.fontColor = Color.DARK_GRAY;
        style_stats.background = Assets.skin.getDrawable("list-statistic");
        style_stats.font = Assets.font_arial_narrow;
        ScrollPane.ScrollPaneStyle statScrollStyle = new ScrollPane.ScrollPaneStyle();
        statScrollStyle.background = Assets.skin.getDrawable("bg");
        style_stats.scrollStyle = statScrollStyle;
        List.ListStyle statListStyle = new List.ListStyle();
        statListStyle.selection = Assets.skin.getDrawable("select");
        statListStyle.font = Assets.font_arial_narrow;
        statListStyle.fontColorUnselected = Color.DARK_GRAY;
        style_stats.listStyle = statListStyle;
        SelectBox<String> stat = new SelectBox<String>(style_stats);
        stat.setItems(stats);

        // Centred origins make any scaling or rotation applied to these actors happen around their
        // middle instead of scene2d's default bottom-left origin.
        UtilsOrigin.setActorsOrigin(UtilsOrigin.Origin.CENTER, category, category, btnSound, btnPlay);

        // Setup buttons listener
        setUpButtonListeners();

        // Every select box and the sound toggle get the same 250 by 40 cell, scaled by the world
        // size ratio, so with a ratio of 1.5 each row is 375 by 60.
        tableButtons.add(category)
                .size(250 * AppSettings.getWorldSizeRatio(), 40 * AppSettings.getWorldSizeRatio())
                .pad(10 * AppSettings.getWorldPositionXRatio())
                .row();
        tableButtons.add(themeSelectBox)
                .size(250 * AppSettings.getWorldSizeRatio(), 40 * AppSettings.getWorldSizeRatio())
                .pad(10 * AppSettings.getWorldPositionXRatio())
                .row();
        tableButtons.add(btnSound)
                .size(250 * AppSettings.getWorldSizeRatio(), 40 * AppSettings.getWorldSizeRatio())
                .pad(10 * AppSettings.getWorldPositionXRatio())
                .row();
        tableButtons.add(stat)
                .size(250 * AppSettings.getWorldSizeRatio(), 40 * AppSettings.getWorldSizeRatio())
                .pad(10 * AppSettings.getWorldSizeRatio())
                .row();
        // Play keeps the size its ButtonLight was built with and gets 40 units of padding, four
        // times that of the rows above.
        tableButtons.add(btnPlay).pad(40 * AppSettings.getWorldPositionXRatio()).row();

        tableMain.add(tableButtons).center();

        mainMenuScreen.getStage().addActor(tableMain);
    }

    /**
     * Each statistic is read and Base64-decoded on its own, so one bad value does not affect the
     * others. A missing preference or a RuntimeException while decoding leaves that entry's
     * placeholder; for example, no saved best time gives "BEST TIME: -- : -- : --".
     */
    private String[] getStats() {
        String best = "-- : -- : --";
        try {
            String old = SettingsManager.getStringPrefValue("besttime", null);
            if (old != null) best = Base64Coder.decodeString(old);
        } catch (RuntimeException e) {
        }
        String wordFound = "0";
        try {
            // This read has no null check of its own; if the key is missing, any RuntimeException
            // from the decode falls to the catch and the count stays "0".
            wordFound = Base64Coder.decodeString(SettingsManager.getStringPrefValue("wordfound", null));
        } catch (RuntimeException e) {
        }
        String total = "-- : -- : --";
        try {
            String old = SettingsManager.getStringPrefValue("totaltime", null);
            if (old != null) total = Base64Coder.decodeString(old);
        } catch (RuntimeException e) {
        }
        String battleWon = "0";
        try {
            String old = SettingsManager.getStringPrefValue("battlewon", null);
            if (old != null) battleWon = Base64Coder.decodeString(old);
        } catch (RuntimeException e) {
        }
        // Entry 0 is a heading rather than a statistic; as the box's default selection, it is what
        // the closed box shows.
        return new String[]{"STATISTICS", "BEST TIME: " + best, "TOTAL TIME: " + total, "WORD FOUND: " + wordFound, "BATTLE WON: " + battleWon};
    }

    /**
     * Must run after tableMain exists and before tableButtons is added, since the logo has to be
     * the table's first row.
     */
    private void setUpLogo() {
        logo = new EmptyActorLight(320, 240, true);
        logo.setTouchable(Touchable.disabled);

        logo.setTextureRegion(Assets.img_logo, true);

        tableMain.add(logo)
                .padTop(20 * AppSettings.getWorldSizeRatio())
                .padBottom(10 * AppSettings.getWorldSizeRatio());
        tableMain.row();
        // A top-centre origin keeps the logo's top edge in place when it is scaled, with the
        // change spreading evenly to the left and right.
        UtilsOrigin.setActorOrigin(logo,
                UtilsOrigin.Origin.TOP_CENTER);

    }

    /**
     * Relies on btnPlay, btnLeaderboard and btnAchievement already being built; setUp calls it
     * after creating all three.
     */
    private void setUpButtonListeners() {
        btnPlay.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // The press effect runs on touch down rather than on click, and returning the
                // superclass result keeps ClickListener tracking the touch so that clicked still
                // fires on release.
                EffectManager.runGeneralButtonEffect(btnPlay);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The mode is rebuilt from the saved preference with the same mapping as
                // CategorySelectionListener, so the two chains have to change together: 0 ONLINE,
                // 1 TIME_ATTACK, 2 BLITZ, 3 NO_HINT, 4 SYNONYM, 5 ANTONYM, and any other index,
                // such as 6, stays NORMAL.
                int selectedIndex = SettingsManager.getIntegerPrefValue("category", 0);
                WordSearch.MODE = GAME_MODE.NORMAL;
                if (selectedIndex == 1) WordSearch.MODE = GAME_MODE.TIME_ATTACK;
                else if (selectedIndex == 3) WordSearch.MODE = GAME_MODE.NO_HINT;
                else if (selectedIndex == 5) WordSearch.MODE = GAME_MODE.ANTONYM;
                else if (selectedIndex == 4) WordSearch.MODE = GAME_MODE.SYNONYM;
                else if (selectedIndex == 2) WordSearch.MODE = GAME_MODE.BLITZ;
                else if (selectedIndex == 0) WordSearch.MODE = GAME_MODE.ONLINE;
                Gdx.app.log("Mode", WordSearch.MODE.toString());
                mainMenuScreen.getGame().getMusicManager().getAudioManager().playSound(Assets.bubble_click, 1.0f);
                if (WordSearch.MODE != GAME_MODE.ONLINE) {
                    // Disabling touch on the root blocks further taps during the half-second fade,
                    // so a second tap on Play cannot start another transition.
                    mainMenuScreen.getStage().getRoot().setTouchable(Touchable.disabled);
                    GameLoadingScreen loadingScreen = new GameLoadingScreen(mainMenuScreen.getGame(), "Loading Screen");
                    mainMenuScreen.getGame().setScreenWithTransition(
                            mainMenuScreen, Actions.fadeOut(0.5f), loadingScreen, Actions.fadeIn(0.5f), true);
                } else {
                    // Online play starts only on Android, where the click does nothing beyond the
                    // sound otherwise. The game must be a WordSearch for the cast.
                    if (Gdx.app.getType() == Application.ApplicationType.Android)
                        ((WordSearch) mainMenuScreen.getGame()).getActionResolver().startOnlineMatch(mainMenuScreen);
                }
            }
        });

        btnLeaderboard.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                EffectManager.runGeneralButtonEffect(btnLeaderboard);

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                mainMenuScreen.getGame().getMusicManager().getAudioManager().playSound(Assets.bubble_click, 1.0f);
                // Like the achievement button below, this opens its view only on Android; on other
                // platforms the click just plays the sound.
                if (Gdx.app.getType() == Application.ApplicationType.Android)
                    ((WordSearch) mainMenuScreen.getGame()).getActionResolver().getLeaderboardGPGS();
            }
        });

        btnAchievement.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                EffectManager.runGeneralButtonEffect(btnAchievement);

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                mainMenuScreen.getGame().getMusicManager().getAudioManager().playSound(Assets.bubble_click, 1.0f);
                if (Gdx.app.getType() == Application.ApplicationType.Android)
                    ((WordSearch) mainMenuScreen.getGame()).getActionResolver().getAchievementsGPGS();
            }
        });
    }

    public EmptyActorLight getLogo() {
        return logo;
    }

    /**
     * Writes the index to the "category" preference straight away, so it survives the theme reload
     * and is the value the Play click reads.
     */
    private class CategorySelectionListener extends ChangeListener {
        @Override
        public void changed(ChangeEvent event, Actor actor) {
            int selectedIndex = ((SelectBox<String>) actor).getSelectedIndex();
            SettingsManager.setIntegerPrefValue("category", selectedIndex);
            WordSearch.MODE = GAME_MODE.NORMAL;
            if (selectedIndex == 1) WordSearch.MODE = GAME_MODE.TIME_ATTACK;
            else if (selectedIndex == 3) WordSearch.MODE = GAME_MODE.NO_HINT;
            else if (selectedIndex == 5) WordSearch.MODE = GAME_MODE.ANTONYM;
            else if (selectedIndex == 4) WordSearch.MODE = GAME_MODE.SYNONYM;
            else if (selectedIndex == 2) WordSearch.MODE = GAME_MODE.BLITZ;
            else if (selectedIndex == 0) WordSearch.MODE = GAME_MODE.ONLINE;
        }
    }

    private class ThemeSelectionListener extends ChangeListener {
        @Override
        public void changed(ChangeEvent event, Actor actor) {
            int selectedIndex = ((SelectBox<String>) actor).getSelectedIndex();

            // Index 0 is LIGHT and any other index is treated as DARK; choosing the theme already
            // in use does nothing, so no reload runs.
            if (selectedIndex == 0) {
                if (WordSearch.getThemeId() != 0) {
                    WordSearch.setThemeId(0);
                    reload();
                }
            } else {
                if (WordSearch.getThemeId() != 1) {
                    WordSearch.setThemeId(1);
                    reload();
                }
            }
        }

        /**
         * Rebuilds the menu under the new theme: the new screen's stage starts fully transparent,
         * the current one fades out over one second and the new one fades in over half a second,
         * and the click sound plays after the transition has started.
         */
        private void reload() {
            AbstractScreen mainMenu = new MainMenuScreen(mainMenuScreen.getGame(), "Main Menu");
            mainMenu.getStage().addAction(Actions.fadeOut(0.0f));
            Action actionCurrent = Actions.fadeOut(1.0f);
            Action actionNext = Actions.fadeIn(0.5f);
            mainMenuScreen.getGame().setScreenWithTransition(mainMenuScreen, actionCurrent, mainMenu, actionNext, true);
            mainMenuScreen.getGame().getMusicManager().getAudioManager().playSound(Assets.bubble_click, 1.0f);
        }
    }

    public void debug(Stage stage) {

    }
}
