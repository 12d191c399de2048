/*
 * Inflates a form layout by hand and intercepts followup events coming up through the form. An
 * invalid form stops them; a valid one resends them with the collected values added to the event's
 * fields. Any event without the followup id passes straight to the parent controller logic.
 */
package org.bridedor.godtools.tract.ui.controller

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import org.bridedor.godtools.base.model.Event
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.base.tool.ui.controller.ParentController
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.tract.databinding.TractContentFormBinding
import org.fenvivex.godtools.android.R

private fun formBinding(group: ViewGroup): TractContentFormBinding {
    val root = LayoutInflater.from(group.context).inflate(R.layout.tract_content_form, group, false) as LinearLayout
    // If the layout has no view with id content, the root itself becomes the container for child
    // controllers.
    return TractContentFormBinding(root, root.findViewById(R.id.content) ?: root)
}

/**
 * A form: a followup event sent from inside it goes on only when every input is valid, carrying
 * the inputs' values.
 */
class FormController private constructor(binding: TractContentFormBinding, parent: BaseController, cacheFactory: UiControllerCache.Factory) :
    ParentController(binding.root, parent, binding.content, cacheFactory) {
    constructor(group: ViewGroup, parent: BaseController, cacheFactory: UiControllerCache.Factory) :
        this(formBinding(group), parent, cacheFactory)

    override fun onEvent(event: Event) {
        if (Event.Id.FOLLOWUP !in event.ids) return super.onEvent(event)
        // An invalid form drops the event entirely, so nothing reaches the parent.
        if (!validate()) return
        // A copy, so the incoming event's map stays unchanged while collected values are added to
        // it.
        val values = event.fields.toMutableMap()
        collectValues(values)
        // The resent event keeps the original ids, including the followup id.
        super.onEvent(Event(event.ids, values))
    }
}
