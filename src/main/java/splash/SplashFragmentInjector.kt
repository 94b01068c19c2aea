/*
 * Declares the one injection entry point a component provides for SplashFragment.
 */
package splash

/**
 * Fills the fields of SplashFragment from the fragment component.
 */
interface SplashFragmentInjector {
    fun injectSplashFragment(splashFragment: SplashFragment)
}
