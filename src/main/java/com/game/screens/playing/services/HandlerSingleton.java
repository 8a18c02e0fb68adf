/*
 * Holds one shared BaseHandler; getInstance returns null until setHandlerInstance is called.
 */
package com.game.screens.playing.services;

public class HandlerSingleton {

    private static BaseHandler instance;

    public static BaseHandler getInstance() {
        return instance;
    }

    public static void setHandlerInstance(BaseHandler handler) {
        instance = handler;
    }
}
