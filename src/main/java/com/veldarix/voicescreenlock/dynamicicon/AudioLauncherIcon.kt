/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.veldarix.voicescreenlock.dynamicicon

class AudioLauncherIcon {
}
