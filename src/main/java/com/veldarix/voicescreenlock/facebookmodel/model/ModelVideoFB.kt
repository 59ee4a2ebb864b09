/*
 * Holds one video's path and display strings, all nullable and unset when created.
 */
package com.veldarix.voicescreenlock.facebookmodel.model

class ModelVideoFB {
    var path: String? = null
    var name: String? = null
    var duration: String? = null
    var size: String? = null
    var resolution: String? = null
    var date: String? = null
}
