/*
 * Drives one tract page. onBind creates a CardController for each visible Card of the TractPage
 * model, binds the hero and the tip completion state, and starts with no card open. activeCard is
 * the index among those visible cards, and only showCard sets it. Cards call back into toggleCard
 * and showCard. Child events land in onEvent, which opens a listening card or modal and forwards
 * the remaining ids to callbacks.
 */
package org.bridedor.godtools.tract.ui.controller

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.base.Settings.Companion.FEATURE_TRACT_CARD_CLICKED
import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.tract.databinding.TractPageBinding
import org.bridedor.godtools.xml.model.tips.Tip
import org.bridedor.godtools.xml.model.tract.Card
import org.bridedor.godtools.xml.model.tract.TractPage
import org.fenvivex.godtools.android.db.GodToolsDao
import org.fenvivex.godtools.android.db.isTipCompleteLiveData

/**
 * One tract page: its hero and its cards, one card open at a time. An event that names a card or a
 * modal of the page opens it; the other events go on to the [callbacks]. Opening a card marks the
 * cards as discovered, which ends the first card's bounce.
 */
class PageController(
    val binding: TractPageBinding,
    override val lifecycleOwner: LifecycleOwner?,
    heroControllerFactory: HeroController.Factory,
    private val cardControllerFactory: CardController.Factory,
    private val dao: GodToolsDao,
    private val settings: Settings,
) : BaseController(binding.root, null) {
    fun interface Factory {
        fun create(binding: TractPageBinding, lifecycleOwner: LifecycleOwner?): PageController
    }

    interface Callbacks {
        fun goToNextPage()
        fun onEvent(event: Event)
        fun showModal(page: TractPage, modalId: String)
        fun showTip(tip: Tip)
    }

    var callbacks: Callbacks? = null
        set(value) {
            field = value
            // Passed to the binding too, so the layout sees the current callbacks.
            binding.setCallbacks(value)
        }

    /**
     * Off by default; onBind copies the current value into the binding.
     */
    override var enableTips = false

    private val heroController = heroControllerFactory.create(binding.hero, this)
    private var cardControllers: List<CardController> = emptyList()

    var activeCard: Int? = null
        private set

    init {
        binding.lifecycleOwner = lifecycleOwner
        binding.setController(this)
        // The flag comes from settings as live data, so the layout sees the change once showCard
        // records the discovery.
        binding.setCardsDiscovered(settings.isFeatureDiscoveredFlow(FEATURE_TRACT_CARD_CLICKED).asLiveData())
    }

    val page get() = model as? TractPage

    override fun onBind() {
        val page = page
        binding.setPage(page)
        binding.setEnableTips(enableTips)
        // Null when the header has no tip; the call to action works the same way.
        binding.setIsHeaderTipComplete(page?.header?.getTip()?.let { dao.isTipCompleteLiveData(it) })
        binding.setIsCallToActionTipComplete(page?.callToAction?.getTip()?.let { dao.isTipCompleteLiveData(it) })
        heroController.model = page?.hero
        val layout = binding.pageContentLayout
        // The old card views are removed before new ones are made, so a rebind doesn't stack
        // cards.
        cardControllers.forEach { layout.removeView(it.root) }
        // Hidden cards get no controller, so positions count visible cards only. With cards A,
        // hidden B and C, position 1 is C.
        cardControllers = page?.cards.orEmpty().filter { !it.isHidden }.map { card ->
            cardControllerFactory.create(layout, this).also {
                it.model = card
                // Inserting at childCount - 1 keeps the layout's current last child at the end. In
                // an empty layout the index -1 simply appends.
                layout.addView(it.root, layout.childCount - 1)
            }
        }
        // Every bind starts with the hero shown and no card open.
        showCard(null)
        binding.executePendingBindings()
    }

    /**
     * Opens the card at [position] of the visible cards, closing the others; null shows the hero.
     */
    fun showCard(position: Int?) {
        // A null or out-of-range position gives null, for example -1 or the list's size.
        activeCard = position?.takeIf { it in cardControllers.indices }
        cardControllers.forEachIndexed { i, card -> card.isOpen = i == activeCard }
        binding.initialPageContent.visibility = if (activeCard == null) android.view.View.VISIBLE else android.view.View.GONE
        // Launched on the owner's scope; with no lifecycle owner the discovery isn't recorded.
        if (activeCard != null) lifecycleOwner?.lifecycleScope?.launch { settings.setFeatureDiscovered(FEATURE_TRACT_CARD_CLICKED) }
    }

    fun toggleCard(card: CardController) {
        val position = cardControllers.indexOf(card)
        // Toggling the open card closes it. A card that isn't in the list gives -1, which showCard
        // turns into null.
        showCard(if (position == activeCard) null else position)
    }

    override fun onEvent(event: Event) {
        // Each id is tried in turn, and showContent opens content as a side effect. Only unhandled
        // ids are forwarded, with the original fields. If several ids match cards, the last one
        // opened stays open.
        val others = event.ids.filterNot { showContent(it) }.toSet()
        if (others.isNotEmpty()) callbacks?.onEvent(Event(others, event.fields))
    }

    /**
     * Opens the card or the modal of this page that listens to [id]; false when none does.
     */
    fun showContent(id: Event.Id): Boolean {
        val page = page ?: return false
        // A matching card wins over a modal that listens to the same id.
        val card = cardControllers.indexOfFirst { (it.model as? Card)?.listeners?.contains(id) == true }
        val modal = page.modals.firstOrNull { id in it.listeners }
        when {
            card >= 0 -> showCard(card)
            modal != null -> callbacks?.showModal(page, modal.id)
            else -> return false
        }
        return true
    }

    override fun showTip(tip: Tip?) {
        // A null tip is ignored.
        if (tip != null) callbacks?.showTip(tip)
    }
}
