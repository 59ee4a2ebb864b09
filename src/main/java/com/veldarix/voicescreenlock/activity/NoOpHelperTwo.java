/*
 * Holds a static doNothing method that returns immediately with no effect.
 */
package com.veldarix.voicescreenlock.activity;

public abstract class NoOpHelperTwo {

    public static void doNothing() {
        // Intentionally blank
    }
}
