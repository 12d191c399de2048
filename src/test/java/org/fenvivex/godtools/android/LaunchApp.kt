/*
 * Resolves the activity the package declares as its launcher and runs it. It then prints the shown
 * view tree as indented text and renders the decor view to a PNG. The NATIVE graphics mode lets
 * draw produce real pixels.
 */
package org.fenvivex.godtools.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import contentserver.ContentServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.bridedor.godtools.base.Settings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the content server stand-in on a free port of this machine,
 * points the app at it, starts the launcher activity under Robolectric, prints the visible screen
 * and saves a screenshot of the window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val server = ContentServer.start(0, ContentServer.DEFAULT_DATA)
        runBlocking { Settings(context).setApiBaseUrl(server.url) }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // The !! fails the run if no activity resolves for the launch intent.
        val activityInfo = context.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(activityInfo.name) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Runs posted main-looper tasks so layout is done and the decor view has a size before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        print(root, 0)
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The "screenshot" system property overrides the path; a relative path is resolved against
        // the working directory.
        val file = File(System.getProperty("screenshot", "target/screenshot.png")).absoluteFile
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
        server.stop()
    }

    private fun print(view: View, depth: Int) {
        // Skips views that are not shown, together with their whole subtree.
        if (!view.isShown) return
        // runCatching because getResourceEntryName throws for ids with no resource entry, such as
        // generated ones.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // Two spaces per depth, the class name, then the id and the quoted text when present, e.g.
        // TextView #title "KGP".
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
