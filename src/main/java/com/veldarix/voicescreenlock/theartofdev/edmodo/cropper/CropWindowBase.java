/*
 * Empty abstract base class with no members.
 */
package com.veldarix.voicescreenlock.theartofdev.edmodo.cropper;

public abstract class CropWindowBase {
}
