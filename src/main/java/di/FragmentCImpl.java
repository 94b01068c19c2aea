/*
 * Fragment-level component that fills fields of three dialogs and the splash fragment, mostly from
 * the singleton component's DoubleCheck providers. It shares those cached objects with
 * MainActivity; for example, ReloadConfirmDialog and MainActivity get the same
 * InterstitialAdManager. View-model factories come from the activity component.
 */
package di;

import android.app.Activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dialogs.NetworkWarningDialog;
import dialogs.RewardDialog;
import network.NetworkStatusHolder;
import belsalor.ReloadConfirmDialog;
import ads.RewardAdHelper;
import splash.SplashFragment;

public final class FragmentCImpl extends FragmentCBase {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating keeps fragment view models on the same key set and ViewModelCBuilder path as
        // the activity; each call builds a new factory.
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectReloadConfirmDialog(ReloadConfirmDialog reloadConfirmDialog) {
        reloadConfirmDialog.nonRewardInter = singletonCImpl.interstitialAdManagerProvider.get();
    }

    @Override
    public void injectNetworkWarningDialog(NetworkWarningDialog networkWarningDialog) {
        networkWarningDialog.networkStateHolder = singletonCImpl.networkStateProvider.get();
    }

    @Override
    public void injectRewardDialog(RewardDialog rewardDialog) {
        ActivityCImpl activityCImpl = this.activityCImpl;
        Activity activity = activityCImpl.activity;
        NetworkStatusHolder state = activityCImpl.singletonCImpl.networkStateProvider.get();
        // RewardAdHelper is constructed anew on every injection, with the hosting activity and the
        // cached network state, unlike the provider-backed fields set elsewhere here.
        rewardDialog.rewardAdHelper = new RewardAdHelper(activity, state);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
        splashFragment.appOpenManager = singletonCImpl.appOpenManagerProvider.get();
    }

    @Override
    public void perform() {}

    @Override
    public void onResume() {}

    @Override
    public void onDestroy() {}
}
