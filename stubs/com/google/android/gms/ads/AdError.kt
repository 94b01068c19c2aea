// Stand-in for the Google Mobile Ads SDK (not served): why an ad did not load or show.
package com.google.android.gms.ads

/**
 * Only a message here: the SDK's AdError also carries a code and a domain.
 */
open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)
