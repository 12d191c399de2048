/*
 * Checks that the app's first start imports the bundled tools, language, translations and
 * attachments into the database and into the files directory. It also checks that a later import
 * adds nothing. Both tests first wait in awaitImport for the settings flag that marks the import
 * as done. They then read the results through the DAO and the injected Hilt component.
 */
package org.bridedor.godtools.init.content

import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.bridedor.godtools.DaggerGodToolsApplication_HiltComponents_SingletonC
import org.bridedor.godtools.GodToolsApplication
import org.bridedor.godtools.init.content.task.Tasks
import org.bridedor.godtools.model.Tool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InitialContentImportTest {
    private val app = RuntimeEnvironment.getApplication() as GodToolsApplication
    private val component = app.generatedComponent() as DaggerGodToolsApplication_HiltComponents_SingletonC
    private val dao = component.dao()

    /**
     * Polls the flag every 20 ms. withTimeout throws if the import has not finished within 20
     * seconds.
     */
    private fun awaitImport() = runBlocking {
        withTimeout(20_000) { while (!component.settings().isInitialContentImported()) delay(20) }
    }

    @Test
    fun firstStartImportsTheBundledContentOnce() = runBlocking {
        awaitImport()
        // The bundled set is exactly these four tools, in English only, with one downloaded
        // translation each.
        assertEquals(setOf("kgp", "fourlaws", "satisfied", "teachmetoshare"), dao.getTools().map { it.code }.toSet())
        assertEquals(listOf(Locale.ENGLISH), dao.getLanguages().map { it.code })
        val translations = dao.getTranslations()
        assertEquals(4, translations.size)
        assertTrue(translations.all { it.isDownloaded })
        val files = File(app.filesDir, "resources")
        // Each attachment must be marked downloaded and have its file under filesDir/resources. A
        // null filename throws through `!!`.
        assertTrue(dao.getAttachments().all { it.isDownloaded && File(files, it.filename!!).isFile })
        assertTrue(translations.all { File(files, it.manifestFileName!!).isFile })

        // a later start imports nothing again (a second insert of the tools would fail)
        with(component) { Tasks(app, dao, downloadManager(), jsonApiConverter(), settings(), eventBus()) }.importBundledContent()
        // Still four tools after the second run.
        assertEquals(4, dao.getTools().size)
    }

    @Test
    fun toolsFlowHoldsBundledToolsOfTheTypeWithATranslationInTheLanguage() = runBlocking {
        awaitImport()
        // first() takes only the flow's first emission, which is the current query result.
        val lessons = dao.getToolsFlowByTypeAndLanguage(setOf(Tool.Type.LESSON), Locale.ENGLISH).first()
        assertEquals(listOf("teachmetoshare"), lessons.map { it.code })
        val tracts = dao.getToolsFlowByTypeAndLanguage(setOf(Tool.Type.TRACT), Locale.ENGLISH).first()
        assertEquals(setOf("kgp", "fourlaws", "satisfied"), tracts.map { it.code }.toSet())
        // No bundled tract has a French translation, so the list is empty.
        assertTrue(dao.getToolsFlowByTypeAndLanguage(setOf(Tool.Type.TRACT), Locale.FRENCH).first().isEmpty())
    }
}
