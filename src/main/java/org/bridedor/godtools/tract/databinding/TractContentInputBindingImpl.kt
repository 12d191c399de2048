/*
 * Binds one form input of a tract to a text field inside a material text-input layout, keeping its
 * hint, colors, input type, visibility and error text in step with the bound model and error.
 * Setting the model, controller or error records a dirty bit and asks for a rebind.
 * executeBindings then takes and clears those bits under the object's lock and updates only the
 * views that depend on them. Typing and focus changes flow the other way: the text watcher and
 * focus listener set on the first pass call back into this class, which forwards them to the
 * current controller.
 */
package org.bridedor.godtools.tract.databinding

import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.bridedor.godtools.tract.generated.callback.AfterTextChanged
import org.bridedor.godtools.tract.generated.callback.OnFocusChangeListener
import org.bridedor.godtools.tract.ui.controller.InputController
import org.bridedor.godtools.xml.model.Input
import org.bridedor.godtools.xml.model.Text
import org.bridedor.godtools.xml.model.getStylesParent
import org.bridedor.godtools.xml.model.primaryColor
import org.bridedor.godtools.xml.model.textColor
import org.ccci.gto.android.common.databinding.adapters.visibleIf
import org.ccci.gto.android.common.util.content.getString
import org.fenvivex.godtools.android.BR
import org.fenvivex.godtools.android.R

class TractContentInputBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TractContentInputBinding(
    component,
    view,
    0,
    bindings[1] as TextInputEditText,
    bindings[0] as TextInputLayout
),
    OnFocusChangeListener.Listener,
    AfterTextChanged.Listener {
    /**
     * Passed as the inverse-binding listener of the text watcher; it does nothing, so typed text
     * reaches the controller only through the after-text-changed callback.
     */
    var inputandroidTextAttrChanged: InverseBindingListener = InverseBindingListener { }
    /**
     * Pending work bits: 0x1 model, 0x2 controller, 0x4 error, 0x10 full rebind. Bits 0x20 to
     * 0x1000 are added inside executeBindings to record which branch each derived value takes.
     * invalidateAll in init replaces the all-ones start value with 0x10.
     */
    var mDirtyFlags = -0x1L
    // callbacks
    val mCallback11: View.OnFocusChangeListener
    val mCallback10: TextViewBindingAdapter.AfterTextChanged

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null))

    init {
        input.setTag(null)
        layout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The ids 2 and 1 come back as sourceId in the _internalCallback methods, which do not
        // check them because each callback type has a single source here.
        mCallback11 = OnFocusChangeListener(this, 2)
        mCallback10 = AfterTextChanged(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = mModel
        val error = mError
        var textColor = 0
        var floatingText: Text? = null
        var placeholder: Text? = null
        var type: Input.Type? = null
        var primaryColor = 0
        var placeholderMissing = 0
        var floatingTextMissing = 0
        var hasModel = false
        // 0x11 means the model changed or everything is being rebound; type, label, placeholder
        // and the style colors are read only then.
        if (dirtyFlags and 0x11L != 0L) {
            if (model != null) {
                // read model.type
                type = model.type
                // read model.label
                floatingText = model.label
                // read model.placeholder
                placeholder = model.placeholder
            }
            hasModel = model != null
            val styles = getStylesParent(model)
            if (dirtyFlags and 0x11L != 0L) {
                dirtyFlags = dirtyFlags or if (hasModel) 0x400L else 0x200L
            }
            // The missing flags are kept as 1 or 0 so the hint and focused-hint choices further
            // down can test them without reading the model again.
            floatingTextMissing = if (floatingText == null) 1 else 0
            placeholderMissing = if (placeholder == null) 1 else 0
            // read styles.textColor
            textColor = styles.textColor
            // read styles.primaryColor
            primaryColor = styles.primaryColor
            if (dirtyFlags and 0x11L != 0L) {
                dirtyFlags = dirtyFlags or if (floatingTextMissing != 0) 0x100L else 0x80L
            }
            if (dirtyFlags and 0x11L != 0L) {
                dirtyFlags = dirtyFlags or if (placeholderMissing != 0) 0x40L else 0x20L
            }
        }
        var errorMsgId: Int? = null
        var hasErrorMsgId = false
        var errorEnabled = false
        // 0x1d includes the model, error and full-rebind bits, so the error text is recomputed
        // when either the error or the model changes, because a formatted message uses the model's
        // name and locale.
        if (dirtyFlags and 0x1dL != 0L) {
            // read error?.msgId
            errorMsgId = error?.msgId
            hasErrorMsgId = errorMsgId != null
            if (dirtyFlags and 0x1dL != 0L) {
                dirtyFlags = dirtyFlags or if (hasErrorMsgId) 0x1000L else 0x800L
            }
            if (dirtyFlags and 0x14L != 0L) {
                // read error != null
                errorEnabled = error != null
            }
        }
        var errorMessage: String? = null
        // Only an error with a string resource id is formatted, in the manifest's locale, with the
        // input's name and current text as arguments. The text is read at bind time, so later
        // typing does not change a shown message until the error or model is set again.
        if (dirtyFlags and 0x1000L != 0L) {
            val inputText = input.text
            val manifest = model?.manifest
            errorMessage = root.context.getString(
                manifest?.locale,
                errorMsgId ?: 0,
                model?.name,
                inputText
            )
        }
        var pickedColor = 0
        var hintColor = 0
        var text: String? = null
        if (dirtyFlags and 0x11L != 0L) {
            // read placeholder ?: label
            val picked = if (placeholderMissing != 0) floatingText else placeholder
            // read label ?: placeholder
            val hint = if (floatingTextMissing != 0) placeholder else floatingText
            pickedColor = picked.textColor
            hintColor = hint.textColor
            text = hint?.text
        }
        // The field is shown only when a model is present and its type is not HIDDEN; with no
        // model the 0x200 branch leaves visible false.
        val notHidden = dirtyFlags and 0x400L != 0L && type != Input.Type.HIDDEN
        // An error without a resource id falls back to its plain msg; with no error at all
        // errorMessage stays null, which clears the layout's error.
        val fallbackMessage = if (dirtyFlags and 0x800L != 0L && error != null) error.msg else null
        val visible = if (dirtyFlags and 0x11L != 0L && hasModel) notHidden else false
        if (dirtyFlags and 0x1dL != 0L) {
            if (!hasErrorMsgId) {
                errorMessage = fallbackMessage
            }
        } else {
            errorMessage = null
        }
        if (dirtyFlags and 0x11L != 0L) {
            val inputType = when (type) {
                Input.Type.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                Input.Type.PHONE -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT
            }
            input.inputType = inputType
            input.setTextColor(textColor)
            // textCursorDrawable exists only from API 29 on, so older devices keep the default
            // cursor color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) input.textCursorDrawable?.setTint(primaryColor)
            layout.hint = text
            layout.setBoxStrokeColor(primaryColor)
            layout.visibleIf(visible)
            layout.setDefaultHintTextColor(ColorStateList.valueOf(hintColor))
            layout.setHintTextColor(ColorStateList.valueOf(pickedColor))
        }
        // Listeners are attached only on the full-rebind pass; they read mController and mModel
        // when they fire, so later setter calls need not attach them again.
        if (dirtyFlags and 0x10L != 0L) {
            input.onFocusChangeListener = mCallback11
            TextViewBindingAdapter.setTextWatcher(input, null, null, mCallback10, inputandroidTextAttrChanged)
        }
        if (dirtyFlags and 0x1dL != 0L) {
            layout.error = errorMessage
        }
        if (dirtyFlags and 0x14L != 0L) {
            layout.isErrorEnabled = errorEnabled
        }
    }

    /**
     * Bit 0x2 is in none of executeBindings' masks: no view depends on the controller, and the
     * callbacks fetch it when they fire.
     */
    override fun setController(controller: InputController?) {
        mController = controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    override fun setError(error: Input.Error?) {
        mError = error
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.error)
        super.requestRebind()
    }

    override fun setModel(model: Input?) {
        mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * No bound variable here is observed, so field-change notifications never schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.model == variableId) {
            setModel(variable as Input?)
        } else if (BR.controller == variableId) {
            setController(variable as InputController?)
        } else if (BR.error == variableId) {
            setError(variable as Input.Error?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun _internalCallbackOnFocusChange(sourceId: Int, callbackArg_0: View, callbackArg_1: Boolean) {
        // localize variables for thread safety
        val controller = mController
        controller?.onFocusChanged(callbackArg_1)
    }

    /**
     * Each edit stores the new text in the controller under the model's name and, if an error is
     * set, asks the controller to clear it. Nothing happens until both model and controller are
     * set.
     */
    override fun _internalCallbackAfterTextChanged(sourceId: Int, callbackArg_0: Editable?) {
        // localize variables for thread safety
        val error = mError
        val controller = mController
        val model = mModel
        if (model != null && controller != null) {
            controller.setValue(model.name, callbackArg_0?.toString())
            if (error != null) {
                controller.clearError(error)
            }
        }
    }
}
