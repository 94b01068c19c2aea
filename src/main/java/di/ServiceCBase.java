package di;

/**
 * Abstract base of HiltViewModelFactories; it declares no members of its own.
 */
public abstract class ServiceCBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}
