/*
 * A base fragment whose view is its lazily inflated binding root. onViewCreated runs initScreen.
 * hasOpenChildDialog lets the hosting activity's back handling find showing dialogs at any depth
 * among BaseBindingFragment children. Hilt's fragment component supplies its view models. Unlike
 * the other bases, onStart stays open.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BindingScreen.BindingScreenHelper.initScreen
import common.hoangdz.lib.extensions.inflateViewBinding
import common.hoangdz.lib.extensions.registerEventBusBy
import common.hoangdz.lib.extensions.unRegisterEventBus
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(),
    BindingScreen<VB>, GeneratedComponentManager<Any> {

    // Hilt's glue: the fragment's component (the activity injects from it) makes its view models.
    private val components by lazy { FragmentComponentManager(this) }
    override fun generatedComponent(): Any = components.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The Lazy lives as long as the fragment itself, so a later onCreateView after the view is
     * destroyed returns the same root view again.
     */
    private val bindingHolder: Lazy<VB> = lazy {
        inflateViewBinding(layoutInflater)
    }

    final override val binding: VB
        get() = bindingHolder.value

    override fun VB.setupViews() {}
    override fun VB.setupListeners() {}
    override fun ViewBinding.setupBinding() {}
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScreen(this, savedInstanceState)
    }
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Walks child fragments depth-first and returns true at the first showing dialog, or at the
     * first BaseBindingFragment child that reports one. Other fragment types are not inspected.
     */
    fun hasOpenChildDialog(): Boolean {
        // Example: child A is a plain Fragment whose own child dialog is showing, and that dialog
        // is not found. Child B is a BaseBindingFragment whose child DialogFragment is showing, so
        // the walk reaches B and returns true.
        for (i in 0 until childFragmentManager.fragments.size) {
            val childFragment = childFragmentManager.fragments[i]
            // A DialogFragment whose dialog is null or not showing does not count.
            if (childFragment is DialogFragment && childFragment.dialog?.isShowing == true) return true
            if (childFragment is BaseBindingFragment<*> && childFragment.hasOpenChildDialog()) {
                return true
            }
        }
        return false
    }

    final override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    /**
     * Subclasses that override onStart must call super, or the event bus registration is skipped.
     */
    override fun onStart() {
        super.onStart()
        registerEventBusBy(false)
    }
}
