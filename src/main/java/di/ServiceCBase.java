package di;

/**
 * Abstract base of HiltViewModelFactories; it declares no members of its own.
 */
public abstract class ServiceCBase implements tc.d_2.a_2, wc.a_2 {
}
