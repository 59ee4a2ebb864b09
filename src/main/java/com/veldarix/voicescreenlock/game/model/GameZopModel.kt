/*
 * Holds one game entry's name, link and thumbnail address, all nullable.
 */
package com.veldarix.voicescreenlock.game.model

class GameZopModel {
    var themeName: String? = null

    var themeInfo: String? = null

    var thumb: String? = null

    var isEetraNative = false
}
