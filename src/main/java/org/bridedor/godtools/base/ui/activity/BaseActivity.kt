package org.bridedor.godtools.base.ui.activity

import androidx.viewbinding.ViewBinding
import org.bridedor.godtools.activity.BasePlatformActivity

/**
 * Base of the app's screens that are no tool: its binding's root is the content.
 */
abstract class BaseActivity<B : ViewBinding> : BasePlatformActivity<B>()
