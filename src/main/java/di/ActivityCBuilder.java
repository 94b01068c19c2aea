/*
 * Builder for an activity component. It carries the app-wide and retained components and receives
 * the activity. build hands all of them, plus the singleton's repositoryModule, to ActivityCImpl.
 */
package di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the singleton and retained components; activity starts null until activity() sets it.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
                            ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // activity(...) must be called before build, or ActivityCImpl receives null.
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, singletonCImpl.repositoryModule,
                activity);
    }
}
