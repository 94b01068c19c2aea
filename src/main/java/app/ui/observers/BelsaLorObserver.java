package app.ui.observers;

import androidx.fragment.app.Fragment;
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
public final class BelsaLorObserver implements Observer {

    public final int kind;
    public final GunDetailFragment fragment;

    public BelsaLorObserver(GunDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                GunDetailFragment detailFragment = fragment;
                Gun it = (Gun) t;

                GunDetailFragment.Companion companion = GunDetailFragment.Companion;
                GunViewModel gunViewModel = detailFragment.getGunViewModel();
                // This runs for every emitted value, including null, because nothing here checks
                // for null.
                gunViewModel.loadGunConfigJSON(it);
                return;
            default:
                Fragment hostFragment = fragment;
                GunConfiguration.GunState gunState = (GunConfiguration.GunState) t;


                GunDetailFragment.Companion detailCompanion = GunDetailFragment.Companion;
                // Other states do nothing. A new dialog instance is built each time START_RELOAD
                // arrives.
                if (gunState == GunConfiguration.GunState.START_RELOAD) {
                    BaseBindingDialogFragment<DialogReloadConfirmBinding> reloadConfirmDialog = new ReloadConfirmDialog();
                    FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
                    reloadConfirmDialog.showIfNotAdded(childFragmentManager);
                    return;
                }
                return;
        }
    }


}
