package org.bridedor.godtools.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's activities: creates the activity's binding, shows its root, and hands it to
 * [onBindingChanged].
 */
abstract class BasePlatformActivity<B : ViewBinding> : AppCompatActivity {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    protected lateinit var binding: B
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created after super.onCreate() and shown before onBindingChanged(), so
        // overrides always get a binding that is on screen. Reading binding before this point
        // throws.
        binding = onCreateBinding()
        setContentView(binding.root)
        onBindingChanged()
    }

    protected abstract fun onCreateBinding(): B

    protected open fun onBindingChanged() = Unit
}
