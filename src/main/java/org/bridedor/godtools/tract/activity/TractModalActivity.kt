/*
 * Shows a single modal of a tract page in its own activity. The tool code comes from the base
 * class, and the locale, page position and modal id come from the intent extras. The activity
 * looks the modal up in the latest published manifest and finishes when any of these is missing or
 * does not match. Dismissing the modal also finishes the activity.
 */
package org.bridedor.godtools.tract.activity

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import kotlinx.coroutines.launch
import org.bridedor.godtools.base.tool.service.ManifestManager
import org.bridedor.godtools.tract.databinding.TractModalActivityBinding
import org.bridedor.godtools.tract.ui.controller.ModalController
import org.fenvivex.godtools.android.R

/**
 * A modal of a tract page, over the tract; an event the modal listens to for dismissal closes it.
 */
class TractModalActivity : Hilt_TractModalActivity<TractModalActivityBinding>() {
    lateinit var manifestManager: ManifestManager
    lateinit var modalControllerFactory: ModalController.Factory

    override fun onCreateBinding(): TractModalActivityBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.tract_modal_activity, null, false)

    override fun onBindingChanged() {
        binding.lifecycleOwner = this
        // The controller exists before the checks below, and its dismissal ends the activity.
        val controller = modalControllerFactory.create(binding.modalLayout, null).also { it.onDismiss = ::finish }
        val code = tool ?: return finish()
        // The locale travels as a language tag and is parsed back into a Locale here.
        val locale = intent.getStringExtra(EXTRA_LOCALE)?.let { Locale.forLanguageTag(it) } ?: return finish()
        lifecycleScope.launch {
            // A missing page extra defaults to -1, and getOrNull(-1) gives no page.
            val page = manifestManager.getLatestPublishedManifest(code, locale)?.tractPages?.getOrNull(intent.getIntExtra(EXTRA_PAGE, -1))
            val modal = page?.modals?.firstOrNull { it.id == intent.getStringExtra(EXTRA_MODAL) }
            // No page or no modal with the requested id means nothing to show, so the activity
            // finishes.
            if (modal == null) finish() else controller.model = modal
        }
    }

    companion object {
        const val EXTRA_LOCALE = "locale"
        const val EXTRA_PAGE = "page"
        const val EXTRA_MODAL = "modal"
    }
}
