/*
 * A component implements this to fill a given ReloadConfirmDialog's injected fields.
 */
package belsalor

/**
 * Fills the fields of ReloadConfirmDialog from the fragment component.
 */
interface ReloadConfirmDialogInjector {
    fun injectReloadConfirmDialog(reloadConfirmDialog: ReloadConfirmDialog)
}
