/*
 * Sets an actor's origin to its centre or to its top centre.
 */
package com.moribitotech.mtx.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Small replacement of the MTX framework's UtilsOrigin: sets an actor's origin by name.
 */
public class UtilsOrigin {

    public enum Origin {
        CENTER, TOP_CENTER
    }

    public static void setActorOrigin(Actor actor, Origin origin) {
        if (origin == Origin.CENTER) {
            actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        } else {
            actor.setOrigin(actor.getWidth() / 2, actor.getHeight());
        }
    }

    public static void setActorsOrigin(Origin origin, Actor... actors) {
        for (Actor actor : actors) {
            setActorOrigin(actor, origin);
        }
    }
}
