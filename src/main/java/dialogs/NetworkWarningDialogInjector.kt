/*
 * FragmentCBase declares this interface, so the fragment component provides the method.
 */
package dialogs

/**
 * Fills the fields of NetworkWarningDialog from the fragment component.
 */
interface NetworkWarningDialogInjector {
    fun injectNetworkWarningDialog(networkWarningDialog: NetworkWarningDialog)
}
