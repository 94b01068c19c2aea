/*
 * Checks that putBinder, putSize and putSizeF store each value in the Bundle under the given key,
 * read back through the Bundle's own getters.
 */
package bundle

import android.os.Binder
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleExtTest {
    @Test
    fun valuesAreStoredUnderTheirKeys() {
        val bundle = Bundle()
        val binder = Binder()
        putBinder(bundle, "b", binder)
        putSize(bundle, "s", Size(3, 4))
        putSizeF(bundle, "f", SizeF(1f, 2f))
        // assertSame rather than assertEquals: the binder must come back as the very object that
        // was put.
        assertSame(binder, bundle.getBinder("b"))
        assertEquals(Size(3, 4), bundle.getSize("s"))
        assertEquals(SizeF(1f, 2f), bundle.getSizeF("f"))
    }
}
