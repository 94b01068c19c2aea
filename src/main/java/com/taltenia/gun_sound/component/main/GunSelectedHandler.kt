/*
 * Hands each selected gun to MainActivity.selectGun with option false, which takes the
 * interstitial path.
 */
package com.taltenia.gun_sound.component.main

import calrivio.Gun

class GunSelectedHandler(private val activity: MainActivity) : (Gun, Int) -> Unit {
    override fun invoke(gun: Gun, position: Int) {
        activity.selectGun(gun, false)
    }
}
