// The README's start command: with the stand-in backend up, Robolectric (the device stand-in in
// Device) starts the app's launcher activity, lets the splash open the next screen, then prints
// what that screen shows and saves a screenshot of it in target/. Not a test of the app.
package com.garbeno.stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.garbeno.abssstations.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        println("Backend stand-in: ${Device.backend.baseUrl}")
        val screen = Device.launch()
        val start = System.currentTimeMillis()
        Device.waitUntil { System.currentTimeMillis() - start > 3000 }
        println("Screen: ${screen.javaClass.simpleName}")
        screen.findViewById<View>(R.id.topView)?.let { println("Top bar: ${Device.texts(it).filter(String::isNotBlank)}") }
        screen.findViewById<View>(R.id.arBottomView)?.let { println("Tabs: ${Device.texts(it)}") }
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/main-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
