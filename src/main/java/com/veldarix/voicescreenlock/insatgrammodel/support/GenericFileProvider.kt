/*
 * Subclasses FileProvider with no changes, giving the app its own provider class to declare.
 */
package com.veldarix.voicescreenlock.insatgrammodel.support

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
