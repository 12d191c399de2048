/*
 * A bottom sheet of tool settings that owns no state of its own: it reads every value from the
 * hosting activity's LiveData and sends every choice back through the Host methods. The action
 * list is rebuilt whenever the tips or screen share flags change. The two language dropdowns are
 * rebuilt whenever the available languages change. Picks in either dropdown go through
 * setLanguages, which keeps the parallel language from equalling the primary one.
 */
package org.bridedor.godtools.tool.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import java.util.Locale
import org.bridedor.godtools.base.tool.databinding.ToolSettingsSheetCallbacks
import org.bridedor.godtools.base.tool.ui.settings.SettingsActionsAdapter
import org.bridedor.godtools.base.tool.ui.settings.SettingsActionsAdapter.SettingsAction
import org.bridedor.godtools.base.ui.fragment.BaseBottomSheetDialogFragment
import org.bridedor.godtools.model.Language
import org.bridedor.godtools.tool.databinding.ToolSettingsSheetBinding
import org.bridedor.godtools.xml.model.Manifest
import org.fenvivex.godtools.android.R

/**
 * The settings of an open tool: its actions (share, screen share where the tool allows it, tips on
 * or off) and its primary and parallel languages, all acting on the screen that shows the tool,
 * its [Host].
 */
class ToolSettingsSheetDialogFragment : BaseBottomSheetDialogFragment<ToolSettingsSheetBinding>(), ToolSettingsSheetCallbacks {
    interface Host {
        val activeManifest: LiveData<Manifest?>
        val primaryLanguage: LiveData<Locale>
        val parallelLanguage: LiveData<Locale?>
        val availableLanguages: LiveData<List<Language>>
        val showTips: LiveData<Boolean>
        val canScreenShare: LiveData<Boolean>
        fun shareTool()
        fun startScreenShare()
        fun toggleTips()
        fun setLanguages(primary: Locale, parallel: Locale?)
    }

    /**
     * Looked up on each use. requireActivity throws when the sheet is detached, and the cast fails
     * when the activity does not implement Host.
     */
    private val host get() = requireActivity() as Host

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ToolSettingsSheetBinding =
        DataBindingUtil.inflate(inflater, R.layout.tool_settings_sheet, container, false)

    override fun onBindingCreated(binding: ToolSettingsSheetBinding, savedInstanceState: Bundle?) {
        // The view's lifecycle, not the fragment's, so bound LiveData stops updating when the
        // sheet's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setCallbacks(this)
        binding.setActiveManifest(host.activeManifest)
        binding.setPrimaryLanguage(host.primaryLanguage)
        binding.setParallelLanguage(host.parallelLanguage)

        val actionsAdapter = SettingsActionsAdapter()
        binding.actions.adapter = actionsAdapter
        // Builds the whole list on each call. The screen share action is dropped by listOfNotNull
        // unless canScreenShare is true. The tips action reads "hide" while tips show and "show"
        // otherwise, including while showTips has no value.
        val updateActions = {
            actionsAdapter.actions = listOfNotNull(
                SettingsAction(R.string.tool_settings_action_share, R.drawable.ic_share, background()) { host.shareTool() },
                SettingsAction(R.string.tool_settings_action_screen_share, R.drawable.ic_share, background()) { host.startScreenShare() }
                    .takeIf { host.canScreenShare.value == true },
                SettingsAction(
                    if (host.showTips.value == true) R.string.tool_settings_action_tips_hide else R.string.tool_settings_action_tips_show,
                    R.drawable.ic_tips_tip,
                    background(),
                ) { host.toggleTips() },
            )
        }
        // Observing both flags builds the list once for each value either one holds or later
        // emits.
        host.showTips.observe(viewLifecycleOwner) { updateActions() }
        host.canScreenShare.observe(viewLifecycleOwner) { updateActions() }

        host.availableLanguages.observe(viewLifecycleOwner) { languages ->
            val names = languages.map { it.getDisplayName(requireContext()) }
            // Names are in the same order as languages, so a dropdown position indexes languages
            // directly.
            binding.languagePrimaryDropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names))
            binding.languagePrimaryDropdown.setOnItemClickListener { _, _, position, _ ->
                host.setLanguages(languages[position].code, host.parallelLanguage.value?.takeIf { it != languages[position].code })
            }
            val none = getString(R.string.tool_settings_language_none)
            // "None" sits at position 0 and shifts every language down by one.
            binding.languageParallelDropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listOf(none) + names))
            binding.languageParallelDropdown.setOnItemClickListener { _, _, position, _ ->
                val primary = host.primaryLanguage.value ?: return@setOnItemClickListener
                // Position 0 gives getOrNull(-1), so no parallel language, and position 2 gives
                // languages[1]. Picking the primary language here also leaves no parallel
                // language.
                host.setLanguages(primary, languages.getOrNull(position - 1)?.code?.takeIf { it != primary })
            }
        }
    }

    private fun background() = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.bkg_tool_settings_action)

    override fun swapLanguages() {
        // With no parallel language there is nothing to swap. With primary en and parallel fr, the
        // call is setLanguages(fr, en).
        val parallel = host.parallelLanguage.value ?: return
        host.setLanguages(parallel, host.primaryLanguage.value)
    }
}
