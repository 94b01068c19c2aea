package throwable.compat

import throwable.base.BaseSuppressionStrategy

open class SuppressionStrategy : BaseSuppressionStrategy() {
    final override fun addSuppressedCompat(cause: Throwable, exception: Throwable) {
        // Off Android (null) or on API 19 and up, Throwable.addSuppressed exists; lower levels
        // fall back to the base behaviour.
        if (VersionHolder.sdkInt == null || VersionHolder.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedCompat(cause, exception)
        }
    }

    // SDK level read by reflection; null when not running on Android or unreadable.
    object VersionHolder {
        /**
         * Zero or negative readings count as unknown, like a failed lookup.
         */
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
