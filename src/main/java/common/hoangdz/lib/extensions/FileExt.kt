package common.hoangdz.lib.extensions

import java.io.File
import java.io.IOException

/**
 * create folder if not exist
 * must set file as last path, example /document/folder1/folder2/text.txt
 **/
@Throws(IOException::class)
fun File.createIfNotExist() {
    // Strips the name to get the parent path, e.g. /document/folder1/text.txt gives
    // /document/folder1/.
    absolutePath.let {
        if (it.endsWith(name)) it.substring(0, it.length - name.length) else it
    }.ifEmpty { null }?.let { folderPath ->
        File(folderPath).takeIf { !it.exists() }?.mkdirs()
    }
    takeIf { !it.exists() }?.createNewFile()
}

/**
 * @return File with first file and has input extension in that folder
 */
fun File.findByExtension(extension: String): File? = listFiles()?.firstOrNull { f ->
    f.name.substringAfterLast('.', "") == extension
}

/**
 * @return File with first file and has input name in that folder
 */
fun File.findByName(name: String): File? = listFiles()?.firstOrNull { f ->
    f.name.indexOf(".").let { if (it == -1) f.name else f.name.substring(0, it) }.let {
        // Only text before the first dot is compared, so "a.tar.gz" matches "a".
        it == name
    }
}
