package di;

import android.app.Activity;

import dialogs.NetworkWarningDialog;
import dialogs.RewardDialog;
import network.NetworkStatusHolder;
import belsalor.ReloadConfirmDialog;
import ads.RewardAdHelper;
import splash.SplashFragment;

/**
 * Fills dialog and SplashFragment fields from singleton providers; perform, onResume and onDestroy
 * do nothing.
 */
public final class ViewModelCImpl extends ViewModelCBase {
    public final SingletonCImpl singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public tc.a_2.c_2 a() {
        // Delegates to the activity component, so both components report the same view model keys.
        return activityCImpl.a();
    }

    @Override
    public void injectStateHolder(ReloadConfirmDialog reloadConfirmDialog) {
        reloadConfirmDialog.interstitialAd = singletonCImpl.adRepositoryProvider.get();
    }

    @Override
    public void injectSavedState(NetworkWarningDialog networkWarningDialog) {
        networkWarningDialog.netWorkStateHolder = singletonCImpl.networkStateProvider.get();
    }

    @Override
    public void injectArgs(RewardDialog rewardDialog) {
        // RewardAdHelper is constructed here rather than taken from a provider, so each
        // RewardDialog gets its own helper, bound to this activity.
        ActivityCImpl activityCImpl = this.activityCImpl;
        Activity activity = activityCImpl.activity;
        NetworkStatusHolder state = activityCImpl.singletonCImpl.networkStateProvider.get();
        rewardDialog.rewardAdHelper = new RewardAdHelper(activity, state);
    }

    @Override
    public void injectAdConfig(SplashFragment splashFragment) {
        splashFragment.appOpenManager = singletonCImpl.appOpenManagerProvider.get();
    }

    /**
     * No-op.
     */
    @Override
    public void perform() {}

    @Override
    public void onResume() {}

    @Override
    public void onDestroy() {}
}
