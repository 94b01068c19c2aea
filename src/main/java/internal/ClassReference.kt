/*
 * Wraps a Java Class as a ClassContainer whose equality and hash follow the wrapped class;
 * toString notes that Kotlin reflection is not available.
 */
package internal

@Suppress("MISSING_DEPENDENCY_CLASS")
class ClassReference(
    override val jClass: Class<*>
) : ClassContainer {
    override fun equals(other: Any?) =
        other is ClassReference && jClass == other.jClass

    override fun hashCode() =
        jClass.hashCode()

    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"
}
