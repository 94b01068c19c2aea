package di;

import android.app.Application;

import com.taltenia.gun_sound.App;

public abstract class HiltApplicationBase extends Application implements wc.b_2 {
    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object b() {
        return componentManager.b();
    }

    @Override
    public void onCreate() {
        // Injects once, before super.onCreate; the flag blocks a repeat if onCreate runs again.
        // The cast requires this instance to be an App, or it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.b()).inject((App) this);
        }
        super.onCreate();
    }
}
