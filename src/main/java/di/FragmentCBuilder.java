package di;

/**
 * Holds only the singleton component; it adds no methods of its own.
 */
public final class FragmentCBuilder implements sc.b_2 {
    public final SingletonCImpl singletonCImpl;

    public FragmentCBuilder(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
