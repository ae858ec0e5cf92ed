package com.obvofen.zqx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the app in Robolectric with the backend stand-in; launches, agrees,
 * then prints the main screen's tabs and texts and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * A hidden view drops its whole subtree. Buttons and other TextView subclasses count as text,
     * and any other leaf adds nothing.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        // standIn is read only for its side effect; the value printed is the api.adHubUrl system
        // property.
        println("backend stand-in: ${StartTest.standIn.let { System.getProperty("api.adHubUrl") }}")
        val main = StartTest.main(StartTest.launch())
        val root = main.window.decorView
        println("screen: ${main.javaClass.simpleName}")
        println("tabs: ${StartTest.tabs(main)}")
        println("texts: ${texts(root)}")
        // Screenshot errors, such as a zero-sized root or a missing target directory, are printed
        // rather than failing the run.
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onSuccess { println("screenshot: target/start-screen.png") }.onFailure { println("no screenshot: $it") }
    }
}
