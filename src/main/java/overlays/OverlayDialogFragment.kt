package overlays

import androidx.fragment.app.DialogFragment

/**
 * A dialog drawn over the main screen; MainActivity drops the ones the framework restores.
 */
abstract class OverlayDialogFragment : DialogFragment()
