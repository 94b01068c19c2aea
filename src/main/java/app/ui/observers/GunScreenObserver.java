package app.ui.observers;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.taltenia.gun_sound.component.detail_gun.view.FireModeSelectorView;
import com.taltenia.gun_sound.component.main.MainActivity;
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel;
import com.taltenia.gun_sound.databinding.FragmentDetailGunBinding;

import common.hoangdz.lib.extensions.CoroutinesExtKt;
import dialogs.LoadingDialog;
import dialogs.RewardDialog;
import gun.list.SelectGunTypeTask;
import calrivio.Gun;
import app.recycler.BaseRecyclerViewAdapter;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * One observer class serves several LiveData sources. The kind picks the branch and fixes the
 * types that target and the value must have. A mismatched pair throws ClassCastException.
 */
public final class GunScreenObserver implements Observer {
    public final int kind;
    public final Object target;

    public GunScreenObserver(Object t, int kind) {
        this.target = t;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                // Kind 0: the target is the detail binding, and the list goes straight to the fire
                // mode selector.
                FragmentDetailGunBinding binding = (FragmentDetailGunBinding) this.target;
                List it = (List) t;

                GunDetailFragment.Companion companion = GunDetailFragment.Companion;
                FireModeSelectorView setItemSelector = binding.fireModeView;
                setItemSelector.setItemSelector(it);
                return;
            case 1:
                // Kind 1: the target is MainActivity. The list fills the gun adapter, and adsShown
                // is set before the IO task starts with the stored weapon type.
                MainActivity activity = (MainActivity) this.target;

                List data = (List) t;

                int initialTab = MainActivity.INITIAL_TAB;

                BaseRecyclerViewAdapter adapter = activity.getGunAdapter();
                adapter.replaceData(data);
                int count = activity.getGunViewModel().getGunRepository().getSelectedType();
                activity.setAdsShown(true);
                CoroutinesExtKt.launchIO(LifecycleOwnerKt.getLifecycleScope(activity), new SelectGunTypeTask(activity, count));
                return;
            case 2:
                // Kind 2: true swaps in a fresh loading dialog, and false closes the current one.
                RewardDialog rewardDialog = (RewardDialog) this.target;

                // A null value throws NullPointerException when unboxed.
                Boolean visibleLoadingDialog = (Boolean) t;

                RewardDialog.Companion rewardCompanion = RewardDialog.Companion;
                if (visibleLoadingDialog.booleanValue()) {
                    // The old dialog must be dismissed before the field is replaced. Otherwise it
                    // stays on screen with nothing left to close it.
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
                DialogFragment currentDialog = rewardDialog.loadingDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                rewardDialog.loadingDialog = null;
                return;
            default:
                // Any other kind: the target is GunViewModel, and the gun, which may be null, is
                // passed on to the selected-gun LiveData.
                GunViewModel viewModel = (GunViewModel) this.target;

                Gun gun = (Gun) t;

                viewModel.getSelectedGunLiveData().postValue(gun);
                return;
        }
    }
}
