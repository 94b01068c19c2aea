/*
 * Gson model of a named group of guns, as parsed from the guns data asset.
 */
package calrivio

import com.google.gson.annotations.SerializedName

data class GunGroup(
    @SerializedName("name")
    private var name: String,

    @SerializedName("guns")
    var guns: List<Gun>
)
