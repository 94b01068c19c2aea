/*
 * Groups GunComponents into a layer and forwards each lifecycle call to every element in list
 * order. These calls are reload finished, trigger, empty, reload start, per-frame update and
 * dispose. The companion factory builds a layer from JSON, where the "class" value selects the
 * subclass and "models" lists the element definitions. A layer counts as ready only when all of
 * its elements report ready.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.layers

import gdxbase.GdxApp
import com.taltenia.gun_sound.component.detail_gun.gdx.GunComponent
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp
import common.hoangdz.lib.extensions.getJsonArrayOrNull
import common.hoangdz.lib.extensions.getStringOrNull
import org.json.JSONObject

abstract class Layer(private val gdxApp: GdxApp) {
    companion object {
        const val KEY_CLASS = "class"
        const val KEY_MODEL = "models"
        /**
         * For example, {"class":"SimpleLayer","models":[a,b]} yields a SimpleLayer holding the
         * components built from a and b. A missing "models" array yields an empty SimpleLayer. Any
         * other or missing "class" yields null.
         */
        fun createLayer(gdxApp: GunDetailApp, jsonObject: JSONObject): Layer? {
            val clazz = jsonObject.getStringOrNull(KEY_CLASS)

            return when (clazz) {
                SimpleLayer::class.simpleName -> {
                    val layer = SimpleLayer(gdxApp)

                    val items = mutableListOf<GunComponent>()
                    jsonObject.getJsonArrayOrNull(KEY_MODEL)?.let { jsonArray ->
                        for (i in 0 until jsonArray.length()) {
                            val model = jsonArray.getJSONObject(i)
                            // Model entries for which createModel returns null are skipped, and
                            // the remaining entries keep their JSON order.
                            GunComponent.createModel(gdxApp, model)?.let {
                                items.add(it)
                            }
                        }
                    }

                    layer.gunElements.addAll(items)
                    layer
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * The list is created on first access and is shared by the factory and all forwarding methods.
     */
    val gunElements: MutableList<GunComponent> by lazy { mutableListOf() }

    open fun reloaded() {
        gunElements.forEach { it.reloaded() }
    }

    open fun trigger() {
        gunElements.forEach { it.trigger() }
    }

    open fun empty() {
        gunElements.forEach { it.empty() }
    }

    open fun startReload() {
        gunElements.forEach { it.startReload() }
    }

    open fun update() {
        gunElements.forEach { it.update() }
    }

    open fun dispose() {
        gunElements.forEach { it.dispose() }
    }

    /**
     * Returns true for an empty list and false as soon as any element is not ready.
     */
    fun ready() = !gunElements.any { !it.ready() }
}
