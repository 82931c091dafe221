package com.selvavex;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.selvavex.interfaces.ActionResolver;
import com.selvavex.screens.MainMenuScreen;
import org.mockito.Mockito;

import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each test starts on a fresh game's main menu, with empty preferences, in one headless
 * application per JVM: a mocked GL, a 480 x 800 screen and frames of 0.1 s.
 */
public abstract class HeadlessTest {

    protected static final ActionResolver resolver = Mockito.mock(ActionResolver.class);
    protected final WordSearch game = start();

    private static WordSearch start() {
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            new HeadlessApplication(new ApplicationAdapter() {}, config);
            Gdx.graphics = new MockGraphics() {
                public int getWidth() { return 480; }
                public int getHeight() { return 800; }
                public float getDeltaTime() { return 0.1f; }
            };
            AtomicInteger ids = new AtomicInteger();
            // Fresh ids for new GL objects; every shader compiles and links.
            Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class, call -> {
                String name = call.getMethod().getName();
                if (name.matches("glCreate(Shader|Program)|glGen(Texture|Buffer)")) return ids.incrementAndGet();
                if (name.matches("glGet(Shader|Program)iv") && call.getArgument(1, Integer.class) >= GL20.GL_COMPILE_STATUS
                        && call.getArgument(1, Integer.class) <= GL20.GL_LINK_STATUS) call.getArgument(2, IntBuffer.class).put(0, 1);
                return Mockito.RETURNS_DEFAULTS.answer(call);
            });
        }
        Preferences prefs = Gdx.app.getPreferences("WordSearch");
        prefs.clear();
        prefs.flush();
        Mockito.reset(resolver);
        WordSearch game = new WordSearch(resolver);
        game.create();
        frames(game, MainMenuScreen.class);
        return game;
    }

    // Renders until the game shows a screen of the type, then until its fade-in is over.
    protected static void frames(WordSearch game, Class<? extends Screen> type) {
        for (int i = 0; i < 200 && !type.isInstance(game.getScreen()); i++) game.render();
        for (int i = 0; i < 6; i++) game.render();
    }

    // The actor found from the stage's root by child indexes.
    @SuppressWarnings("unchecked")
    protected static <T extends Actor> T actor(Stage stage, int... path) {
        Actor actor = stage.getRoot();
        for (int index : path) actor = ((Group) actor).getChild(index);
        return (T) actor;
    }

    // Touches the actor at (x, y) and lets go at (toX, toY), in its own coordinates. The stage is
    // in screen pixels, whose y runs down.
    protected static void drag(Actor actor, float x, float y, float toX, float toY) {
        Vector2 down = actor.localToStageCoordinates(new Vector2(x, y));
        Vector2 up = actor.localToStageCoordinates(new Vector2(toX, toY));
        actor.getStage().touchDown((int) down.x, 800 - (int) down.y, 0, 0);
        actor.getStage().touchUp((int) up.x, 800 - (int) up.y, 0, 0);
    }

    protected static void click(Actor actor) {
        drag(actor, actor.getWidth() / 2, actor.getHeight() / 2, actor.getWidth() / 2, actor.getHeight() / 2);
    }
}
