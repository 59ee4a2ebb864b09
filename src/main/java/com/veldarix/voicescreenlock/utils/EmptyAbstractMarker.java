/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.veldarix.voicescreenlock.utils;

public abstract class EmptyAbstractMarker {
}
