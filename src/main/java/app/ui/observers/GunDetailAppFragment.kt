/*
 * Puts the libGDX gun scene inside a fragment: onCreateView returns the view that
 * initializeForView makes for the scene.
 */
package app.ui.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp

/**
 * The detail screen's child fragment: hosts [GunDetailApp] through libGDX's Android backend, which
 * creates, renders, pauses and disposes it with the fragment.
 */
class GunDetailAppFragment : AndroidFragmentApplication() {
    /**
     * Lazy because requireContext throws before the fragment is attached. GunDetailFragment reads
     * it to pass the weather.
     */
    val gunDetailApp by lazy { GunDetailApp(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initializeForView(gunDetailApp)
}
