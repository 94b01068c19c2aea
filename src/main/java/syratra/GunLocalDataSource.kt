/*
 * Holds the Context, one shared ScreenState and the mutable gun-group list that the loaders fill
 * and read.
 */
package syratra

import android.content.Context
import base.BaseDataSource
import calrivio.GunGroup
import calrivio.ScreenState

class GunLocalDataSource(val context: Context) : BaseDataSource() {
    val gunStateHolder by lazy { ScreenState() }
    val guns by lazy { mutableListOf<GunGroup>() }
}
