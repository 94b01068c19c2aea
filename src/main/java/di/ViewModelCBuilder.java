package di;

import androidx.lifecycle.g0_2;

public final class ViewModelCBuilder implements sc.d_2 {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public pc.b_2 viewModelLifecycle;

    public g0_2 stateHandle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
                             ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }
}
