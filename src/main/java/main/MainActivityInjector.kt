/*
 * Declares the one injection entry point a component provides for MainActivity.
 */
package main

import com.taltenia.gun_sound.component.main.MainActivity

/**
 * Fills the fields of MainActivity from the activity component.
 */
interface MainActivityInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
