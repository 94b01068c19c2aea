/*
 * Chooses a random-number provider from the Android SDK level, which is read once by reflection,
 * and uses a legacy provider below API 24.
 */
package strategy.select

import app.random.LegacyRandomProvider
import app.random.RandomProvider
import app.random.ThreadLocalRandomProvider
import throwable.compat.SuppressionStrategy

open class SdkSuppressionStrategy : SuppressionStrategy() {
    /**
     * A null level (not on Android, or unreadable) counts as modern. For example, 23 gives
     * LegacyRandomProvider and 24 gives ThreadLocalRandomProvider.
     */
    final override fun createStrategy(): RandomProvider = if (VERSION.SDK_INT == null || VERSION.SDK_INT >= 24) {
        ThreadLocalRandomProvider()
    } else {
        LegacyRandomProvider()
    }

    // SDK level read by reflection; null when not running on Android or unreadable.
    object VERSION {
        /**
         * A zero or negative value is turned into null and treated like a failed read.
         */
        val SDK_INT: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
