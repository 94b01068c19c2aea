package common.hoangdz.lib.extensions

/**
 * @return the index of the first item that matches, or -1
 */
fun <T> List<T>.findIndex(predicate: (T) -> Boolean): Int = indexOfFirst(predicate)
