package di;

import app.dependencies.AppDependencies;

/**
 * Abstract base of SingletonCImpl, which implements inject and the dependency getters.
 */
public abstract class ApplicationCBase implements AppInjector, AppDependencies, rc.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, wc.a_2 {
}
