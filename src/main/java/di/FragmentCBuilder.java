/*
 * Builder created by ActivityCImpl.fragmentComponentBuilder(). It holds the three enclosing
 * components, records the fragment through fragment(), and turns them into a FragmentCImpl in
 * build().
 */
package di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Per-fragment component linking the activity, retained and singleton components; fragment stays
 * null until fragment() sets it.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                            ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Only the singleton and activity components reach FragmentCImpl, and each build() call
        // yields a new instance.
        return new FragmentCImpl(singletonCImpl, activityCImpl);
    }
}
