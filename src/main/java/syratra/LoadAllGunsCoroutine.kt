/*
 * Loads gun groups from the data/Guns-data.json asset into the owner's list and returns all their
 * guns flattened into one list, each path placed under "guns".
 */
package syratra

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.hoangdz.lib.extensions.appendUrlPath
import common.hoangdz.lib.extensions.readStringFromAsset
import calrivio.Gun
import calrivio.GunGroup

class LoadAllGunsCoroutine(private val owner: GunLocalDataSource) {
    suspend operator fun invoke(): List<Gun> {
        // Cleared first so that an unreadable or unparsable asset leaves the list empty rather
        // than stale.
        owner.guns.clear()
        owner.guns.addAll(
            owner.context.readStringFromAsset("data/Guns-data.json")
                ?.let {
                    try {
                        Gson().fromJson<List<GunGroup>>(it, object : TypeToken<List<GunGroup>>() {}.type)
                    } catch (e: JsonParseException) {
                        null
                    }
                } ?: ArrayList()
        )

        return owner.guns.flatMap { gg ->
            gg.guns.map {
                // Mutates the parsed Gun objects in place; distinct then drops guns equal in name,
                // path and reward.
                it.apply { path = "guns".appendUrlPath(path) }
            }
        }.distinct()
    }
}
