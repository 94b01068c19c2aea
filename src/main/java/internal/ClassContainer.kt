/*
 * Lets code that holds a container reach the Java class behind it.
 */
package internal

/**
 * A declaration container backed by a Java class.
 */
interface ClassContainer {
    val jClass: Class<*>
}
