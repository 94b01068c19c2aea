/*
 * Test helper that starts MainActivity through its whole lifecycle and blocks until the splash is
 * removed and the gun list has items. It then gives tests the binding, menu rows, list rows and
 * first visible position. The companion parses the gun asset file once to supply expected data.
 * idleUntil waits on a condition while advancing the looper clock. setNetwork switches the shadow
 * network by changing the active info and calling the registered callbacks.
 */
package com.taltenia.gun_sound.component.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.taltenia.gun_sound.databinding.ItemGunBinding
import com.taltenia.gun_sound.databinding.ItemMenuMainWeaponsBinding
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** One gun of the asset file, as the main screen's tests read it. */
data class FileGun(val group: Int, val name: String, val price: Int)

/** The main screen as a user starts it: the launcher activity, run until its splash is gone. */
class MainScreen {
    /**
     * setup() runs create, start, post-create, resume and visible before init's waits begin.
     */
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val binding get() = activity.binding

    init {
        // The splash is found by its tag; the wait ends when no fragment carries that tag.
        idleUntil("the splash ends") { activity.supportFragmentManager.findFragmentByTag("SplashFragment") == null }
        idleUntil("the list is filled") { activity.gunAdapter.itemCount > 0 }
    }

    /**
     * Rebuilt on each read, so it reflects the menu's current children.
     */
    val menuItems get() = (0 until binding.weaponTypeMenu.binding.lnParent.childCount)
        .map { ItemMenuMainWeaponsBinding.bind(binding.weaponTypeMenu.binding.lnParent.getChildAt(it)) }

    /** The bound row of a list position, scrolled into view. */
    fun row(position: Int): ItemGunBinding {
        binding.rvGuns.scrollToPosition(position)
        idleUntil("row $position") { binding.rvGuns.findViewHolderForAdapterPosition(position) != null }
        // The holder just waited for is bound, and its item view is wrapped in a new binding.
        return ItemGunBinding.bind(binding.rvGuns.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    fun firstVisible() = activity.layoutManager.findFirstCompletelyVisibleItemPosition()

    fun restart(): MainScreen {
        // The old activity is paused, stopped and destroyed before MainScreen builds and sets up a
        // new one.
        controller.pause().stop().destroy()
        return MainScreen()
    }

    companion object {
        val context: Context get() = RuntimeEnvironment.getApplication()

        /** Every gun of the asset file, in file order, and the group names. */
        val groups: List<Pair<String, List<FileGun>>> by lazy {
            // Read once and cached. The group index g becomes each gun's group, and a missing
            // rewardRequire gives price 0.
            val json = JSONArray(context.assets.open("data/Guns-data.json").bufferedReader().readText())
            (0 until json.length()).map { g ->
                val group = json.getJSONObject(g)
                val guns = group.getJSONArray("guns")
                group.getString("name") to (0 until guns.length()).map {
                    val gun = guns.getJSONObject(it)
                    FileGun(g, gun.getString("name"), gun.optInt("rewardRequire", 0))
                }
            }
        }
        val guns get() = groups.flatMap { it.second }

        fun idleUntil(what: String, condition: () -> Boolean) {
            // At most 400 rounds of 50 ms looper time, about 20 s of clock. The 5 ms real sleep
            // lets background threads progress between checks.
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                Thread.sleep(5)
            }
            // Naming what was awaited shows which wait timed out.
            throw AssertionError("Timed out waiting for $what")
        }

        /** Turns the device's network on or off and tells the registered callbacks. */
        fun setNetwork(connected: Boolean) {
            val manager = context.getSystemService(ConnectivityManager::class.java)
            val shadow = shadowOf(manager)
            // Connected installs a connected Wi-Fi NetworkInfo; disconnected clears the active
            // info.
            shadow.setActiveNetworkInfo(
                if (connected) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
            )
            val network = ShadowNetwork.newInstance(1)
            // The callbacks run at once on the calling thread; callers must idle the looper for
            // any work they post to show.
            shadow.networkCallbacks.forEach { if (connected) it.onAvailable(network) else it.onLost(network) }
        }
    }
}
