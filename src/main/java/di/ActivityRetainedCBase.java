package di;

/**
 * Abstract base of ActivityRetainedCImpl; it adds no members beyond its interfaces.
 */
public abstract class ActivityRetainedCBase implements qc.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, wc.a_2 {
}
