/*
 * Holds two controllers for tips. InlineTipController binds an InlineTip shown in a card, along
 * with whether its tip is complete, read from the database as live data. TipPageController passes
 * one tip page's content to ParentController, and the tip sheet's adapter creates one per page
 * holder.
 */
package org.bridedor.godtools.tract.ui.controller.tips

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.base.tool.ui.controller.ParentController
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.tract.databinding.TractContentInlineTipBinding
import org.bridedor.godtools.tract.databinding.TractTipPageBinding
import org.bridedor.godtools.xml.model.tips.InlineTip
import org.fenvivex.godtools.android.R
import org.fenvivex.godtools.android.db.GodToolsDao
import org.fenvivex.godtools.android.db.isTipCompleteLiveData

/**
 * A tip inside a card: shown while tips are on, and marked once done; a click opens the tip.
 */
class InlineTipController private constructor(
    private val binding: TractContentInlineTipBinding,
    parent: BaseController,
    private val dao: GodToolsDao,
) : BaseController(binding.root, parent) {
    constructor(group: ViewGroup, parent: BaseController, dao: GodToolsDao) :
        this(inflate(group, R.layout.tract_content_inline_tip), parent, dao)

    init {
        binding.setController(this)
    }

    override fun onBind() {
        val tip = model as? InlineTip
        // The lifecycle owner is set before the live data is bound, so the completion state can
        // update the view.
        binding.lifecycleOwner = lifecycleOwner
        binding.setEnableTips(enableTips)
        binding.setModel(tip)
        // Null when there is no InlineTip model or it has no tip.
        binding.setIsCompleted(tip?.getTip()?.let { dao.isTipCompleteLiveData(it) })
        binding.executePendingBindings()
    }
}

/**
 * One page of a tip's sheet.
 */
class TipPageController(binding: TractTipPageBinding, parent: BaseController?, cacheFactory: UiControllerCache.Factory) :
    ParentController(binding.root, parent, binding.content, cacheFactory)
