/*
 * A base bottom sheet whose content is its binding root, themed with SheetDialog. show adds the
 * sheet in a reordering-allowed transaction. onCreateView returns the binding root, onViewCreated
 * runs initScreen, and the dialog gets a SheetShowListener for when it appears. The three setup
 * hooks are final and empty, so subclasses cannot extend them. The sheet registers on the event
 * bus in onStart and unregisters in onDestroy.
 */
package base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import base.BindingScreen.BindingScreenHelper.initScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.hoangdz.lib.extensions.inflateViewBinding
import common.hoangdz.lib.extensions.registerEventBusBy
import common.hoangdz.lib.extensions.unRegisterEventBus
import res.R

abstract class BaseBindingBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment(),
    BindingScreen<VB> {

    private val bindingHolder: Lazy<VB> = lazy {
        inflateViewBinding(layoutInflater)
    }

    final override val binding: VB
        get() = bindingHolder.value

    final override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .apply {
                setReorderingAllowed(true)
                add(this@BaseBindingBottomSheet, tag)
                // commit schedules the add instead of running it, so the sheet is not yet added
                // when show returns.
                commit()
            }
    }

    final override fun VB.setupViews() {}
    final override fun VB.setupListeners() {}
    final override fun ViewBinding.setupBinding() {}

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initScreen(this, savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * super.onCreateDialog reads this theme, so the BottomSheetDialog built below uses
     * R.style.SheetDialog.
     */
    final override fun getTheme() = R.style.SheetDialog

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment building a BottomSheetDialog. The listener
        // receives both the dialog and this sheet for use when the dialog is shown.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(SheetShowListener(dialog, this))
        return dialog
    }

    final override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus()
    }

    final override fun onStart() {
        super.onStart()
        registerEventBusBy(false)
    }

    companion object {
        const val DEFAULT_THEME = 0
    }

}
