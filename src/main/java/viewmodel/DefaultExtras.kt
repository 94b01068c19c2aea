package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {
    init {
        // Starts with initialExtras' entries, which default to none.
        map.putAll(initialExtras.map)
    }
}
