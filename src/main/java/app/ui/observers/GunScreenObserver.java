/*
 * One observer class with four behaviours, picked by kind, each expecting a specific target and
 * value type that onChanged casts to. Kind 0 feeds fire modes to the detail view. Kind 1 reloads
 * the activity's gun list and scrolls to the stored type. Kind 2 shows or hides a loading dialog
 * owned by a reward dialog. Any other kind reposts a selected gun to a view model.
 */
package app.ui.observers;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.taltenia.gun_sound.component.main.MainActivity;
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel;
import com.taltenia.gun_sound.databinding.FragmentDetailGunBinding;

import common.hoangdz.lib.extensions.CoroutinesExtKt;
import dialogs.LoadingDialog;
import dialogs.RewardDialog;
import gun.list.SelectGunTypeTask;
import calrivio.Gun;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

public final class GunScreenObserver implements Observer {
    public final int kind;
    public final Object target;

    public GunScreenObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                FragmentDetailGunBinding binding = (FragmentDetailGunBinding) this.target;
                List fireModes = (List) t;

                binding.fireModeView.setItemSelector(fireModes);
                return;
            case 1:
                // Kind 1: the target is MainActivity. The list fills the gun adapter, and
                // scrollingToType is set before the IO task starts with the stored weapon type.
                MainActivity activity = (MainActivity) this.target;

                List data = (List) t;

                // The adapter gets the new list before the task starts, so the type selection
                // works on the current items. Launching on the activity's lifecycle scope cancels
                // the task when the activity is destroyed.
                activity.getGunAdapter().replaceData(data);
                int selectedType = activity.getGunViewModel().getGunRepository().getSelectedType();
                activity.setScrollingToType(true);
                CoroutinesExtKt.launchIO(LifecycleOwnerKt.getLifecycleScope(activity), new SelectGunTypeTask(activity, selectedType));
                return;
            case 2:
                RewardDialog rewardDialog = (RewardDialog) this.target;

                Boolean visibleLoadingDialog = (Boolean) t;

                // The value must be non-null. On true, any previous loading dialog is dismissed
                // first, so a repeated true replaces the dialog instead of stacking a second one.
                if (visibleLoadingDialog.booleanValue()) {
                    DialogFragment previousDialog = rewardDialog.loadingDialog;
                    if (previousDialog != null) {
                        previousDialog.dismiss();
                    }
                    rewardDialog.loadingDialog = null;
                    LoadingDialog loadingDialog = new LoadingDialog();
                    rewardDialog.loadingDialog = loadingDialog;
                    FragmentManager childFragmentManager = rewardDialog.getChildFragmentManager();
                    loadingDialog.showIfNotAdded(childFragmentManager);
                    return;
                }
                // False dismisses and clears the current dialog; if none is stored, nothing
                // happens.
                DialogFragment currentDialog = rewardDialog.loadingDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                rewardDialog.loadingDialog = null;
                return;
            default:
                GunViewModel viewModel = (GunViewModel) this.target;

                Gun gun = (Gun) t;

                // A null gun is posted as it is.
                viewModel.getSelectedGunLiveData().postValue(gun);
                return;
        }
    }
}
