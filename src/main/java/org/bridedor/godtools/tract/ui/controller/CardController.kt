/*
 * Binds a Card model to an inflated card layout, and leaves to PageController which card is open.
 * The toggle, previous and next actions and the card's dismiss events all go back through
 * PageController's toggleCard or showCard, which then sets isOpen here. isOpen changes only this
 * card's content visibility and its share of the parent's height.
 */
package org.bridedor.godtools.tract.ui.controller

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.base.tool.ui.controller.ParentController
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.tract.databinding.TractContentCardBinding
import org.bridedor.godtools.xml.model.tract.Card
import org.fenvivex.godtools.android.R

/**
 * A card of a tract page: its label always shows, its content while it is open.
 */
class CardController private constructor(
    private val binding: TractContentCardBinding,
    private val pageController: PageController,
    cacheFactory: UiControllerCache.Factory,
) : ParentController(binding.root, pageController, binding.content, cacheFactory) {
    /**
     * The public constructor builds the binding from the tract_content_card layout, so callers
     * supply only the group and the page controller.
     */
    constructor(group: ViewGroup, pageController: PageController, cacheFactory: UiControllerCache.Factory) :
        this(inflate(group, R.layout.tract_content_card), pageController, cacheFactory)

    fun interface Factory {
        fun create(group: ViewGroup, pageController: PageController): CardController
    }

    // an open card fills the page's free height, where its content scrolls; a closed one shows its
    // label only
    var isOpen = false
        set(value) {
            field = value
            binding.content.visibility = if (value) View.VISIBLE else View.GONE
            (binding.root.layoutParams as? LinearLayout.LayoutParams)?.let {
                it.height = if (value) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
                it.weight = if (value) 1f else 0f
                // The params are assigned back because the view relayouts on a new assignment, not
                // when its current params are changed in place.
                binding.root.layoutParams = it
            }
        }

    init {
        binding.lifecycleOwner = lifecycleOwner
        binding.setController(this)
    }

    override fun onBind() {
        super.onBind()
        binding.setEnableTips(enableTips)
        binding.setModel(model as? Card)
        binding.executePendingBindings()
    }

    fun toggle() = pageController.toggleCard(this)

    /**
     * With no open card this gives showCard(-1), which showCard turns into null and so shows the
     * hero. From card 0 it also gives -1.
     */
    fun previousCard() = pageController.showCard((pageController.activeCard ?: 0) - 1)

    /**
     * With no open card, -1 + 1 = 0 opens the first card. From the last card, the index past the
     * end maps to null in showCard.
     */
    fun nextCard() = pageController.showCard((pageController.activeCard ?: -1) + 1)

    override fun onEvent(event: Event) {
        val card = model as? Card
        // A Card model's dismiss listener closes every card through showCard(null) instead of
        // passing the event up. With no Card model, every event goes to the parent logic.
        if (card != null && event.ids.any { it in card.dismissListeners }) pageController.showCard(null) else super.onEvent(event)
    }
}
