package di;

import androidx.lifecycle.n0_2;

import com.taltenia.gun_sound.component.detail_gun.setting.viewmodel.SettingDetailViewModel;
import com.taltenia.gun_sound.component.detail_gun.viewmodels.GunDetailViewModel;
import com.taltenia.gun_sound.component.main.viewmodels.GunViewModel;
import com.taltenia.gun_sound.component.main.viewmodels.SplashTransactionViewModel;

import java.util.Collections;
import java.util.Map;

import u3.r_2;

/**
 * Maps view model class names to the providers that create them; ids 0 to 3 select the case in
 * SwitchingProvider.get.
 */
public final class HiltViewModelFactories extends ServiceCBase {
    public SwitchingProvider gunDetailViewModelProvider;
    public SwitchingProvider gunViewModelProvider;
    public SwitchingProvider settingDetailViewModelProvider;
    public SwitchingProvider splashTransactionViewModelProvider;

    public HiltViewModelFactories(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        // These providers are not wrapped as SingletonCImpl's are, so each get builds a new view
        // model.
        gunDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, 0);
        gunViewModelProvider = new SwitchingProvider<>(singletonCImpl, 1);
        settingDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, 2);
        splashTransactionViewModelProvider = new SwitchingProvider<>(singletonCImpl, 3);
    }

    @Override
    public Map<String, yc.a_2<n0_2>> a() {
        // Keys must equal the names listed in ActivityCImpl.a(). The map is rebuilt on every call,
        // and with four entries the empty-map branch is never taken.
        r_2 mapBuilder = new r_2();
        mapBuilder.b("com.taltenia.gun_sound.component.detail_gun.viewmodels.GunDetailViewModel", gunDetailViewModelProvider);
        mapBuilder.b("com.taltenia.gun_sound.component.main.viewmodels.GunViewModel", gunViewModelProvider);
        mapBuilder.b("com.taltenia.gun_sound.component.detail_gun.setting.viewmodel.SettingDetailViewModel", settingDetailViewModelProvider);
        mapBuilder.b("com.taltenia.gun_sound.component.main.viewmodels.SplashTransactionViewModel", splashTransactionViewModelProvider);
        return ((Map) mapBuilder.b).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) mapBuilder.b);
    }

    // Creates the view model selected by id.
    public static final class SwitchingProvider<T> implements yc.a_2<T> {
        public final SingletonCImpl singletonCImpl;

        public final int id;

        public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @Override
        public T get() {
            switch (id) {
                case 0:
                    // Each view model receives aa.a_2.a of the module, the same kind of argument
                    // AppOpenManager gets, plus the singleton repositories it needs.
                    return (T) new GunDetailViewModel(aa.a_2.a(singletonCImpl.activityRetainedModule),
                            singletonCImpl.prefsProvider.get(), singletonCImpl.shootingRepositoryProvider.get());

                case 1:
                    return (T) new GunViewModel(aa.a_2.a(singletonCImpl.activityRetainedModule),
                            singletonCImpl.gunRepositoryProvider.get(), singletonCImpl.lockRepositoryProvider.get());

                case 2:
                    return (T) new SettingDetailViewModel(aa.a_2.a(singletonCImpl.activityRetainedModule),
                            singletonCImpl.detailSettingRepositoryProvider.get());

                case 3:
                    return (T) new SplashTransactionViewModel(aa.a_2.a(singletonCImpl.activityRetainedModule));

                default:
                    // Any id outside 0 to 3 fails immediately.
                    throw new AssertionError(id);
            }
        }
    }
}
