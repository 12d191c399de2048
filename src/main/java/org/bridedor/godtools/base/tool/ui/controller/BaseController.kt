package org.bridedor.godtools.base.tool.ui.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.xml.model.AnalyticsEvent
import org.bridedor.godtools.xml.model.Base
import org.bridedor.godtools.xml.model.Parent
import org.bridedor.godtools.xml.model.tips.Tip

/**
 * Shows one piece of a tool's content in [root]. Events, tips and form values go up through the
 * parent controllers to the screen that handles them.
 */
abstract class BaseController(val root: View, @JvmField val parentController: BaseController?) {
    fun interface Factory {
        fun create(group: ViewGroup, controller: BaseController): BaseController
    }

    /**
     * Each controller asks its parent, so only a controller that overrides these supplies a value.
     * A chain with no override gives null and false.
     */
    open val lifecycleOwner: LifecycleOwner? get() = parentController?.lifecycleOwner
    open val enableTips: Boolean get() = parentController?.enableTips ?: false

    /**
     * Every assignment rebinds, even with the same value or null. The cache relies on setting null
     * to clear a released controller.
     */
    open var model: Base? = null
        set(value) {
            field = value
            onBind()
        }

    protected open fun onBind() = Unit

    /**
     * Null or empty ids send nothing.
     */
    fun sendEvents(ids: Set<Event.Id>?) {
        if (!ids.isNullOrEmpty()) onEvent(Event(ids))
    }

    /**
     * The default passes the event up. With no parent and no override, it is dropped.
     */
    open fun onEvent(event: Event) {
        parentController?.onEvent(event)
    }

    // this app has no analytics service: nothing is recorded
    @Suppress("UNUSED_PARAMETER")
    fun triggerAnalyticsEvents(events: Collection<AnalyticsEvent>?, vararg triggers: AnalyticsEvent.Trigger) = Unit

    open fun showTip(tip: Tip?) {
        parentController?.showTip(tip)
    }

    /**
     * Checks the inputs below this controller, showing their errors; true when all are valid.
     */
    open fun validate(): Boolean = true

    /**
     * Adds the values of the inputs below this controller.
     */
    open fun collectValues(values: MutableMap<String, String>) = Unit

    companion object {
        /**
         * The cast is unchecked, so B must match the layout's binding class. The view is not
         * attached; the caller adds it.
         */
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> inflate(group: ViewGroup, layout: Int): B =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(group.context), layout, group, false) as B
    }
}

/**
 * A controller whose model holds content, shown in [container] through child controllers.
 */
abstract class ParentController(
    root: View,
    parentController: BaseController?,
    private val container: ViewGroup,
    cacheFactory: UiControllerCache.Factory,
) : BaseController(root, parentController) {
    /**
     * Created on first use, after construction has finished, not while this controller is still
     * being built.
     */
    private val cache by lazy { cacheFactory.create(container, this) }
    protected var children: List<BaseController> = emptyList()
        private set

    protected open val content get() = (model as? Parent)?.content.orEmpty()

    /**
     * Old children are released before any are acquired, so this bind can reuse them. Content
     * whose class has no factory is left out.
     */
    override fun onBind() {
        children.forEach { cache.release(it) }
        container.removeAllViews()
        children = content.mapNotNull { content ->
            cache.acquire(content)?.also {
                it.model = content
                container.addView(it.root)
            }
        }
    }

    /**
     * Every child validates and shows its errors before the results are combined; no children
     * gives true.
     */
    override fun validate() = children.map { it.validate() }.all { it }

    override fun collectValues(values: MutableMap<String, String>) = children.forEach { it.collectValues(values) }
}
