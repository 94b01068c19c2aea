/*
 * View-model component. The constructor creates four SwitchingProviders with ids 0 to 3, and
 * getHiltViewModelMap maps each view model's class name to its provider for lookup by name. These
 * providers are not wrapped in DoubleCheck, so each get() constructs a new view model. The
 * repositories and preferences passed to the view models come from SingletonCImpl's cached
 * providers and are shared by every view model.
 */
package di;

import androidx.lifecycle.ViewModel;

import com.taltenia.gun_sound.component.detail_gun.setting.viewmodel.SettingDetailViewModel;
import com.taltenia.gun_sound.component.detail_gun.viewmodels.GunDetailViewModel;
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel;
import com.taltenia.gun_sound.component.main.viewmodels.SplashTransactionViewModel;

import java.util.Collections;
import java.util.Map;

import dagger.internal.MapBuilder;
import javax.inject.Provider;

import static dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication;

public final class ViewModelCImpl extends ViewModelCBase {
    /**
     * The raw type lets these fields be put into the Map<String, Provider<ViewModel>> without a
     * cast.
     */
    public SwitchingProvider gunDetailViewModelProvider;
    public SwitchingProvider gunViewModelProvider;
    public SwitchingProvider settingDetailViewModelProvider;
    public SwitchingProvider splashTransactionViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        // Each id must match its case in SwitchingProvider.get; for example, id 1 yields
        // GunViewModel, which is stored under the GunViewModel key.
        gunDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, 0);
        gunViewModelProvider = new SwitchingProvider<>(singletonCImpl, 1);
        settingDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, 2);
        splashTransactionViewModelProvider = new SwitchingProvider<>(singletonCImpl, 3);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys must equal the names listed in ActivityCImpl.getHiltInternalFactoryFactory(). The
        // map is rebuilt on every call, and with four entries build() never gives the empty map.
        MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(4);
        mapBuilder.put("com.taltenia.gun_sound.component.detail_gun.viewmodels.GunDetailViewModel", gunDetailViewModelProvider);
        mapBuilder.put("com.taltenia.gun_sound.component.main.viewmodels.GunViewModel", gunViewModelProvider);
        mapBuilder.put("com.taltenia.gun_sound.component.detail_gun.setting.viewmodel.SettingDetailViewModel", settingDetailViewModelProvider);
        mapBuilder.put("com.taltenia.gun_sound.component.main.viewmodels.SplashTransactionViewModel", splashTransactionViewModelProvider);
        return mapBuilder.build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        // Returns an empty map, so no assisted factory is found under any key.
        return Collections.emptyMap();
    }

    // Creates the view model selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonCImpl singletonCImpl;

        public final int id;

        public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @Override
        public T get() {
            // Ids other than 0 to 3 reach default and throw AssertionError.
            switch (id) {
                case 0:
                    // Each view model receives the module's Application, the same kind of argument
                    // AppOpenManager gets, plus the singleton repositories it needs.
                    return (T) new GunDetailViewModel(provideApplication(singletonCImpl.applicationContextModule),
                            singletonCImpl.prefsProvider.get(), singletonCImpl.shootingRepositoryProvider.get());

                case 1:
                    // Trace: the first GunViewModel pulls case 11 (which builds GunLocalDataSource
                    // and WeaponPreferences) and case 13 (which builds LockCheckerImpl). A second
                    // GunViewModel reuses all of those.
                    return (T) new GunViewModel(provideApplication(singletonCImpl.applicationContextModule),
                            singletonCImpl.gunRepositoryProvider.get(), singletonCImpl.lockRepositoryProvider.get());

                case 2:
                    // Requesting case 15 resolves DetailSettingDataSource (case 3) and
                    // WeaponPreferences (case 2) on first use.
                    return (T) new SettingDetailViewModel(provideApplication(singletonCImpl.applicationContextModule),
                            singletonCImpl.detailSettingRepositoryProvider.get());

                case 3:
                    // Needs only the Application, so creating it touches no singleton provider.
                    return (T) new SplashTransactionViewModel(provideApplication(singletonCImpl.applicationContextModule));

                default:
                    throw new AssertionError(id);
            }
        }
    }
}
