/*
 * Builder that ActivityCImpl passes into the view-model factory factory. savedStateHandle and
 * viewModelLifecycle store their arguments and return this so calls chain. build() constructs a
 * ViewModelCImpl from the singleton and retained components alone. A new builder comes with every
 * getHiltInternalFactoryFactory() call.
 */
package di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelLifecycle viewModelLifecycle;

    public SavedStateHandle stateHandle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
                             ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.stateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Every call returns a new ViewModelCImpl holding four new SwitchingProviders.
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
}
