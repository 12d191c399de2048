/*
 * Robolectric tests that drive the article tool against a local content server. The init block
 * points the settings' API URL at the server before the lazily started dashboard syncs from it.
 * Two tests walk the user's path from a dashboard refresh through the categories screen to an
 * article list and page; the third drives the article import and cleanup through the app's storage
 * directly. The Hilt singleton component, taken from the test application, gives access to
 * settings, storage and the article manager.
 */
package org.bridedor.godtools.article

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.bridedor.godtools.DaggerGodToolsApplication_HiltComponents_SingletonC
import org.bridedor.godtools.article.activity.ArticlesActivity
import org.bridedor.godtools.article.activity.CategoriesActivity
import org.bridedor.godtools.article.aem.activity.AemArticleActivity
import org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState
import org.bridedor.godtools.descendants
import org.bridedor.godtools.refreshAllTools
import org.bridedor.godtools.startDashboard
import org.bridedor.godtools.waitFor
import org.fenvivex.godtools.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class ArticleToolTest {
    /**
     * Port 0 lets the server take any free port; its URL is read from it afterwards.
     */
    private val server = ContentServer.start(0, ContentServer.DEFAULT_DATA)
    private val component = (RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>)
        .generatedComponent() as DaggerGodToolsApplication_HiltComponents_SingletonC

    init {
        // This blocks until the URL is stored, so the dashboard, started later through main, syncs
        // from this server.
        runBlocking { component.settings().setApiBaseUrl(server.url) }
    }

    /**
     * Runs after each test, so no server outlives its test.
     */
    @After
    fun stopServer() = server.stop()

    /**
     * Lazy, so the dashboard starts only when a test first touches main, after the API URL is set.
     */
    private val main by lazy { startDashboard() }

    /**
     * Gives the children the first RecyclerView has attached, in view order, or an empty list when
     * there is none.
     */
    private fun View.items() = descendants().filterIsInstance<RecyclerView>().firstOrNull()?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()

    private fun View.text(text: String) = descendants().firstOrNull { it is TextView && it.text.toString() == text }

    /**
     * Fails first if the intent targets a class other than the expected one, then builds that
     * activity from it.
     */
    private fun <A : Activity> start(activity: Class<A>, intent: Intent): A {
        assertEquals(activity.name, intent.component!!.className)
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    private fun Activity.frame() = findViewById<View>(R.id.frame)!!

    // the app's start: after a refresh, the article tool's card opens its categories, and they their articles
    private fun openCategory(label: String): ArticlesActivity {
        main.refreshAllTools()
        // Retried on each pass, as the list fills only after the refresh; the condition is true
        // once the card is found and clicked.
        waitFor {
            // the article tool is the last card: the list scrolls to it
            main.findViewById<View>(R.id.frame)!!.descendants().filterIsInstance<RecyclerView>().firstOrNull()?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            main.findViewById<View>(R.id.frame)!!.items().firstOrNull { it.text("Questions Answered") != null }?.performClick() == true
        }
        // Takes the intent the card click started, so the categories screen is built as it would
        // be launched.
        val categories = start(CategoriesActivity::class.java, shadowOf(main).nextStartedActivity)
        // The server's data holds three categories, so the screen is ready once all three are
        // listed.
        waitFor { categories.toolState.value == ToolState.LOADED && categories.frame().items().size == 3 }
        // Waits until an article is stored, so the category's list is not read before the import
        // ends.
        waitFor { runBlocking { component.dao().getArticle("aem/questions/why-pray") } != null }
        // The category is picked by its label, as a user picks it.
        categories.frame().items().first { it.text(label) != null }.performClick()
        return start(ArticlesActivity::class.java, shadowOf(categories).nextStartedActivity)
            .also { articles -> waitFor { articles.toolState.value == ToolState.LOADED } }
    }

    @Test
    fun categoryListsItsArticlesAndAnArticleOpensItsPage() {
        val articles = openCategory("Faith")
        // Each row's first child is its title, so this checks the titles and their order.
        waitFor { articles.frame().items().mapNotNull { (it as? android.view.ViewGroup)?.getChildAt(0) as? TextView }.map { it.text.toString() } == listOf("What is faith?", "Who is Jesus?") }

        articles.frame().items().first { it.text("Who is Jesus?") != null }.performClick()
        val article = start(AemArticleActivity::class.java, shadowOf(articles).nextStartedActivity)
        // Waits until the web view of the article has been given its page.
        waitFor { article.findViewById<View>(R.id.main_content)?.descendants()?.filterIsInstance<WebView>()?.firstOrNull()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val page = shadowOf(article.findViewById<View>(R.id.main_content)!!.descendants().filterIsInstance<WebView>().first()).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("Jesus is the Son of God"))
    }

    @Test
    fun categoryWithoutArticlesIsEmptyAndStoredArticlesStayWithoutTheServer() {
        val hope = openCategory("Hope")
        // Each call idles the main looper once, so this lets about 200 ms pass for any late item
        // before checking the list is empty.
        repeat(20) { waitFor { true } }
        assertTrue(hope.frame().items().isEmpty())

        server.stop()
        // The server is already stopped, so this screen for the "prayer" category can list
        // articles only from storage.
        val prayer = Robolectric.buildActivity(ArticlesActivity::class.java, Intent(hope.intent).putExtra("category", "prayer")).setup().get()
        waitFor { prayer.frame().items().any { it.text("Why pray?") != null } }
    }

    @Test
    fun importDropsArticlesThatNoImportListsAnyMore() {
        // Touching main starts the dashboard, so the app is running before storage is used.
        main
        val dao = component.dao()
        runBlocking {
            // A manifest with a single AEM import, parsed from inline XML.
            val manifest = org.bridedor.godtools.xml.model.Manifest.parse(
                """<manifest tool="questions" type="article"><aem-imports><aem-import src="aem/questions.json"/></aem-imports></manifest>""".byteInputStream(),
            )
            // The import reports success and stores the articles, so their tags can be read back.
            assertTrue(component.aemArticleManager().importArticles(manifest))
            assertEquals(setOf("faith"), dao.getArticle("aem/questions/who-is-jesus")!!.tags)

            // the import lists one article only now: the others go at the cleanup
            dao.replaceAemImportArticles("aem/questions.json", listOf(dao.getArticle("aem/questions/why-pray")!!))
            // The cleanup drops the articles no import lists, so "who-is-jesus" goes and
            // "why-pray" stays.
            dao.removeOrphanedArticles()
            assertNull(dao.getArticle("aem/questions/who-is-jesus"))
            assertEquals(Uri.parse("aem/questions/why-pray"), dao.getArticle("aem/questions/why-pray")!!.uri)
        }
    }
}
