/*
 * Exposes a WeaponSettings as a BaseDataSource by delegating every settings member to it.
 */
package syratra

import base.BaseDataSource
import app.settings.WeaponSettings

class SettingsDelegate(val settings: WeaponSettings) : BaseDataSource(), WeaponSettings by settings {

}
