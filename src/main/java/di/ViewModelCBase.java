package di;

/**
 * Abstract base of ViewModelCImpl; it declares no members of its own.
 */
public abstract class ViewModelCBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}
