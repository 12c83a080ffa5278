package com.galneno.mitronvideo;

/**
 * Called by the screens' back handling right before they finish.
 */
public class BackPressHandler {
    /**
     * Holds no state, so calling it any number of times does nothing.
     */
    public static void handle() {
        // Nothing is held across screens, so there is nothing to release here.
    }
}
