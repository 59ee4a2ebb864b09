/*
 * Holds a static doNothing method that returns immediately with no effect.
 */
package com.veldarix.voicescreenlock.activity;

public abstract class NoOpHelper {

    public static void doNothing() {
        // Intentionally blank
    }
}
