package di;

import app.ui.observers.Action;
import actions.ResumeHandler;
import cleanup.DestroyHandler;
import dialogs.NetworkWarningDialogInjector;
import dialogs.RewardDialogInjector;
import belsalor.ReloadConfirmDialogInjector;
import splash.SplashFragmentInjector;

/**
 * Abstract base of FragmentCImpl, which implements every method these interfaces require,
 * including the dialog and fragment injectors.
 */
public abstract class FragmentCBase implements Action, ResumeHandler, ReloadConfirmDialogInjector, DestroyHandler,
        NetworkWarningDialogInjector, RewardDialogInjector, SplashFragmentInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
