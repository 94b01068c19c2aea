package di;

import main.MainActivityInjector;

/**
 * Abstract base of ActivityCImpl; it declares no members beyond these interfaces.
 */
public abstract class ActivityCBase implements MainActivityInjector, tc.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, wc.a_2 {
}
