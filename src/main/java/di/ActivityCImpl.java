/*
 * Activity-level component that fills MainActivity's fields from the singleton component's cached
 * providers. It also hands out fragment builders and a view-model factory factory, passing its
 * singleton and retained components down to both. Because those providers are DoubleCheck-wrapped
 * in SingletonCImpl.initialize, every activity instance built on the same SingletonCImpl receives
 * the same ad, banner and network-state objects.
 */
package di;

import android.app.Activity;

import com.taltenia.gun_sound.component.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import modules.RepositoryModule;

public final class ActivityCImpl extends ActivityCBase {
    /**
     * Source of every provider read in injectMainActivity; it is also passed unchanged to
     * FragmentCBuilder and ViewModelCBuilder.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to the components built here, as in fragmentComponentBuilder().
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * Read by FragmentCImpl.injectRewardDialog, which builds RewardAdHelper from this activity
     * rather than from the application context.
     */
    public final Activity activity;

    public final RepositoryModule repositoryModule;

    public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                         RepositoryModule repositoryModuleParam, Activity activityParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.repositoryModule = repositoryModuleParam;
        this.activity = activityParam;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        mainActivity.nonRewardInterstitial = singletonCImpl.interstitialAdManagerProvider.get();
        mainActivity.bannerHelper = singletonCImpl.bannerAdHelperProvider.get();
        // Creates the app-open manager before the activity is shown.
        singletonCImpl.appOpenManagerProvider.get();
        // networkStateProvider (id 9) returns the NetworkMonitor's current networkState value and
        // throws NullPointerException if that value is null on the first get().
        mainActivity.networkStateHolder = singletonCImpl.networkStateProvider.get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call builds a new FragmentCBuilder tied to this activity component.
        return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // These names must match the map keys in ViewModelCImpl.getHiltViewModelMap(); a
        // name on only one side leaves that view model unresolved. A fresh list is built on every
        // call.
        ArrayList<String> keys = new ArrayList<>(4);
        keys.add("com.taltenia.gun_sound.component.detail_gun.viewmodels.GunDetailViewModel");
        keys.add("com.taltenia.gun_sound.component.main.viewmodels.GunViewModel");
        keys.add("com.taltenia.gun_sound.component.detail_gun.setting.viewmodel.SettingDetailViewModel");
        keys.add("com.taltenia.gun_sound.component.main.viewmodels.SplashTransactionViewModel");
        // With the four names above, the third branch is taken, giving an unmodifiable set of size
        // 4; a repeated name would collapse into one entry.
        Set<String> viewModelKeys = keys.isEmpty() ? Collections.emptySet() :
                keys.size() == 1 ? Collections.singleton(keys.get(0)) :
                        Collections.unmodifiableSet(new HashSet<>(keys));
        // A new ViewModelCBuilder is made on each call, so each factory builds its own
        // ViewModelCImpl instances.
        ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys,
                viewModelCBuilder);
    }
}
