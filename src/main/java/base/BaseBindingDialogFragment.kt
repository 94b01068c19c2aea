/*
 * A base dialog fragment whose content is its binding root. The dialog has no title, is 80% of the
 * screen wide, and is as tall as getMaxHeight or wraps its content. Hilt's fragment component
 * supplies its view models. showIfNotAdded checks the fragment manager before showing, so a dialog
 * that is already added is not added again. isCancelable returns false for ReloadConfirmDialog,
 * and that value also decides whether touching outside closes the dialog. The dialog registers on
 * the event bus in onStart and unregisters in onDestroy.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BindingScreen.BindingScreenHelper.initScreen
import common.hoangdz.lib.extensions.findFragment
import common.hoangdz.lib.extensions.getScreenSize
import common.hoangdz.lib.extensions.inflateViewBinding
import common.hoangdz.lib.extensions.registerEventBusBy
import common.hoangdz.lib.extensions.unRegisterEventBus
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.math.roundToInt
import belsalor.ReloadConfirmDialog
import res.R

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment(), BindingScreen<VB>,
    GeneratedComponentManager<Any> {

    // Hilt's glue: the fragment's component (the activity injects from it) makes its view models.
    private val components by lazy { FragmentComponentManager(this) }
    override fun generatedComponent(): Any = components.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private val bindingHolder: Lazy<VB> = lazy {
        inflateViewBinding(layoutInflater)
    }

    final override val binding: VB
        get() = bindingHolder.value

    /**
     * This is a height in pixels. Zero, the default, or any negative value makes onViewCreated use
     * wrap content instead.
     */
    open fun getMaxHeight(): Int = 0

    override fun isCancelable(): Boolean {
        // This returns false only for ReloadConfirmDialog instances and true for every other
        // subclass. onCreateView passes the result to setCanceledOnTouchOutside.
        return this !is ReloadConfirmDialog
    }

    fun showIfNotAdded(manager: FragmentManager) {
        // If findFragment returns a match from the manager, that instance's added state decides;
        // otherwise this dialog's own state does. The tag is the class's simple name.
        val fragment = manager.findFragment(this) ?: this
        with(fragment) {
            (this as? DialogFragment)?.let {
                if (!this.isAdded) {
                    show(manager, this@BaseBindingDialogFragment.javaClass.simpleName)
                }
            }
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .apply {
                setReorderingAllowed(true)
                add(this@BaseBindingDialogFragment, tag)
                // As in the bottom sheet, commit schedules the add, so isAdded stays false until
                // the transaction runs.
                commit()
            }
    }

    override fun VB.setupViews() {}
    override fun VB.setupListeners() {}
    override fun ViewBinding.setupBinding() {}

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Width is 80% of the screen, height is the max height or wrap content
        val layoutParams = binding.root.layoutParams
        // For example, a screen whose first size value is 1080 gives 1080 × 0.8 = 864 pixels of
        // width. If the context is null, the layout params are left unchanged.
        context?.getScreenSize()?.let {
            layoutParams.width = (it.first.toFloat() * 0.8f).roundToInt()
            layoutParams.height = getMaxHeight().takeIf { t -> t > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = layoutParams
        }
        initScreen(this, savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment builds its dialog before onCreateView, so the dialog is normally present
        // here. The no-title feature has to be requested before the dialog's content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(isCancelable())
        return binding.root
    }

    /**
     * This theme is read when the dialog is built, so it applies to every subclass.
     */
    final override fun getTheme() = R.style.DialogTheme

    final override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    final override fun onStart() {
        super.onStart()
        registerEventBusBy(false)
    }
}
