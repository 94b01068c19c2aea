/*
 * InitializerFactory builds a ViewModel through the ViewModelInitializer registered for the
 * requested class. With two initializers for Named, the later one wins and reads its name from the
 * creation extras. A class with no initializer is refused with IllegalArgumentException.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.Assert.assertEquals
import org.junit.Test

class InitializerFactoryTest {
    class Named(val name: String?) : ViewModel()
    class Other : ViewModel()

    /**
     * The key is an anonymous object, so only this instance finds the stored value.
     */
    private val key = object : CreationExtras.Key<String> {}

    @Test
    fun lastMatchingInitializerBuildsFromTheExtras() {
        val factory = InitializerFactory(
            ViewModelInitializer(Named::class.java) { Named("first") },
            ViewModelInitializer(Named::class.java) { Named(it[key]) }
        )
        // The extras carry "from extras" under key, which the second initializer reads through
        // it[key].
        val extras = DefaultExtras(MutableCreationExtras().apply { set(key, "from extras") })
        assertEquals("from extras", factory.create(Named::class.java, extras).name)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownClassIsRefused() {
        // Only Named has an initializer, so asking for Other throws.
        InitializerFactory(ViewModelInitializer(Named::class.java) { Named(null) })
            .create(Other::class.java, DefaultExtras())
    }
}
