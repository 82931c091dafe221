package com.selvavex.managers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Short effects run on actors.
 */
public class EffectManager {

    /**
     * A press: the actor shrinks a little around its origin and springs back.
     */
    public static void runGeneralButtonEffect(Actor actor) {
        actor.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.08f), Actions.scaleTo(1f, 1f, 0.08f)));
    }
}
