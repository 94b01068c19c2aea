// Stand-in for the Google Mobile Ads SDK (not served): an ad request, with nothing to target.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
