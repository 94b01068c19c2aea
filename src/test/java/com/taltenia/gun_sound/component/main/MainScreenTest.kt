/*
 * Drives the main activity under Robolectric through the MainScreen helper, whose companion
 * supplies the gun list, the group names, idleUntil and setNetwork. The tests cover the splash,
 * the gun list, the group menu, how the list and the menu follow each other, and the network
 * warning. Each test builds its own screen, acts on real views, then polls with idleUntil until
 * the expected state appears instead of idling for a fixed time. restart returns a new screen over
 * the same stored state, so a choice made before it can be read back after it.
 */
package com.taltenia.gun_sound.component.main

import android.view.View
import com.taltenia.gun_sound.component.main.MainScreen.Companion.groups
import com.taltenia.gun_sound.component.main.MainScreen.Companion.guns
import com.taltenia.gun_sound.component.main.MainScreen.Companion.idleUntil
import com.taltenia.gun_sound.component.main.MainScreen.Companion.setNetwork
import dialogs.NetworkWarningDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import splash.SplashFragment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun splashAnimatesItsDoorsAndIsRemoved() {
        // Pausing the choreographer ties frames to the looper clock, so the door animation
        // advances step by step and can be caught partway.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val splash = activity.supportFragmentManager.findFragmentByTag("SplashFragment") as SplashFragment
        // A negative translationX means the left door has started sliding left, so the animation
        // is running.
        idleUntil("the doors move") { splash.binding.constraintDoorLeft.translationX < 0f }
        // The fragment container stays visible while the splash fragment is still attached.
        assertEquals(View.VISIBLE, activity.binding.fragmentContainer.visibility)
        // Stopped midway, the splash is back at its start pose; started again, it plays anew.
        controller.pause().stop()
        with(splash.binding) {
            assertEquals(listOf(0f, 0f, 0f), listOf(imgText.translationY, constraintDoorLeft.translationX, constraintDoorRight.translationX))
        }
        // After the restart the animation plays from its start pose, and the splash removes itself
        // when it ends.
        controller.start().resume()
        idleUntil("the splash is removed") { activity.supportFragmentManager.findFragmentByTag("SplashFragment") == null }
        // The container is hidden once the splash fragment is gone.
        assertEquals(View.GONE, activity.binding.fragmentContainer.visibility)
    }

    @Test
    fun listShowsEveryGunInFileOrderWithTheLockedOnesMarked() {
        val screen = MainScreen()
        // The adapter holds the guns in the same order as the loaded list, compared by name.
        assertEquals(guns.map { it.name }, screen.activity.gunAdapter.items.map { it.name })
        // The loop below checks both the locked and the free case only if the list has at least
        // one priced gun and one free gun.
        assertTrue(guns.any { it.price > 0 } && guns.any { it.price == 0 })
        guns.forEachIndexed { position, gun ->
            val row = screen.row(position)
            assertEquals(gun.name, row.tvName.text.toString())
            // The lock icon and the overlay share one visibility: VISIBLE when the price is above
            // zero, GONE otherwise. The gun's name serves as the assertion message.
            val locked = if (gun.price > 0) View.VISIBLE else View.GONE
            assertEquals(gun.name, listOf(locked, locked), listOf(row.imgLock.visibility, row.imgOverlay.visibility))
        }
    }

    @Test
    fun menuShowsTheGroupNames() {
        // Menu labels are each group pair's first value, in group order.
        assertEquals(groups.map { it.first }, MainScreen().menuItems.map { it.tvContent.text.toString() })
    }

    @Test
    fun choosingAGroupScrollsToItsFirstGunAndIsReadBackAfterARestart() {
        val screen = MainScreen()
        // This is the index of the first gun in group 1. Choosing group 1 should bring this row to
        // the top of the list.
        val first = guns.indexOfFirst { it.group == 1 }
        screen.menuItems[1].root.performClick()
        idleUntil("the list scrolls to group 1") { screen.firstVisible() == first }
        // The new screen still shows menu item 1 as selected, so the chosen group was stored.
        val again = screen.restart()
        assertTrue(again.menuItems[1].root.isSelected)
        idleUntil("the list scrolls to group 1 again") { again.firstVisible() == first }
    }

    @Test
    fun scrollingToAnotherGroupMovesTheMenuWithoutScrollingBack() {
        val screen = MainScreen()
        // A one-pixel scroll stands for a user scroll. Waiting for scrollingToType to clear keeps
        // the later jump from being taken as a menu-driven scroll.
        screen.binding.rvGuns.smoothScrollBy(0, 1)
        idleUntil("the first scroll settles") { !screen.activity.scrollingToType }
        val first = guns.indexOfFirst { it.group == 1 }
        // The list jumps straight to group 1 without going through the menu. The menu must follow,
        // and the list must not be pulled back to group 0.
        screen.activity.layoutManager.scrollToPositionWithOffset(first, 0)
        idleUntil("the menu follows the list") { screen.binding.weaponTypeMenu.selectedMenuItem == 1 }
        idleUntil("nothing scrolls back") { screen.firstVisible() == first }
        // A menu change that follows the list leaves the stored selectedType at 0.
        assertEquals(0, screen.activity.gunViewModel.gunRepository.selectedType)
    }

    @Test
    fun losingTheNetworkShowsTheWarningAndGettingItBackClosesIt() {
        val screen = MainScreen()
        val dialog = { screen.activity.supportFragmentManager.findFragmentByTag("NetworkWarningDialog") }
        assertNull(dialog())
        // With the network off, the warning dialog is added under its tag and shown.
        setNetwork(false)
        idleUntil("the warning shows") { (dialog() as NetworkWarningDialog?)?.dialog?.isShowing == true }
        setNetwork(true)
        // Getting the network back removes the dialog fragment entirely, not just its window.
        idleUntil("the warning closes") { dialog() == null }
    }
}
