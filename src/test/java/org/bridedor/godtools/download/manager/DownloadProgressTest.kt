/*
 * Robolectric tests that follow one tool's download progress while a translation archive is held
 * half sent. The progress is checked on the dashboard card, on the details page and on the tract's
 * loading bar. A content server holds the data. A second local HTTP server passes each request on
 * to it, sends only the first half of any translations/ body, and then blocks on the latch. The
 * init block points the app's API base URL at this second server before a test first touches the
 * lazy dashboard, so the app's requests pass through it. Each test waits until the bars read half
 * the archive, then either releases the rest or stops the server. After each test, stopServers
 * releases the latch and stops both servers.
 */
package org.bridedor.godtools.download.manager

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import contentserver.ContentServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.bridedor.godtools.DaggerGodToolsApplication_HiltComponents_SingletonC
import org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState
import org.bridedor.godtools.descendants
import org.bridedor.godtools.refreshAllTools
import org.bridedor.godtools.startDashboard
import org.bridedor.godtools.tract.activity.TractActivity
import org.bridedor.godtools.waitFor
import org.fenvivex.godtools.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class DownloadProgressTest {
    private val server = ContentServer.start(0, ContentServer.DEFAULT_DATA)
    /**
     * One countDown frees every translation response waiting on it. A test or stopServers does the
     * count down.
     */
    private val release = CountDownLatch(1)

    // serves the content server's files, and a translation archive's first half at once and its
    // rest once released
    private val slowServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The handler can block on the latch for up to 60 seconds, so each exchange runs on a pool
        // thread. Without the pool, one held archive could stall the other requests.
        executor = Executors.newCachedThreadPool()
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // The whole file is read from the content server into memory before anything is
            // answered. The request path, without its leading slash, is added to server.url.
            val body = try {
                // a new connection each time: a kept one may lead to an earlier test's server on the same port
                URI(server.url + path.removePrefix("/")).toURL().openConnection().apply { setRequestProperty("Connection", "close") }
                    .getInputStream().use { it.readBytes() }
            } catch (e: IOException) {
                // Any IOException, including a missing file on the content server, becomes a 404
                // with no body, since -1 means no response body.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            // The full length goes out in the header before any bytes. This lets the client know
            // the total while only half has arrived, which is why a bar's max can equal
            // archiveSize.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { out ->
                if (path.startsWith("/translations/")) {
                    // For a 1001-byte archive, this writes bytes 0 to 499 (1001 / 2 = 500). The
                    // second write sends the remaining 501 bytes from offset 500.
                    out.write(body, 0, body.size / 2)
                    out.flush()
                    // The result of the wait is ignored. If 60 seconds pass without a release, the
                    // second half is sent anyway.
                    release.await(60, TimeUnit.SECONDS)
                    out.write(body, body.size / 2, body.size - body.size / 2)
                } else {
                    out.write(body)
                }
            }
        }
        // The server starts while the property is built, so init can read the port that was bound
        // for port 0.
        start()
    }
    private val component = (RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>)
        .generatedComponent() as DaggerGodToolsApplication_HiltComponents_SingletonC

    init {
        // Uses the port the system chose for the second server, not the content server's port.
        runBlocking { component.settings().setApiBaseUrl("http://127.0.0.1:${slowServer.address.port}/") }
    }

    @After
    fun stopServers() {
        // Counting down first lets a handler still waiting in await finish. Otherwise it could sit
        // there until its 60 seconds run out.
        release.countDown()
        // A delay of 0 stops the server without waiting for open exchanges to end.
        slowServer.stop(0)
        server.stop()
    }

    /**
     * Lazy, so the dashboard only starts once a test uses it, after init has set the base URL.
     */
    private val main by lazy { startDashboard() }
    /**
     * The expected total for the progress bars, taken from the file's length on disk.
     */
    private val archiveSize = java.io.File(ContentServer.DEFAULT_DATA, "translations/stories-en.zip").length().toInt()

    private fun frame() = main.findViewById<View>(R.id.frame)!!

    // the dashboard's card of the tool that the tests download, once the refresh brings it
    private fun storiesCard(): View? {
        // Returns null until the dashboard's first RecyclerView exists under the frame.
        val list = frame().descendants().filterIsInstance<RecyclerView>().firstOrNull() ?: return null
        // Only the list's attached children are searched, so the card is found once it is laid
        // out.
        return (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { card -> card.descendants().any { it is TextView && it.text.toString() == "Stories of Hope" } }
    }

    /**
     * Builds the tract from the intent the dashboard started last. Robolectric's
     * nextStartedActivity takes that intent off the queue.
     */
    private fun openTract() = Robolectric.buildActivity(TractActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

    /**
     * Half means the progress matches the first write, archiveSize / 2, while the max is the full
     * length from the header.
     */
    private fun ProgressBar.showsHalf() = visibility == View.VISIBLE && progress == archiveSize / 2 && max == archiveSize

    @Test
    fun cardAndToolScreenShowTheDownloadUntilItIsStored() {
        // The refresh brings the tool's card from the server.
        main.refreshAllTools()
        // Retried until the card exists and takes the click.
        waitFor { storiesCard()?.performClick() == true }
        val tract = openTract()
        // A function rather than a value, so each check finds the bar inside the card as it is
        // shown at that moment.
        val cardProgress = { storiesCard()!!.descendants().filterIsInstance<ProgressBar>().single() }
        val loadingProgress = tract.findViewById<ProgressBar>(R.id.loading_progress)!!
        // Both bars must show the same half-written state before the rest is released.
        waitFor { cardProgress().showsHalf() && loadingProgress.showsHalf() }

        // Sends the second half. The tool then loads, and the card's bar hides once the archive is
        // stored.
        release.countDown()
        waitFor { tract.toolState.value == ToolState.LOADED }
        waitFor { cardProgress().visibility == View.GONE }
    }

    @Test
    fun detailsShowTheDownloadAndAFailedOneLeavesNoProgress() {
        main.refreshAllTools()
        waitFor { storiesCard()?.findViewById<View>(R.id.details_button)?.performClick() == true }
        waitFor { frame().findViewById<View>(R.id.open_button)?.isShown == true }
        frame().findViewById<View>(R.id.open_button)!!.performClick()
        val tract = openTract()
        // the details page's own progress bar, under its banner
        val detailsProgress = {
            (frame().findViewById<View>(R.id.image_banner)!!.parent as ViewGroup).let { banner ->
                (0 until banner.childCount).map(banner::getChildAt).filterIsInstance<ProgressBar>().single()
            }
        }
        waitFor { detailsProgress().showsHalf() }

        // Stopping the server mid-response cuts the download off. The tract should then go OFFLINE
        // and no bar should remain visible.
        slowServer.stop(0)
        waitFor { tract.toolState.value == ToolState.OFFLINE }
        waitFor { detailsProgress().visibility == View.GONE }
        assertEquals(View.GONE, tract.findViewById<View>(R.id.loading_progress)!!.visibility)
    }
}
