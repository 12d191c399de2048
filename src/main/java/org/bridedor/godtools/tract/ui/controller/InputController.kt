/*
 * Keeps one form input's current value apart from its Input model, and checks that value against
 * the model. The layout reaches setValue, clearError and onFocusChanged through the controller set
 * on the binding. validate shows the error and returns whether there is none, and collectValues
 * adds the value under the input's name.
 */
package org.bridedor.godtools.tract.ui.controller

import android.view.ViewGroup
import org.bridedor.godtools.base.tool.ui.controller.BaseController
import org.bridedor.godtools.tract.databinding.TractContentInputBinding
import org.bridedor.godtools.xml.model.Input
import org.fenvivex.godtools.android.R

/**
 * An input of a form: keeps its value, and shows its error when it loses focus or the form is
 * sent while it is invalid.
 */
class InputController private constructor(private val binding: TractContentInputBinding, parent: BaseController) :
    BaseController(binding.root, parent) {
    constructor(group: ViewGroup, parent: BaseController) : this(inflate(group, R.layout.tract_content_input), parent)

    private var value: String? = null

    init {
        binding.setController(this)
    }

    override fun onBind() {
        val input = model as? Input
        // Rebinding resets the value to the model's value and clears any shown error.
        value = input?.value
        binding.setModel(input)
        binding.setError(null)
        binding.executePendingBindings()
    }

    fun setValue(name: String?, value: String?) {
        // Updates for another input's name are ignored. With no Input model, only a null name
        // matches.
        if (name == (model as? Input)?.name) this.value = value
    }

    fun clearError(error: Input.Error?) {
        // The error argument is unused, so any call clears the shown error.
        binding.setError(null)
    }

    fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) validate()
    }

    override fun validate(): Boolean {
        val error = (model as? Input)?.validateValue(value)
        binding.setError(error)
        binding.executePendingBindings()
        return error == null
    }

    override fun collectValues(values: MutableMap<String, String>) {
        val name = (model as? Input)?.name ?: return
        // A null value adds nothing, so the key is absent rather than empty.
        value?.let { values[name] = it }
    }
}
