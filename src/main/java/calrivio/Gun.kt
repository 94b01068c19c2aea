/*
 * Describes a gun as a name, an asset path and an optional reward requirement, and makes it
 * Parcelable by writing and reading those fields in one fixed order. The optional reward is
 * written as a 0/1 presence flag followed by the value only when present, and CREATOR's reader
 * mirrors that layout.
 */
package calrivio

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import common.hoangdz.lib.extensions.appendUrlPath
import common.hoangdz.lib.extensions.mergeToAndroidAssetsPath

data class Gun(
    @SerializedName("name") val name: String,
    @SerializedName("path") var path: String,
    @SerializedName("rewardRequire") var rewardRequire: Int?,
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Gun> {
            override fun createFromParcel(parcel: Parcel): Gun {
                return Gun(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Gun?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * A trailing slash is trimmed first, so both "guns/ak" and "guns/ak/" become
     * "guns/ak/thumb.png" before mergeToAndroidAssetsPath is applied.
     */
    fun getThumbPath() = path.trimEnd('/').plus("/thumb.png").mergeToAndroidAssetsPath()

    fun getConfigPath() = path.appendUrlPath("config.json")

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            writeString(path)
            // A presence flag precedes the optional value
            val reward = rewardRequire
            if (reward == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reward)
            }
        }
    }
}
