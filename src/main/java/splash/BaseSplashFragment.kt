package splash

import androidx.viewbinding.ViewBinding
import base.BaseBindingFragment

/**
 * Base of the splash screens: a binding fragment shown over the main screen until it is removed.
 */
abstract class BaseSplashFragment<VB : ViewBinding> : BaseBindingFragment<VB>()
