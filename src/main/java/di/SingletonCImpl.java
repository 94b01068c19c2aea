/*
 * Application-wide object graph. The constructor stores four modules, and initialize() wraps one
 * SwitchingProvider per binding in DoubleCheck, so each of the 16 bindings is built on its first
 * get() and reused afterward. SwitchingProvider.get picks a constructor by id and pulls
 * dependencies back through this component's other provider fields, so the graph resolves lazily
 * in whatever order callers ask. inject(App) and the accessor methods read those providers.
 * retainedComponentBuilder() hands this instance to ActivityRetainedCBuilder, and the builders
 * below pass it on.
 */
package di;

import ads.AdManager;
import ads.AdShared;
import banner.BannerAdHelper;
import com.taltenia.gun_sound.App;
import com.taltenia.gun_sound.ads.appopen.AppOpenManager;
import detailsetting.DetailSettingRepository;
import detailsetting.DetailSettingRepositoryImpl;
import syratra.GunLocalDataSource;
import syratra.SettingsDelegate;
import interstitial.InterstitialAdManager;
import lock.LockChecker;
import lock.LockCheckerImpl;
import lockdata.LockRepository;
import lockdata.LockRepositoryImpl;
import modules.AppModule;
import modules.RepositoryModule;
import network.NetworkMonitor;
import network.NetworkStatusHolder;
import networking.NetworkModule;
import settingdata.DetailSettingDataSource;
import app.settings.WeaponPreferences;
import shooting.ShootingRepository;
import shooting.ShootingRepositoryImpl;
import data.weapons.WeaponRepository;
import data.weapons.WeaponRepositoryImpl;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import static dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication;
import static dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext;

public final class SingletonCImpl extends ApplicationCBase {
    public final AppModule appModule;
    public final RepositoryModule repositoryModule;
    public final NetworkModule networkModule;

    /**
     * Passed through provideContext or provideApplication to produce the first constructor
     * argument for most bindings and all view models.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference given to every SwitchingProvider and to ActivityRetainedCBuilder, so all of
     * them read the same provider fields.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Read by inject(App) and by case 9, so the App and the network-state binding share one
     * NetworkMonitor.
     */
    public Provider<NetworkMonitor> networkHelperProvider;
    /**
     * Cases 1, 3 and 11 and GunDetailViewModel all read this, so one WeaponPreferences instance
     * backs them all.
     */
    public Provider<WeaponPreferences> prefsProvider;
    public Provider<SettingsDelegate> shootingModeDataSourceProvider;
    public Provider<DetailSettingDataSource> detailSettingDataSourceProvider;
    public Provider<AdManager> adManagerProvider;
    public Provider<AdShared> adSharedProvider;
    public Provider<InterstitialAdManager> interstitialAdManagerProvider;
    public Provider<BannerAdHelper> bannerAdHelperProvider;
    public Provider<AppOpenManager> appOpenManagerProvider;
    /**
     * DoubleCheck keeps whatever object the monitor held at the first get(); later calls return
     * that object even if networkState holds another value by then.
     */
    public Provider<NetworkStatusHolder> networkStateProvider;
    public Provider<ShootingRepository> shootingRepositoryProvider;
    public Provider<GunLocalDataSource> gunLocalDataSourceProvider;
    public Provider<WeaponRepository> gunRepositoryProvider;
    public Provider<LockChecker> lockCheckerProvider;
    public Provider<LockRepository> lockRepositoryProvider;
    public Provider<DetailSettingRepository> detailSettingRepositoryProvider;

    public SingletonCImpl(NetworkModule networkModuleParam, ApplicationContextModule applicationContextModuleParam,
                          AppModule appModuleParam, RepositoryModule repositoryModuleParam) {
        this.networkModule = networkModuleParam;
        this.applicationContextModule = applicationContextModuleParam;
        this.appModule = appModuleParam;
        this.repositoryModule = repositoryModuleParam;

        // Must finish before any provider field is read; inject(App) or any accessor would
        // otherwise hit a null field.
        initialize();
    }

    private void initialize() {
        // Ids do not follow field order; each must match its case in SwitchingProvider.get. Every
        // provider is assigned before any provider whose case reads it, e.g. prefsProvider (2)
        // before ids 1 and 3, and adSharedProvider (6) before interstitialAdManagerProvider (5).
        this.networkHelperProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonCImpl, 0));
        this.prefsProvider = DoubleCheck.provider(new SwitchingProvider<WeaponPreferences>(singletonCImpl, 2));
        this.shootingModeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SettingsDelegate>(singletonCImpl, 1));
        this.detailSettingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DetailSettingDataSource>(singletonCImpl, 3));
        this.adManagerProvider = DoubleCheck.provider(new SwitchingProvider<AdManager>(singletonCImpl, 4));
        this.adSharedProvider = DoubleCheck.provider(new SwitchingProvider<AdShared>(singletonCImpl, 6));
        this.interstitialAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialAdManager>(singletonCImpl, 5));
        this.bannerAdHelperProvider = DoubleCheck.provider(new SwitchingProvider<BannerAdHelper>(singletonCImpl, 7));
        this.appOpenManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppOpenManager>(singletonCImpl, 8));
        this.networkStateProvider = DoubleCheck.provider(new SwitchingProvider<NetworkStatusHolder>(singletonCImpl, 9));
        this.shootingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShootingRepository>(singletonCImpl, 10));
        this.gunLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GunLocalDataSource>(singletonCImpl, 12));
        this.gunRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WeaponRepository>(singletonCImpl, 11));
        this.lockCheckerProvider = DoubleCheck.provider(new SwitchingProvider<LockChecker>(singletonCImpl, 14));
        this.lockRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LockRepository>(singletonCImpl, 13));
        this.detailSettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DetailSettingRepository>(singletonCImpl, 15));
    }

    @Override
    public void inject(App application) {
        // The first call here constructs the NetworkMonitor (case 0) with the application context.
        application.networkHelper = networkHelperProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each of its build() calls creates a separate
        // retained component.
        return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public SettingsDelegate getDataSource() {
        // getDataSource and shootingModelDS read the same provider, so both return one
        // SettingsDelegate instance.
        return shootingModeDataSourceProvider.get();
    }

    @Override
    public GunLocalDataSource getLocalDataSource() {
        return gunLocalDataSourceProvider.get();
    }

    @Override
    public SettingsDelegate shootingModelDS() {
        return shootingModeDataSourceProvider.get();
    }

    @Override
    public AdManager getPreferences() {
        // Returns the cached AdManager from case 4, which has no dependencies.
        return adManagerProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Contributes no Boolean to the set, on every call.
        return Collections.emptySet();
    }

    @Override
    public DetailSettingDataSource getNavigator() {
        // Returns the DetailSettingDataSource from case 3, the same instance that
        // DetailSettingRepositoryImpl receives in case 15.
        return detailSettingDataSourceProvider.get();
    }

    // Creates the binding selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonCImpl singletonCImpl;

        /**
         * Selects the case in get(); the values 0 to 15 are assigned in initialize.
         */
        public final int id;

        public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        /**
         * Every case except 9 constructs a new object on each call; wrapping by DoubleCheck happens
         * in initialize, not here.
         */
        @Override
        public T get() {
            // Any id outside 0 to 15, such as 16, reaches default and throws AssertionError.
            switch (id) {
                case 0:
                    return (T) new NetworkMonitor(provideContext(singletonCImpl.applicationContextModule));

                case 1:
                    // Trace: the first getDataSource() reaches case 1, whose prefsProvider.get()
                    // runs case 2 and caches WeaponPreferences. A later case 3 then reuses that
                    // cached object.
                    return (T) new SettingsDelegate(singletonCImpl.prefsProvider.get());

                case 2:
                    return (T) new WeaponPreferences(provideContext(singletonCImpl.applicationContextModule));

                case 3:
                    return (T) new DetailSettingDataSource(singletonCImpl.prefsProvider.get());

                case 4:
                    return (T) new AdManager();

                case 5:
                    // Case 5 is the only reader of adSharedProvider, so AdShared (case 6) is
                    // created the first time the interstitial manager is requested.
                    return (T) new InterstitialAdManager(singletonCImpl.adSharedProvider.get());

                case 6:
                    return (T) new AdShared(provideContext(singletonCImpl.applicationContextModule));

                case 7:
                    return (T) new BannerAdHelper(provideContext(singletonCImpl.applicationContextModule));

                case 8:
                    // AppOpenManager receives the Application, where the other singleton
                    // bindings here get the Context.
                    return (T) new AppOpenManager(provideApplication(singletonCImpl.applicationContextModule));

                case 9: {
                    // Calling get() here creates the NetworkMonitor if inject(App) has not already
                    // done so.
                    NetworkMonitor networkHelper = singletonCImpl.networkHelperProvider.get();
                    NetworkStatusHolder value = networkHelper.networkState.getValue();
                    // A null value throws here, and DoubleCheck stores nothing on a throw, so the
                    // next get() reads the monitor again.
                    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) value;
                }

                case 10:
                    // Needs the application context and the shared SettingsDelegate from case 1,
                    // which in turn builds WeaponPreferences on first use.
                    return (T) new ShootingRepositoryImpl(provideContext(singletonCImpl.applicationContextModule), singletonCImpl.shootingModeDataSourceProvider.get());

                case 11:
                    // Uses the GunLocalDataSource from case 12, the object getLocalDataSource()
                    // returns, plus the shared WeaponPreferences.
                    return (T) new WeaponRepositoryImpl(singletonCImpl.gunLocalDataSourceProvider.get(), singletonCImpl.prefsProvider.get());

                case 12:
                    return (T) new GunLocalDataSource(provideContext(singletonCImpl.applicationContextModule));

                case 13:
                    // The first lock-repository request also builds LockCheckerImpl (case 14)
                    // through lockCheckerProvider.
                    return (T) new LockRepositoryImpl(singletonCImpl.lockCheckerProvider.get());

                case 14:
                    return (T) new LockCheckerImpl(provideContext(singletonCImpl.applicationContextModule));

                case 15:
                    // Wraps the DetailSettingDataSource from case 3, so the repository and
                    // getNavigator() share one data source.
                    return (T) new DetailSettingRepositoryImpl(singletonCImpl.detailSettingDataSourceProvider.get());

                default:
                    throw new AssertionError(id);
            }
        }
    }
}
