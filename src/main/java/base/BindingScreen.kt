/*
 * Sets the contract for binding-backed screens: each one exposes a binding and three setup hooks,
 * and initScreen runs those hooks in a fixed order.
 */
package base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

interface BindingScreen<VB : ViewBinding> {
    fun ViewBinding.setupBinding()
    fun VB.setupViews()
    fun VB.setupListeners()
    val binding: VB

    object BindingScreenHelper {
        @JvmStatic
        fun <VB : ViewBinding> initScreen(screen: BindingScreen<VB>, savedInstanceState: Bundle?) {
            screen.apply {
                // Views are set up before listeners are attached to them.
                binding.setupBinding()
                binding.setupViews()
                binding.setupListeners()
            }
        }
    }
}
