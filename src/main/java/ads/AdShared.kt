/*
 * Stamps each full-screen show in the "ads" preferences, one key per kind, and later compares the
 * elapsed time with AdInterval.
 */
package ads

import android.content.Context

/**
 * When full-screen ads last showed, kept across starts, so interstitials keep the AdInterval
 * spacing.
 */
class AdShared(context: Context) {
    private val preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)

    fun onAdShown(interstitial: Boolean) {
        preferences.edit().putLong(key(interstitial), System.currentTimeMillis()).apply()
    }

    fun canShowInterstitial(): Boolean {
        val now = System.currentTimeMillis()
        // True only when both gaps have passed, and an unset key reads as 0, so it passes. For
        // example, with sameAdsInterval at 30000 and the last interstitial 10000 ms ago, this
        // gives false.
        return now - preferences.getLong(key(true), 0L) >= AdInterval.sameAdsInterval &&
                now - preferences.getLong(key(false), 0L) >= AdInterval.anotherAdsInterval
    }

    private fun key(interstitial: Boolean) = if (interstitial) "last_interstitial" else "last_other_ad"
}
