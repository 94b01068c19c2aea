package di;

import android.app.Activity;

/**
 * Holds the singleton and retained components; activity starts null and is never assigned in this
 * class.
 */
public final class ActivityRetainedCBuilder implements sc.a_2 {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl,
                                    ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }
}
