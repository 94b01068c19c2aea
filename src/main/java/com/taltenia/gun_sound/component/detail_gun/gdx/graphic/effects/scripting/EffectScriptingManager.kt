/*
 * Binds a list of scripts to one effect. It forwards every frame update and gun event to each
 * script in list order.
 */
package com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects.scripting

import com.taltenia.gun_sound.component.detail_gun.gdx.graphic.effects.Effect

class EffectScriptingManager(private val effect: Effect) {
    private val effectScripts by lazy {
        arrayListOf<EffectScript>()
    }

    fun update() {
        effectScripts.forEach { it.update() }
    }

    /**
     * Replaces any earlier scripts instead of adding to them. Each given script object has its
     * effect field overwritten with this manager's effect.
     */
    fun addEffectScripts(scripts: List<EffectScript>) {
        effectScripts.clear()
        scripts.forEach {
            it.effect = effect
        }
        effectScripts.addAll(scripts)
    }

    val hasScripts: Boolean
        get() = effectScripts.isNotEmpty()

    fun trigger() {
        effectScripts.forEach {
            it.trigger()
        }
    }

    fun empty() {
        effectScripts.forEach {
            it.empty()
        }
    }

    fun reloaded() {
        effectScripts.forEach {
            it.reloaded()
        }
    }

    fun startReload() {
        effectScripts.forEach {
            it.startReload()
        }
    }

    fun dispose() {
        effectScripts.forEach {
            it.dispose()
        }
    }
}
