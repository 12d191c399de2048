/*
 * Shows a tract tool and acts as the settings sheet's Host. Loading runs as a chain: loadTool sets
 * the primary and parallel languages, and updateVisibleLocales downloads their translations and
 * keeps those downloaded as the visible locales. Choosing a visible locale makes it the active
 * one, and each active locale loads its manifest into the pager adapter. Page events come back
 * through PageController.Callbacks: they can save a follow-up, jump to the page that listens for
 * an id, open a modal in TractModalActivity or show a tip sheet.
 */
package org.bridedor.godtools.tract.activity

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import kotlinx.coroutines.launch
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.base.tool.EXTRA_SHOW_TIPS
import org.bridedor.godtools.base.tool.EXTRA_TOOL
import org.bridedor.godtools.base.tool.service.ManifestManager
import org.bridedor.godtools.db.room.entity.FollowupEntity
import org.bridedor.godtools.download.manager.GodToolsDownloadManager
import org.bridedor.godtools.model.Tool
import org.bridedor.godtools.sync.GodToolsSyncService
import org.bridedor.godtools.sync.work.scheduleSyncFollowupWork
import org.bridedor.godtools.sync.work.scheduleSyncToolSharesWork
import org.bridedor.godtools.tool.settings.ToolSettingsSheetDialogFragment
import org.bridedor.godtools.tract.adapter.ManifestPagerAdapter
import org.bridedor.godtools.tract.databinding.TractActivityBinding
import org.bridedor.godtools.tract.ui.controller.PageController
import org.bridedor.godtools.tract.ui.tips.TipBottomSheetDialogFragment
import org.bridedor.godtools.tutorial.PageSet
import org.bridedor.godtools.tutorial.activity.TutorialActivity
import org.bridedor.godtools.xml.model.Manifest
import org.bridedor.godtools.xml.model.tips.Tip
import org.bridedor.godtools.xml.model.tract.TractPage
import org.fenvivex.godtools.android.BR
import org.fenvivex.godtools.android.R
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * A tract: its pages in a pager, in the languages it was opened with, with a toggle between them
 * when two of them are downloaded, its tips when they are on, and its settings sheet.
 */
class TractActivity :
    Hilt_TractActivity<TractActivityBinding>(),
    PageController.Callbacks,
    ToolSettingsSheetDialogFragment.Host {
    lateinit var dao: GodToolsDao
    lateinit var settings: Settings
    lateinit var manifestManager: ManifestManager
    lateinit var pagerAdapterFactory: ManifestPagerAdapter.Factory
    lateinit var syncService: GodToolsSyncService
    lateinit var downloadManager: GodToolsDownloadManager

    /**
     * The manifest of the active locale, or null while none is loaded or none was found.
     */
    val manifest = MutableLiveData<Manifest?>(null)
    val activeLocale = MutableLiveData<Locale>()
    val visibleLocales = MutableLiveData<List<Locale>>(emptyList())
    override val activeManifest: LiveData<Manifest?> get() = manifest
    override val primaryLanguage = MutableLiveData<Locale>()
    override val parallelLanguage = MutableLiveData<Locale?>(null)
    /**
     * Lazy because dao is set after construction; the flow is only read once the sheet observes
     * it.
     */
    override val availableLanguages by lazy { dao.getLanguagesFlow().asLiveData() }
    override val canScreenShare = MutableLiveData(false)
    /**
     * Lazy so the intent extra is read on first use rather than during construction, when the
     * activity has no intent yet.
     */
    override val showTips by lazy { MutableLiveData(intent.getBooleanExtra(EXTRA_SHOW_TIPS, false)) }

    private lateinit var pagerAdapter: ManifestPagerAdapter

    override fun onCreateBinding(): TractActivityBinding = DataBindingUtil.inflate(layoutInflater, R.layout.tract_activity, null, false)

    override fun onBindingChanged() {
        binding.lifecycleOwner = this
        binding.setVariable(BR.manifest, manifest)
        binding.setVariable(BR.toolState, toolState)
        binding.setVariable(BR.loadingProgress, loadingProgress)
        binding.setActiveLocale(activeLocale)
        binding.setVisibleLocales(visibleLocales)
        setSupportActionBar(binding.appbar)
        // The adapter must exist before the activeLocale and showTips observers below, since both
        // use it.
        pagerAdapter = pagerAdapterFactory.create(this).also { it.callbacks = this }
        binding.pages.adapter = pagerAdapter
        setupLanguageToggle()
        // Every change of the active locale reloads the manifest; updateVisibleLocales and the
        // language tabs are what set it.
        activeLocale.observe(this) { loadManifest(it) }
        showTips.observe(this) { pagerAdapter.enableTips = it }
        lifecycleScope.launch { loadTool() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tract_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The tag lets the fragment manager tell the settings sheet apart from the tip sheet.
        R.id.action_settings -> true.also { ToolSettingsSheetDialogFragment().show(supportFragmentManager, TAG_SETTINGS) }
        else -> super.onOptionsItemSelected(item)
    }

    private val languageToggle get() = binding.languageToggle

    private fun setupLanguageToggle() {
        visibleLocales.observe(this) { locales ->
            languageToggle.removeAllTabs()
            // Tabs are rebuilt from scratch for each change. Each shows the locale's name in that
            // locale, and the tab of the active locale is added selected.
            locales.forEach { languageToggle.addTab(languageToggle.newTab().setText(it.getDisplayName(it)).setTag(it), it == activeLocale.value) }
        }
        languageToggle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val locale = tab.tag as? Locale ?: return
                // Setting the same locale again would reload the manifest, so a rebuilt or
                // reselected tab for the active locale changes nothing.
                if (activeLocale.value != locale) activeLocale.value = locale
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    private suspend fun loadTool() {
        val tool = findTool(dao, Tool.Type.TRACT) ?: return
        canScreenShare.value = !tool.isScreenShareDisabled
        // With languages [en, fr], primary is en and parallel fr. With [en], there is no parallel
        // language. With an empty list, the primary language setting is used.
        val locales = languages.ifEmpty { listOf(settings.primaryLanguage) }
        primaryLanguage.value = locales.first()
        parallelLanguage.value = locales.getOrNull(1)
        updateVisibleLocales()
    }

    // the chosen languages that have a downloaded translation, once those not on the device yet
    // are downloaded; the active one stays if it is one
    private suspend fun updateVisibleLocales() {
        // distinct drops a parallel language equal to the primary one, so [en, en] becomes [en].
        val locales = listOfNotNull(primaryLanguage.value, parallelLanguage.value).distinct()
        tool?.let {
            showDownloadProgress(downloadManager, it, locales)
            syncService.downloadTranslations(it, locales)
        }
        val translations = dao.getTranslations().filter { it.toolCode == tool && it.languageCode in locales }
        // Keeps the chosen order. With [en, fr] and only fr downloaded, fr is the only visible
        // locale and becomes active.
        val downloaded = locales.filter { locale -> translations.any { it.languageCode == locale && it.isDownloaded } }
        when {
            downloaded.isNotEmpty() -> {
                visibleLocales.value = downloaded
                if (activeLocale.value !in downloaded) activeLocale.value = downloaded.first()
            }
            // Translations that exist but are not downloaded mean offline; no translation at all
            // means not found.
            translations.isNotEmpty() -> toolState.value = ToolState.OFFLINE
            else -> toolState.value = ToolState.NOT_FOUND
        }
    }

    // region ToolSettingsSheetDialogFragment.Host
    override fun shareTool() {
        val code = tool ?: return
        // Falls back to the primary language setting while no locale is active.
        val link = getString(R.string.tool_share_link, (activeLocale.value ?: settings.primaryLanguage).toLanguageTag(), code)
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
        // The share is recorded once the chooser opens, whether or not a target is then picked.
        lifecycleScope.launch {
            dao.updateToolPendingShares(code)
            scheduleSyncToolSharesWork()
        }
    }

    override fun startScreenShare() {
        // Primary first, then parallel when there is one.
        val languages = listOfNotNull(primaryLanguage.value, parallelLanguage.value).map { it.toLanguageTag() }
        startActivity(TutorialActivity.intent(this, PageSet.LIVE_SHARE, tool, *languages.toTypedArray()))
    }

    override fun toggleTips() {
        // A missing value counts as off, so the first toggle turns tips on.
        showTips.value = showTips.value != true
    }

    override fun setLanguages(primary: Locale, parallel: Locale?) {
        primaryLanguage.value = primary
        parallelLanguage.value = parallel
        // The visible locales, and possibly the active one, are worked out again for the new pair.
        lifecycleScope.launch { updateVisibleLocales() }
    }
    // endregion ToolSettingsSheetDialogFragment.Host

    private fun loadManifest(locale: Locale) {
        // Without a tool code there is nothing to load, and the state is left as it is.
        val code = tool ?: return
        toolState.value = ToolState.LOADING
        lifecycleScope.launch {
            val manifest = manifestManager.getLatestPublishedManifest(code, locale)
            this@TractActivity.manifest.value = manifest
            pagerAdapter.manifest = manifest
            // The LiveData, the pager adapter and the state all move together once the manifest is
            // read.
            toolState.value = if (manifest != null) ToolState.LOADED else ToolState.OFFLINE
        }
    }

    // region PageController.Callbacks
    override fun goToNextPage() {
        binding.pages.currentItem = binding.pages.currentItem + 1
    }

    override fun onEvent(event: Event) {
        // Events that arrive before a manifest is loaded are ignored.
        val manifest = manifest.value ?: return
        // A follow-up is saved in the manifest's locale, or in the primary language setting when
        // the manifest has none.
        if (Event.Id.FOLLOWUP in event.ids) saveFollowup(event.fields, manifest.locale ?: settings.primaryLanguage)
        // Each id that some page or card listens to moves the pager, so with several matching ids
        // the last one decides the page shown.
        for (id in event.ids) {
            val page = manifest.tractPages.firstOrNull { id in it.listeners }
                ?: manifest.tractPages.firstOrNull { page -> page.cards.any { id in it.listeners } }
                ?: continue
            binding.pages.currentItem = page.position
            // Null when that page's controller is not instantiated, in which case only the pager
            // moves.
            pagerAdapter.pageController(page.position)?.showContent(id)
        }
    }

    private fun saveFollowup(fields: Map<String, String>, locale: Locale) {
        // Both email and a numeric destination are required: "12" becomes 12, while "abc" or a
        // missing field drops the follow-up. The name is optional.
        val email = fields[FIELD_EMAIL] ?: return
        val destination = fields[FIELD_DESTINATION]?.toLongOrNull() ?: return
        lifecycleScope.launch {
            dao.insertFollowup(FollowupEntity(destination = destination, name = fields[FIELD_NAME], email = email, language = locale))
            scheduleSyncFollowupWork()
        }
    }

    override fun showModal(page: TractPage, modalId: String) {
        // TractModalActivity finishes at once unless the tool and locale extras are present and
        // the page and modal ids match the manifest.
        startActivity(
            Intent(this, TractModalActivity::class.java)
                .putExtra(EXTRA_TOOL, tool)
                .putExtra(TractModalActivity.EXTRA_LOCALE, activeLocale.value?.toLanguageTag())
                .putExtra(TractModalActivity.EXTRA_PAGE, page.position)
                .putExtra(TractModalActivity.EXTRA_MODAL, modalId),
        )
    }

    override fun showTip(tip: Tip) {
        val code = tool ?: return
        // A tip is only shown when its manifest has a locale.
        val locale = tip.manifest.locale ?: return
        TipBottomSheetDialogFragment.newInstance(code, locale, tip.id).show(supportFragmentManager, TAG_TIP)
    }
    // endregion PageController.Callbacks

    companion object {
        private const val TAG_SETTINGS = "settings"
        private const val TAG_TIP = "tip"
        /**
         * Keys read from an event's fields by saveFollowup.
         */
        const val FIELD_NAME = "name"
        const val FIELD_EMAIL = "email"
        const val FIELD_DESTINATION = "destination_id"
    }
}
