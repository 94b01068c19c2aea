package core

/**
 * Version 1.7.10, packed into a single comparable code.
 *
 * @property major a major component of the version.
 * @property minor a minor component of the version.
 * @property patch a patch component of the version.
 */
class Version : Comparable<Version> {
    val major: Int = 1
    val minor: Int = 7
    val patch: Int = 10

    /**
     * Each component must fit in 8 bits so the packed fields don't overlap. For example, 1.7.10
     * packs to 65536 + 1792 + 10 = 67338.
     */
    private val code = require(
        major in 0..255 && minor in 0..255 && patch in 0..255
    ) {
        "Version components are out of range: $major.$minor.$patch"
    }
        .let { major.shl(16) + minor.shl(8) + patch.shl(0) }

    /**
     * Codes stay below 2^24, so this subtraction cannot overflow.
     */
    override fun compareTo(other: Version): Int = code - other.code

    override fun equals(other: Any?): Boolean = (other as? Version)?.code == code

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        /**
         * Returns the current version.
         */
        val CURRENT = Version()
    }
}
