/*
 * Checks that the library's data binding mapper declares exactly one dependency, the AndroidX base
 * adapters mapper, compared by class.
 */
package common.hoangdz.lib

import org.junit.Assert.assertEquals
import org.junit.Test

class DataBinderMapperImplTest {
    @Test
    fun mapperDependsOnTheBaseAdapters() {
        val dependencies = DataBinderMapperImpl().collectDependencies()
        assertEquals(listOf(androidx.databinding.library.baseAdapters.DataBinderMapperImpl::class.java), dependencies.map { it.javaClass })
    }
}
