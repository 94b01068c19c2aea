/*
 * canShowInterstitial compares elapsed time with these, and the 0 defaults allow an interstitial
 * at once.
 */
package ads

/**
 * Least time in milliseconds before an interstitial may show: after the last interstitial
 * (sameAdsInterval) and after the last other full-screen ad (anotherAdsInterval). MainActivity
 * sets both from Remote Config.
 */
object AdInterval {
    var sameAdsInterval = 0L
    var anotherAdsInterval = 0L
}
