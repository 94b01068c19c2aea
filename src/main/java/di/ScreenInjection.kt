/*
 * Reflection-based injection for screens. injectScreen picks the component method whose parameter
 * list is exactly the screen's runtime class, and FragmentInjector applies it to fragments as they
 * attach.
 */
package di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What Hilt's generated screen bases do: hands the screen to its component's inject method for
 * the screen's class (ActivityCImpl.injectMainActivity, FragmentCImpl.injectRewardDialog ...),
 * if it has one.
 */
fun injectScreen(screen: Any, component: Any) {
    // The match needs exactly one parameter of exactly the screen's class. A subclass of an
    // injected screen, or a screen with no such method, is left uninjected without error.
    component.javaClass.methods.find { it.parameterTypes.contentEquals(arrayOf(screen.javaClass)) }
        ?.invoke(component, screen)
}

/**
 * Injects each fragment of an activity, its dialogs and their children included, from the
 * fragment's own component before the fragment attaches.
 */
object FragmentInjector : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        (f as? GeneratedComponentManager<*>)?.let { injectScreen(f, it.generatedComponent()!!) }
    }
}
