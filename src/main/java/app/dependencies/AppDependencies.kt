/*
 * Declares the dependencies an app component reads: two settings delegates, local gun storage,
 * preferences and a navigator.
 */
package app.dependencies

import syratra.GunLocalDataSource
import syratra.SettingsDelegate
import navigation.Navigator
import storage.Preferences

interface AppDependencies {
    val dataSource: SettingsDelegate
    val localDataSource: GunLocalDataSource
    fun shootingModelDS(): SettingsDelegate
    val preferences: Preferences
    val navigator: Navigator
}
