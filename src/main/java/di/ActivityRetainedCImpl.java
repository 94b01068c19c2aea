package di;

public final class ActivityRetainedCImpl extends ActivityRetainedCBase {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public yc.a_2<pc.a_2> activityRetainedLifecycle;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;

        // Must run in the constructor; without it a() would hit a null activityRetainedLifecycle.
        initialize();
    }

    private void initialize() {
        this.activityRetainedLifecycle = xc.a_2.a(new SwitchingProvider<pc.a_2>());
    }

    @Override
    public sc.a_2 b() {
        return new ActivityRetainedCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public pc.a_2 a() {
        return activityRetainedLifecycle.get();
    }

    /**
     * Always builds a new tc.e_2 with an unchecked cast to T; it is used only with T = pc.a_2.
     */
    public static final class SwitchingProvider<T> implements yc.a_2<T> {
        @Override
        public T get() {
            return (T) new tc.e_2();
        }
    }
}
