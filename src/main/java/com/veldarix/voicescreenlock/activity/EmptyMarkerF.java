/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.veldarix.voicescreenlock.activity;

public abstract class EmptyMarkerF {
}
