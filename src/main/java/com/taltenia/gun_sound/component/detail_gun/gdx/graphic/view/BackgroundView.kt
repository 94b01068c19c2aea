/*
 * Shows one image as a GunPart: the graphic is built from the given path, loaded as soon as the
 * object is constructed, and then flagged to fit the screen.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.view

import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.Graphic
import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.elements.GunPart

class BackgroundView(gdxApp: GunDetailApp, private val pathImage: String) : GunPart(gdxApp) {

    override var graphic: Graphic? = Graphic(pathImage)

    init {
        graphic?.loadGraphic(gdxApp, gdxApp.assetsManager.getAssetManager(false), "")
        fitScreen = true
    }

    override fun dispose() {
        super.dispose()
    }
}
