/*
 * Abstract activity component type that joins MainActivityInjector with Hilt's activity entry
 * points; ActivityCImpl extends it and implements them.
 */
package di;

import main.MainActivityInjector;

public abstract class ActivityCBase implements MainActivityInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
