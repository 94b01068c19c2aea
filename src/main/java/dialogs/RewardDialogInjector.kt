/*
 * FragmentCBase declares this interface, so the fragment component provides the method.
 */
package dialogs

/**
 * Fills the fields of RewardDialog from the fragment component.
 */
interface RewardDialogInjector {
    fun injectRewardDialog(rewardDialog: RewardDialog)
}
