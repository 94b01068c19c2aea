package viewmodel

import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Extras that start with initialExtras' entries, which default to none: lifecycle's own mutable
 * extras, since only lifecycle may call CreationExtras' constructor.
 */
typealias DefaultExtras = MutableCreationExtras
