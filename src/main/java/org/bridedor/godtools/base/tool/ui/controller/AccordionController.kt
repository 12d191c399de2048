/*
 * Shows an accordion as a vertical list of sections, each shown by a SectionController that the
 * injected factory makes and that lays out the section's own content. The accordion's
 * activeSection LiveData holds the id of the one open section, or null, and each section's binding
 * observes it. Because toggleSection writes that single value, opening one section closes
 * whichever was open. Binding a new model removes the old section views, resets activeSection to
 * null and builds fresh section controllers in model order; validation and value collection then
 * run over all of them.
 */
package org.bridedor.godtools.base.tool.ui.controller

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import org.bridedor.godtools.base.tool.databinding.ToolContentAccordionBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentAccordionSectionBinding
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.xml.model.Accordion
import org.fenvivex.godtools.android.R

/**
 * Inflates without attaching to the group, and uses the view with id sections as the section
 * container, or the root itself when the layout has none.
 */
private fun accordionBinding(group: ViewGroup): ToolContentAccordionBinding {
    val root = LayoutInflater.from(group.context).inflate(R.layout.tool_content_accordion, group, false) as LinearLayout
    return ToolContentAccordionBinding(root, root.findViewById(R.id.sections) ?: root)
}

/**
 * An accordion: its sections, of which at most one is open at a time.
 */
class AccordionController private constructor(
    private val binding: ToolContentAccordionBinding,
    parent: BaseController,
    private val sectionFactory: SectionController.Factory,
) : BaseController(binding.root, parent) {
    constructor(group: ViewGroup, parent: BaseController, sectionFactory: SectionController.Factory) :
        this(accordionBinding(group), parent, sectionFactory)

    val activeSection = MutableLiveData<String?>(null)
    private var sections: List<SectionController> = emptyList()

    override fun onBind() {
        binding.sections.removeAllViews()
        activeSection.value = null
        // A model that is not an Accordion yields no sections; section controllers are made anew
        // on each bind rather than reused.
        sections = (model as? Accordion)?.sections.orEmpty().map { section ->
            sectionFactory.create(binding.sections, this).also {
                it.model = section
                binding.sections.addView(it.root)
            }
        }
    }

    /**
     * map runs before all so that every section validates and shows its errors; all alone would
     * stop at the first invalid section.
     */
    override fun validate() = sections.map { it.validate() }.all { it }
    override fun collectValues(values: MutableMap<String, String>) = sections.forEach { it.collectValues(values) }

    class SectionController private constructor(
        private val binding: ToolContentAccordionSectionBinding,
        private val accordion: AccordionController,
        cacheFactory: UiControllerCache.Factory,
    ) : ParentController(binding.root, accordion, binding.content, cacheFactory) {
        constructor(group: ViewGroup, accordion: AccordionController, cacheFactory: UiControllerCache.Factory) :
            this(inflate(group, R.layout.tool_content_accordion_section), accordion, cacheFactory)

        fun interface Factory {
            fun create(group: ViewGroup, accordionController: AccordionController): SectionController
        }

        init {
            // The lifecycle owner comes from the parent chain at construction; the binding needs
            // it to follow changes to the activeSection LiveData set just below.
            binding.lifecycleOwner = lifecycleOwner
            binding.setController(this)
            binding.setActiveSection(accordion.activeSection)
        }

        override fun onBind() {
            super.onBind()
            binding.setModel(model as? Accordion.Section)
            binding.executePendingBindings()
        }

        fun toggleSection() {
            val id = (model as? Accordion.Section)?.id
            // Example: with "a" open, toggling "a" closes it (null), while toggling "b" opens "b"
            // and so closes "a". A section whose model is not an Accordion.Section has a null id
            // and only ever writes null.
            accordion.activeSection.value = if (accordion.activeSection.value == id) null else id
        }
    }
}
