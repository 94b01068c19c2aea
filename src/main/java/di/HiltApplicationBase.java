/*
 * Application base that creates SingletonCImpl through ApplicationComponentManager and injects the
 * App once in onCreate, before super.onCreate() runs. generatedComponent() returns that same
 * manager's component.
 */
package di;

import android.app.Application;

import com.taltenia.gun_sound.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import modules.AppModule;
import modules.RepositoryModule;
import networking.NetworkModule;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    /**
     * The lambda builds the root component; passing this application into ApplicationContextModule
     * is what provideContext and provideApplication later return.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new SingletonCImpl(new NetworkModule(), new ApplicationContextModule(this), new AppModule(),
                    new RepositoryModule()));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a second inject; the (App) cast throws ClassCastException unless the
        // concrete application is App.
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}
