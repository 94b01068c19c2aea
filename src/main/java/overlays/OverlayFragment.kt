package overlays

import androidx.fragment.app.Fragment

/**
 * A fragment drawn over the main screen; MainActivity drops the ones the framework restores.
 */
abstract class OverlayFragment : Fragment()
