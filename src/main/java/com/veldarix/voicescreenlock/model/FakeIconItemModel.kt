/*
 * Mutable holder for one icon entry: an Int icon, an optional label and Class reference, and
 * selected and premium flags.
 */
package com.veldarix.voicescreenlock.model

class FakeIconItemModel {
    constructor()
    constructor(
        icon: Int,
        label: String?,
        classComponent: Class<*>?,
        isSelected: Boolean,
        isPremium: Boolean
    ) {
        // The class has no primary constructor, so the property defaults below are set before this
        // body runs and are then overwritten.
        this.icon = icon
        this.label = label
        this.classComponent = classComponent
        this.isSelected = isSelected
        this.isPremium = isPremium
    }

    var icon: Int = 0
    var label: String? = null
    var classComponent: Class<*>? = null
    var isSelected: Boolean = false
    var isPremium: Boolean = false

}
