/*
 * Shows a comma-separated, alphabetically sorted list of language names in a single text view, fed
 * by a live list of locales. setLanguages and changes to the LiveData's value set bits in a
 * lock-guarded dirty mask and then request a rebind. executeBindings takes and clears the mask,
 * then rebuilds the text.
 */
package org.bridedor.godtools.databinding

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData

import java.text.Collator
import java.util.Locale

import org.ccci.gto.android.common.compat.util.LocaleCompat
import org.ccci.gto.android.common.util.getDisplayName
import org.fenvivex.godtools.android.R

class ToolDetailsPageLanguagesBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ToolDetailsPageLanguagesBinding(bindingComponent, root, 1) {
    /**
     * 0x1 marks a change to the languages and 0x2 a full invalidation; both fall inside the 0x3
     * mask checked when binding, and init replaces the starting -1 with 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val mboundView0: AppCompatTextView

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when {
            29 == variableId -> {
                setLanguages(value as LiveData<List<Locale>>?)
                true
            }
            else -> false
        }
    }

    /**
     * Slot 0 ties the new LiveData to onFieldChange, so updates to its value mark bit 0x1 without
     * another setter call.
     */
    override fun setLanguages(value: LiveData<List<Locale>>?) {
        updateLiveDataRegistration(0, value)
        this.mLanguages = value
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
        notifyPropertyChanged(29)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    private fun onChangeLanguages(
        mLanguages: LiveData<List<Locale>>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
            else -> return false
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLanguages(`object` as LiveData<List<Locale>>?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var languagesValueOrderBy: String? = null
        var languagesValue: List<Locale>? = null
        var dirtyFlags = 0L
        // Copying and zeroing the flags under the lock keeps a change that arrives during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mLanguages = this.mLanguages
        // A null LiveData, or one without a value, leaves languagesValue null, and the text view
        // is then given null text.
        if ((dirtyFlags and 0x3L) != 0L && mLanguages != null) {
            languagesValue = mLanguages.value
        }

        if ((dirtyFlags and 0x3L) != 0L) {
            if (languagesValue != null) {
                val displayNames = languagesValue.map { it.getDisplayName(mboundView0.context) }
                // compare the display names ignoring case and accents
                val collator = Collator.getInstance(LocaleCompat.getDefault(LocaleCompat.Category.DISPLAY))
                    .apply { strength = Collator.PRIMARY }
                // The display names are sorted, not the locales, using the display locale's
                // collator; for example, "spanish", "Français" and "English" become "English,
                // Français, spanish". An empty list gives an empty string.
                languagesValueOrderBy = displayNames.sortedWith(collator).joinToString(", ")
            }
            TextViewBindingAdapter.setText(mboundView0, languagesValueOrderBy)
        }
    }

    init {
        val bindings: Array<Any?> =
            ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)
        mboundView0 = bindings[0] as AppCompatTextView
        mboundView0.tag = null
        root.setTag(R.id.dataBinding, this)
        // Sets 0x2 so the first pass fills the text even if setLanguages is never called.
        invalidateAll()
    }
}
