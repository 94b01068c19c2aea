/*
 * A base activity that ties a lazily inflated view binding, Hilt injection and the event bus into
 * one fixed lifecycle. Injection runs from a context-available listener. onCreate then shows the
 * binding root, clears dialogs restored by the system, and runs initScreen, initAds and
 * observeViewModels in that order. The activity registers on the event bus in onStart and
 * unregisters in onDestroy. Most lifecycle methods are final, so subclasses customise the screen
 * only through the open hooks.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BindingScreen.BindingScreenHelper.initScreen
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import common.hoangdz.lib.extensions.inflateViewBinding
import common.hoangdz.lib.extensions.registerEventBusBy
import common.hoangdz.lib.extensions.remove
import common.hoangdz.lib.extensions.unRegisterEventBus
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.FragmentInjector
import di.injectScreen

abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), BindingScreen<VB>,
    GeneratedComponentManager<Any> {

    // Hilt's glue: the activity's component injects it before super.onCreate, and its fragments
    // as they attach, and makes its view models.
    private val components by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = components.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = getActivityFactory(this, super.defaultViewModelProviderFactory)
    init {
        addOnContextAvailableListener {
            injectScreen(this, generatedComponent())
            // Passing true makes the callbacks recursive, so fragments nested in child fragment
            // managers are injected as well.
            supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjector, true)
        }
    }

    /**
     * The binding is inflated on first read and then reused, so every hook receives the same
     * instance that became the content view.
     */
    private val bindingHolder: Lazy<VB> = lazy {
        inflateViewBinding(layoutInflater)
    }

    final override val binding: VB
        get() = bindingHolder.value

    /**
     * Subclasses return true to let back reach super and close the screen; see onBackPressed.
     */
    open fun handleBackPressed(): Boolean = false

    /** Run by onCreate after the screen setup, in this order. */
    open fun initAds(binding: VB) {}
    open fun observeViewModels(binding: VB) {}

    /**
     * Back goes to super only if no BaseBindingFragment reports an open child dialog and
     * handleBackPressed() returns true. Its default is false, so back does nothing unless a subclass
     * opts in.
     */
    final override fun onBackPressed() {
        // Only top-level fragments are checked here; each BaseBindingFragment walks its own nested
        // children.
        val anyFragmentHandled = supportFragmentManager.fragments.any {
            it is BaseBindingFragment<*> && it.hasOpenChildDialog()
        }
        if (!anyFragmentHandled && handleBackPressed()) {
            super.onBackPressed()
        }
    }

    init {
        registerForActivityResult(StartActivityForResult()) { }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // savedInstanceState is non-null only when the activity is recreated.
        // dismissAllowingStateLoss is called only for added dialogs, but remove runs for every
        // DialogFragment found, and all of this happens before initScreen.
        if (savedInstanceState != null) {
            // Dialogs restored by the system are dismissed and removed
            val fragmentManager = supportFragmentManager
            for (fragment in fragmentManager.fragments) {
                if (fragment is DialogFragment) {
                    if (fragment.isAdded) fragment.dismissAllowingStateLoss()
                    fragmentManager.remove(fragment)
                }
            }
        }
        // The setup hooks run after setContentView, so each one sees a binding whose root is
        // already attached to the window.
        initScreen(this, savedInstanceState)
        initAds(binding)
        observeViewModels(binding)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    final override fun onStart() {
        super.onStart()
        registerEventBusBy(false)
    }

    /**
     * These defaults are empty, and initScreen calls them during onCreate, so subclasses override
     * only the ones they need.
     */
    override fun VB.setupListeners() {}
    override fun ViewBinding.setupBinding() {}
    override fun VB.setupViews() {}

    companion object {
        const val DEFAULT_ID = 0
    }
}
