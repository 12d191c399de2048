/*
 * Base of the app's bottom sheets: subclasses build the sheet's binding, then set up its views in
 * onBindingCreated. The binding field lives only while the fragment has a view.
 */
package org.bridedor.godtools.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: creates the sheet's binding, shows its root, and hands it to
 * [onBindingCreated].
 */
abstract class BaseBottomSheetDialogFragment<B : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Null before onCreateView and after onDestroyView.
     */
    protected var binding: B? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateBinding(inflater, container, savedInstanceState).also {
            // Stored before the callback so that onBindingCreated can also use the field.
            binding = it
            onBindingCreated(it, savedInstanceState)
        }.root

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the fragment's view.
        binding = null
        super.onDestroyView()
    }

    protected abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): B

    protected open fun onBindingCreated(binding: B, savedInstanceState: Bundle?) = Unit
}
