/*
 * Checks createIfNotExist and the folder lookups findByExtension and findByName on a
 * TemporaryFolder that JUnit deletes after each test.
 */
package common.hoangdz.lib.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileExtTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun createsFileWithParentsThenFindsItByExtensionAndName() {
        val folder = tmp.root.resolve("f1/f2")
        val file = folder.resolve("a.tar.gz")
        // Neither f1 nor f2 exists yet, so the missing parent folders are created along with the
        // file.
        file.createIfNotExist()
        assertTrue(file.isFile)
        folder.resolve("b.txt").createIfNotExist()

        assertEquals("b.txt", folder.findByExtension("txt")?.name)
        // The extension is the text after the last dot: "a.tar.gz" matches "gz" but not "tar".
        assertEquals(file, folder.findByExtension("gz"))
        assertNull(folder.findByExtension("tar"))
        // Only the text before the first dot counts as the name.
        assertEquals(file, folder.findByName("a"))
        assertNull(folder.findByName("a.tar"))
    }
}
