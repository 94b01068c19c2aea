/*
 * Abstract application component type joining AppInjector, AppDependencies and Hilt's application
 * entry points; SingletonCImpl extends and implements it.
 */
package di;

import app.dependencies.AppDependencies;

public abstract class ApplicationCBase implements AppInjector, AppDependencies,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
