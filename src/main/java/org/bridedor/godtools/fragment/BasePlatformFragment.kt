/*
 * Fragment inflates the layout given to the constructor, and onViewCreated then binds it.
 */
package org.bridedor.godtools.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: binds the fragment's layout and hands the binding to
 * [onBindingCreated].
 */
abstract class BasePlatformFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view without data binding gives null, which skips onBindingCreated.
        val binding = DataBindingUtil.bind<B>(view) ?: return
        // Using the view's lifecycle stops LiveData updates once the view is destroyed, even
        // though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        onBindingCreated(binding, savedInstanceState)
    }

    protected open fun onBindingCreated(binding: B, savedInstanceState: Bundle?) = Unit
}
