package di;

import com.taltenia.gun_sound.App;

/**
 * Contract to allow Hilt App to inject [HiltApplicationBase].
 */
public interface AppInjector {
    /**
     * Contract to allow Hilt App to inject [HiltApplicationBase].
     *
     * @param application the app
     */
    void inject(App application);
}
