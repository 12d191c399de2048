/*
 * Tests what the app syncs with a local content server: refreshing the dashboard, languages and
 * attachments, and sending shares and followups. It also covers keeping a followup after a failed
 * send and turning a favourite tool into a launcher shortcut. Each test starts its own server and
 * points the app's API base URL at it in init. The dashboard starts lazily, on a test's first use
 * of main. openKgp refreshes from the server, opens the KGP tract and waits until it is loaded,
 * and settings() opens that tract's settings sheet. The server is stopped after each test.
 */
package org.bridedor.godtools.sync

import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.bridedor.godtools.DaggerGodToolsApplication_HiltComponents_SingletonC
import org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState
import org.bridedor.godtools.descendants
import org.bridedor.godtools.pull
import org.bridedor.godtools.refreshAllTools
import org.bridedor.godtools.tool.settings.ToolSettingsSheetDialogFragment
import org.bridedor.godtools.tract.activity.TractActivity
import org.bridedor.godtools.ui.tools.ToolsAdapter
import org.bridedor.godtools.startDashboard
import org.bridedor.godtools.waitFor
import org.fenvivex.godtools.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class SyncTest {
    private val server = ContentServer.start(0, ContentServer.DEFAULT_DATA)
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()
        as DaggerGodToolsApplication_HiltComponents_SingletonC
    private val dao = component.dao()

    init {
        // Set before the dashboard starts, so its first loads already use this server.
        runBlocking { component.settings().setApiBaseUrl(server.url) }
    }

    @After
    fun stopServer() = server.stop()

    private val main by lazy { startDashboard() }

    /**
     * Gives an empty list until the dashboard's first RecyclerView is there, so waitFor can keep
     * polling without a null.
     */
    private fun cards() = main.findViewById<View>(R.id.frame)!!.descendants().filterIsInstance<RecyclerView>().firstOrNull()
        ?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()

    /**
     * Only shown TextViews count, so text inside collapsed or hidden views does not match.
     */
    private fun View.text(text: String) = descendants().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    // the dashboard is refreshed from the server first, as a user pulls it
    private fun openKgp(): TractActivity {
        main.refreshAllTools()
        waitFor { cards().firstOrNull { it.text("KGP") != null }?.performClick() == true }
        // Returns only after the tract reaches LOADED, so callers can use its pages straight away.
        return Robolectric.buildActivity(TractActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            .also { tract -> waitFor { tract.toolState.value == ToolState.LOADED } }
    }

    private fun TractActivity.settings(): View {
        // Opens the sheet through the menu item. The sheet is found by its "settings" tag.
        shadowOf(this).clickMenuItem(R.id.action_settings)
        lateinit var sheet: ToolSettingsSheetDialogFragment
        // The sheet is captured inside the waitFor and counts only once its view exists. After
        // that, requireView cannot throw.
        waitFor { (supportFragmentManager.findFragmentByTag("settings") as? ToolSettingsSheetDialogFragment)?.also { sheet = it }?.view != null }
        return sheet.requireView()
    }

    @Test
    fun refreshBringsTheServersContentAndKeepsFavourites() {
        // the dashboard starts without a server: the lists stay as stored
        runBlocking { component.settings().setApiBaseUrl(null) }
        // Switches to the All Tools page of the dashboard.
        main.findViewById<View>(R.id.dashboard_page_all_tools)!!.performClick()
        waitFor { cards().size >= 3 }
        cards().first { it.text("Four Laws") != null }.findViewById<View>(R.id.favorite_button)!!.performClick()
        // isAdded is the stored favourite flag, checked in the database rather than on the card.
        waitFor { runBlocking { dao.getTools() }.single { it.code == "fourlaws" }.isAdded }
        val list = main.findViewById<View>(R.id.frame)!!.descendants().filterIsInstance<RecyclerView>().first()
        // Before the refresh, the list holds only the three tools already stored.
        assertEquals(3, list.adapter!!.itemCount)

        // pull to refresh with the server set: its extra tools show, the favourite stays
        runBlocking { component.settings().setApiBaseUrl(server.url) }
        val refresh = main.findViewById<View>(R.id.frame)!!.descendants().filterIsInstance<SwipeRefreshLayout>().first()
        refresh.pull()
        // Waits for both the new tool in the adapter and the end of the refresh indicator.
        waitFor { (list.adapter as ToolsAdapter).tools.any { it.name == "Stories of Hope" } && !refresh.isRefreshing }
        // Five tools after the refresh. The favourite set before it is still stored.
        assertEquals(5, list.adapter!!.itemCount)
        assertTrue(runBlocking { dao.getTools() }.single { it.code == "fourlaws" }.isAdded)
        // The refresh also stores Spanish. Tags are sorted so the check does not depend on storage
        // order.
        assertEquals(listOf("en", "es"), runBlocking { dao.getLanguages() }.map { it.code.toLanguageTag() }.sorted())
        // The banner file of the new tool is fetched after the refresh, so it is waited for
        // separately.
        waitFor { runBlocking { dao.getAttachments() }.single { it.filename == "stories-banner.png" }.isDownloaded }
    }

    @Test
    fun parallelLanguageFromTheSettingsSheetShowsTheToggle() {
        val tract = openKgp()
        // Spanish arrives with the refresh in openKgp.
        waitFor { runBlocking { dao.getLanguages() }.size == 2 }
        val toggle = tract.findViewById<TabLayout>(R.id.language_toggle)!!
        // Without a parallel language, the toggle takes space but is not shown.
        assertEquals(View.INVISIBLE, toggle.visibility)

        val parallel = tract.settings().findViewById<android.widget.AutoCompleteTextView>(R.id.language_parallel_dropdown)!!
        // The dropdown must list its three entries before one is picked.
        waitFor { parallel.adapter?.count == 3 }
        parallel.listSelection = 2
        // Fires the item listener for position 2 with null parent and view. This is the listener a
        // tap on that entry would call.
        parallel.onItemClickListener!!.onItemClick(null, null, 2, 2)

        // the Spanish translation comes down, and the toggle switches the pages' language
        waitFor { toggle.visibility == View.VISIBLE && toggle.tabCount == 2 }
        toggle.getTabAt(1)!!.select()
        waitFor { tract.findViewById<View>(R.id.pages)!!.text("Dios te ama") != null }
    }

    @Test
    fun sharesAndFollowupsReachTheServerAndLeaveStorage() {
        val tract = openKgp()
        val sheet = tract.settings()
        // The click goes to the background view in the Share text's parent row, retried until that
        // row is shown.
        waitFor { (sheet.text("Share")?.parent as? ViewGroup)?.findViewById<View>(R.id.background)?.performClick() == true }
        // The server records the share body, which names the tool's code in quotes.
        waitFor { server.shares.size == 1 }
        assertTrue(server.shares.single().contains("\"kgp\""))
        // After the share, the stored counts for kgp agree with each other and read 1201.
        waitFor { runBlocking { dao.getTools() }.single { it.code == "kgp" }.let { it.totalShares == it.shares && it.shares == 1201 } }

        // kgp's form stores a followup, which the background work sends
        sendFollowupForm(tract)
        // A followup sent by the background work is recorded by the server and removed from the
        // database.
        waitFor { server.followups.size == 1 && runBlocking { dao.getFollowups() }.isEmpty() }
        assertTrue(server.followups.single().contains("ann@example.org"))
    }

    @Test
    fun failedSendKeepsTheFollowupForTheRetry() {
        // Touching main starts the dashboard, and so the app's start, before the server goes away.
        main
        server.stop()
        runBlocking { dao.insertFollowup(followup()) }
        // With no server, syncFollowups returns false and the stored followup is left for a later
        // try.
        assertEquals(false, runBlocking { component.followupSyncTasks().syncFollowups() })
        assertEquals(1, runBlocking { dao.getFollowups() }.size)
    }

    @Test
    fun favouritesBecomeShortcuts() {
        main.findViewById<View>(R.id.dashboard_page_all_tools)!!.performClick()
        waitFor { cards().size >= 3 }
        cards().first { it.text("KGP") != null }.findViewById<View>(R.id.favorite_button)!!.performClick()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        // Marking KGP as a favourite leaves exactly one dynamic shortcut, with the tool's code as
        // its id.
        waitFor { shortcuts.dynamicShortcuts.map { it.id } == listOf("kgp") }
        assertEquals(TractActivity::class.java.name, shortcuts.dynamicShortcuts.single().intent!!.component!!.className)
        // A second click removes the favourite and, with it, the shortcut.
        cards().first { it.text("KGP") != null }.findViewById<View>(R.id.favorite_button)!!.performClick()
        waitFor { shortcuts.dynamicShortcuts.isEmpty() }
    }

    /**
     * Starts at the matching shown text and walks up its parents to the first clickable view,
     * which may be the text itself. It retries until that view takes the click.
     */
    private fun View.click(text: String) = waitFor { text(text)?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v.isClickable } }?.performClick() == true }

    /**
     * Follows KGP's cards to the form on the second page, fills in the email field and sends the
     * form.
     */
    private fun sendFollowupForm(tract: TractActivity) {
        val pages = tract.findViewById<View>(R.id.pages)!!
        pages.click("His love")
        pages.click("Go to the answer")
        pages.click("Stay in touch")
        pages.descendants().filterIsInstance<com.google.android.material.textfield.TextInputLayout>().first { it.hint == "Email" }
            .editText!!.setText("ann@example.org")
        pages.click("Send")
    }

    /**
     * A stored followup with fixed values, used where the send is expected to fail.
     */
    private fun followup() = org.bridedor.godtools.db.room.entity.FollowupEntity(
        destination = 1, name = "Ann", email = "ann@example.org", language = java.util.Locale.ENGLISH,
    )
}
