package com.bradefen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.StandIn
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (not a test; surefire runs it only when it is named with -Dtest=StartRun):
 * starts the backend stand-in on 127.0.0.1 with the data file that the property `bradefen.data` names
 * (stubs/backend/example-data.json by default), launches the manifest's launcher activity under Robolectric
 * with the manifest's application class, and leaves a PNG of the first screen and its visible texts in
 * target/start/ (first-screen.png, first-screen.txt); the texts are printed too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val standIn = StandIn.start(app, System.getProperty("bradefen.data", "../stubs/backend/example-data.json"))
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            val screens = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            val out = File("target/start").apply { mkdirs() }
            val root = screens.first()
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            screens.forEach { it.draw(canvas) }
            File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            val texts = screens.flatMap { visibleTexts(it) }
            File(out, "first-screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
            println("First screen of ${launcher.name} (${out.absolutePath}/first-screen.png):")
            texts.forEach { println("  $it") }
        } finally {
            standIn.stop()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
