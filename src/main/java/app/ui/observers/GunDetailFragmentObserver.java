/*
 * One observer class serves two LiveData streams of the detail fragment, chosen by kind. Kind 0
 * turns each selected gun into a configuration load. Any other kind watches gun states for the
 * start of a reload. kind and fragment are fixed at construction.
 */
package app.ui.observers;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel;
import com.taltenia.gun_sound.databinding.DialogReloadConfirmBinding;

import base.BaseBindingDialogFragment;
import calrivio.Gun;
import calrivio.GunConfiguration;
import belsalor.ReloadConfirmDialog;

/**
 * Kind 0 loads the configuration for each gun. Any other kind opens the reload confirmation on
 * START_RELOAD.
 */
public final class GunDetailFragmentObserver implements Observer {

    public final int kind;
    public final GunDetailFragment fragment;

    public GunDetailFragmentObserver(GunDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                // Unchecked cast: a kind-0 observer must be registered only on a stream of Gun, or
                // this throws ClassCastException.
                Gun gun = (Gun) t;

                GunViewModel gunViewModel = fragment.getGunViewModel();
                // This runs for every emitted value, including null, because nothing here checks
                // for null.
                gunViewModel.loadGunConfigJSON(gun);
                return;
            default:
                // Every kind except 0 lands here, so any nonzero kind must observe GunState
                // values.
                GunConfiguration.GunState gunState = (GunConfiguration.GunState) t;

                // Other states do nothing. A new dialog instance is built each time START_RELOAD
                // arrives.
                if (gunState == GunConfiguration.GunState.START_RELOAD) {
                    BaseBindingDialogFragment<DialogReloadConfirmBinding> reloadConfirmDialog = new ReloadConfirmDialog();
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    reloadConfirmDialog.showIfNotAdded(childFragmentManager);
                    return;
                }
                return;
        }
    }


}
