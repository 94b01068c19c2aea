/*
 * One LiveData observer class with five reactions, chosen by the kind passed at construction. The
 * kind fixes the type of the target, and onChanged casts both the target and the incoming value to
 * match. Pairing a kind with the wrong target or value type therefore throws ClassCastException.
 * Kinds 0 to 3 update a detail binding, a rendering app, the gun list or a warning dialog; any
 * other kind forwards a range pair to a view model.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;

import com.taltenia.gun_sound.component.detail_gun.gdx.GunDetailApp;
import com.taltenia.gun_sound.component.main.MainActivity;
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel;
import com.taltenia.gun_sound.databinding.FragmentDetailGunBinding;

import common.hoangdz.lib.extensions.ObjectExtKt;
import dialogs.NetworkWarningDialog;
import gun.list.GunAdapter;
import calrivio.Gun;
import calrivio.GunConfiguration;
import app.recycler.EqualsPredicate;

import kotlin.Pair;

public final class GunDetailObserver implements Observer {
    public final Object target;
    public final int kind;

    public GunDetailObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                FragmentDetailGunBinding binding = (FragmentDetailGunBinding) this.target;
                Pair bullets = (Pair) t;

                // Both halves must be Numbers. For example, 7 and 30 show as "7/30".
                binding.tvBulletCount.setText(((Number) bullets.getFirst()).intValue() + "/" + ((Number) bullets.getSecond()).intValue());
                return;
            case 1:
                GunDetailAppFragment appFragment = (GunDetailAppFragment) this.target;
                GunConfiguration gunConfiguration = (GunConfiguration) t;

                GunDetailApp gunDetailApp = appFragment.getGunDetailApp();
                // A null configuration is ignored, and the app keeps its current configuration.
                if (gunConfiguration != null) {
                    gunDetailApp.changeGunConfiguration(gunConfiguration);
                }
                return;
            case 2:
                MainActivity activity = (MainActivity) this.target;
                Gun gun = (Gun) t;

                int initialTab = MainActivity.INITIAL_TAB;
                // A locked gun, or a null one, is neither redrawn nor selected.
                if (gun != null && !activity.getGunViewModel().isGunLocked(gun)) {
                    GunAdapter gunAdapter = activity.getGunAdapter();
                    Integer index = ObjectExtKt.findIndex(gunAdapter.getItems(), new EqualsPredicate(gun));
                    // A negative index means the gun is not in the adapter. Only a found row, say
                    // position 3, is redrawn before the gun is selected.
                    if (!(index.intValue() > -1)) {
                        index = null;
                    }
                    if (index != null) {
                        gunAdapter.notifyItemChanged(index.intValue());
                    }
                    activity.selectGun(gun, true);
                }
                return;
            case 3:
                NetworkWarningDialog warningDialog = (NetworkWarningDialog) this.target;

                Boolean shouldDismiss = (Boolean) t;

                // The value must be non-null; false leaves the dialog open.
                if (shouldDismiss.booleanValue()) {
                    warningDialog.dismiss();
                    return;
                }
                return;
            default:
                GunViewModel viewModel = (GunViewModel) this.target;

                Pair range = (Pair) t;

                // postValue hands the pair over to the main thread, so this branch can run off it.
                viewModel.getRangeLiveData().postValue(range);
                return;
        }
    }
}
