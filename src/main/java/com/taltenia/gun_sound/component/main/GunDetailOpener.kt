/*
 * Opens a RewardDialog for a tapped gun, passing it as the "gun" argument and showing it through
 * showIfNotAdded on the activity's fragment manager.
 */
package com.taltenia.gun_sound.component.main

import androidx.core.os.bundleOf
import dialogs.RewardDialog
import calrivio.Gun

class GunDetailOpener(private val activity: MainActivity) : (Gun) -> Unit {
    override fun invoke(gun: Gun) {
        RewardDialog().apply {
                this.arguments =
                    bundleOf("gun" to gun)
            }.showIfNotAdded(activity.supportFragmentManager)
    }
}
