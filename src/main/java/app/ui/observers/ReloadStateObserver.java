/*
 * One observer class with three behaviours, picked by kind, each casting the owner, the binding
 * and the value to fixed types. Kind 0 reacts to gun state on the detail screen: it shows a
 * reloading label, and on a trigger it plays sound and vibrates for the gun source's duration.
 * Kind 1 binds a non-null gun into a reward dialog. Any other kind forwards a value to a wrapped
 * observer only while its pending flag is set.
 */
package app.ui.observers;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.Observer;

import com.taltenia.gun_sound.databinding.DialogRewardRequesterBinding;
import com.taltenia.gun_sound.databinding.FragmentDetailGunBinding;

import common.hoangdz.lib.extensions.ViewExKt;

import dialogs.RewardDialog;
import events.SingleEvent;
import calrivio.Gun;
import calrivio.GunConfiguration;
import sound.PlaySoundTask;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReloadStateObserver implements Observer {

    public final int kind;
    public final Object owner;
    public final Object binding;

    public ReloadStateObserver(Object owner, Object binding, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0:
                // In this kind, owner holds the view binding and binding holds the fragment.
                FragmentDetailGunBinding gunBinding = (FragmentDetailGunBinding) owner;
                GunDetailFragment detailFragment = (GunDetailFragment) binding;
                GunConfiguration.GunState gunState = (GunConfiguration.GunState) t;

                // The label's visibility follows whether the state is RELOADING; any other state,
                // null included, passes false.
                ViewExKt.visibleBy(gunBinding.tvReloading, gunState == GunConfiguration.GunState.RELOADING);
                if (gunState == GunConfiguration.GunState.TRIGGER) {
                    if (detailFragment.settingViewModelLazy.getValue().isSoundEnabled()) {
                        Context context = detailFragment.getContext();
                        if (context == null) {
                            // With no context the method returns here, so the haptic step below is
                            // skipped as well as the sound.
                            return;
                        }
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(detailFragment);
                        long duration = detailFragment.getGunViewModel().getGunSource().duration;
                        // The sound task runs on the fragment's lifecycle scope and gets the same
                        // duration that the vibration below uses.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaySoundTask(context, duration));
                    }
                    if (detailFragment.settingViewModelLazy.getValue().isHapticEnabled()) {
                        detailFragment.hapticHelperLazy.getValue().vibrate(detailFragment.getGunViewModel().getGunSource().duration);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RewardDialog rewardDialog = (RewardDialog) owner;
                DialogRewardRequesterBinding rewardBinding = (DialogRewardRequesterBinding) binding;

                Gun gun = (Gun) t;

                if (gun != null) {
                    rewardDialog.bindGun(rewardBinding, gun);
                    return;
                }
                return;
            default:
                SingleEvent event = (SingleEvent) owner;
                Observer observer = (Observer) binding;

                // compareAndSet lets exactly one call through each time pending is set true, even
                // when several calls race; the rest are dropped.
                if (event.pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                    return;
                }
                return;
        }
    }
}
