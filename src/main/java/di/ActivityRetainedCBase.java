/*
 * Abstract retained component type that joins Hilt's retained-component, activity-builder and
 * retained-lifecycle entry points; ActivityRetainedCImpl extends it.
 */
package di;

public abstract class ActivityRetainedCBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
