/*
 * Starts MainScreen and prints each weapon-type menu label and each gun in the adapter, marking
 * the ones the view model reports locked. It then draws the decor view into a bitmap and writes it
 * out as a PNG. NATIVE graphics mode is what makes the drawn bitmap hold real pixels.
 */
package com.taltenia.gun_sound.component.main

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (mvn -B test -Dtest=AppStart): starts the app from its launcher
 * activity, runs it until the splash has ended, prints what the main screen shows and saves it
 * as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val screen = MainScreen()
        println("Weapon types: " + screen.menuItems.joinToString { it.tvContent.text })
        screen.activity.gunAdapter.items.forEach {
            println("  " + it.name + if (screen.activity.gunViewModel.isGunLocked(it)) " (locked)" else "")
        }
        // Scrolls back to the top and waits until row 0 is fully visible with its image set, so
        // the screenshot shows the first thumbnails.
        screen.binding.rvGuns.scrollToPosition(0)
        MainScreen.idleUntil("the top of the list and its thumbs") {
            screen.firstVisible() == 0 && screen.row(0).imgGun.drawable != null
        }
        val root = screen.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/main-screen.png")
        // PNG is lossless, so the quality argument 100 has no effect; the relative path resolves
        // against the working directory.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }
}
