/*
 * Controllers for the leaf and paragraph content of a tool page. ParagraphController lays out
 * nested content through the parent controller's cache; each BindingController subclass inflates
 * one data-binding layout, gives it the controller once, and gives it the model at each bind.
 * ButtonController rebuilds its single child view on every bind, picking the outlined or the
 * filled layout, and on click either opens the button's url or sends its events up the controller
 * chain. AnimationController loads a Lottie file through the tool file manager, and
 * VideoController hides its player when it has no model.
 */
package org.bridedor.godtools.base.tool.ui.controller

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import dagger.hilt.EntryPoints
import org.bridedor.godtools.base.ToolFileManager
import org.bridedor.godtools.base.tool.databinding.ToolContentAnimationBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentButtonBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentButtonOutlinedBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentImageBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentLinkBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentParagraphBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentSpacerBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentTextBinding
import org.bridedor.godtools.base.tool.databinding.ToolContentVideoBinding
import org.bridedor.godtools.base.tool.ui.controller.cache.UiControllerCache
import org.bridedor.godtools.xml.model.AnalyticsEvent
import org.bridedor.godtools.xml.model.Animation
import org.bridedor.godtools.xml.model.Button
import org.fenvivex.godtools.android.BR
import org.fenvivex.godtools.android.R

/**
 * Inflates without attaching and uses the view with id content as the child container, or the root
 * when there is none.
 */
private fun paragraphBinding(group: ViewGroup): ToolContentParagraphBinding {
    val root = LayoutInflater.from(group.context).inflate(R.layout.tool_content_paragraph, group, false) as LinearLayout
    return ToolContentParagraphBinding(root, root.findViewById(R.id.content) ?: root)
}

class ParagraphController private constructor(
    binding: ToolContentParagraphBinding,
    parent: BaseController,
    cacheFactory: UiControllerCache.Factory,
) : ParentController(binding.root, parent, binding.content, cacheFactory) {
    constructor(group: ViewGroup, parent: BaseController, cacheFactory: UiControllerCache.Factory) :
        this(paragraphBinding(group), parent, cacheFactory)
}

/**
 * A controller of one content binding, which gets the controller and, at each bind, the model.
 */
abstract class BindingController<B : ViewDataBinding> protected constructor(protected val binding: B, parent: BaseController) :
    BaseController(binding.root, parent) {
    init {
        // The controller never changes, so it is set once here; only the model is set again at
        // each bind.
        binding.setVariable(BR.controller, this)
    }

    override fun onBind() {
        binding.setVariable(BR.model, model)
        // Applies the bindings now rather than at the next frame, so the views match the model
        // when onBind returns.
        binding.executePendingBindings()
    }
}

class TextController(group: ViewGroup, parent: BaseController) :
    BindingController<ToolContentTextBinding>(inflate(group, R.layout.tool_content_text), parent)

class ImageController(group: ViewGroup, parent: BaseController) :
    BindingController<ToolContentImageBinding>(inflate(group, R.layout.tool_content_image), parent)

/**
 * A button: its events go up, or its url opens.
 */
class ButtonController private constructor(private val frame: FrameLayout, parent: BaseController) :
    BaseController(frame, parent) {
    constructor(group: ViewGroup, parent: BaseController) : this(FrameLayout(group.context), parent)

    override fun onBind() {
        val button = model as? Button
        // The old button view is removed before the null check, so an unbound controller shows
        // nothing.
        frame.removeAllViews()
        if (button == null) return
        // OUTLINED picks the outlined layout; every other style uses the filled one. Both get the
        // same controller and model variables.
        if (button.style == Button.Style.OUTLINED) {
            inflate<ToolContentButtonOutlinedBinding>(frame, R.layout.tool_content_button_outlined).also {
                it.setVariable(BR.controller, this)
                it.setVariable(BR.model, button)
                it.executePendingBindings()
                frame.addView(it.root)
            }
        } else {
            inflate<ToolContentButtonBinding>(frame, R.layout.tool_content_button).also {
                it.setVariable(BR.controller, this)
                it.setVariable(BR.model, button)
                it.executePendingBindings()
                frame.addView(it.root)
            }
        }
    }

    fun click() {
        val button = model as? Button ?: return
        // As BaseController defines it, this call records nothing.
        triggerAnalyticsEvents(button.analyticsEvents, AnalyticsEvent.Trigger.CLICKED, AnalyticsEvent.Trigger.DEFAULT)
        when (button.type) {
            // A URL button with a null url does nothing; otherwise the url goes to an ACTION_VIEW
            // intent.
            Button.Type.URL -> button.url?.let { root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            Button.Type.EVENT -> sendEvents(button.events)
        }
    }
}

class LinkController(group: ViewGroup, parent: BaseController) :
    BindingController<ToolContentLinkBinding>(inflate(group, R.layout.tool_content_link), parent)

class SpacerController(group: ViewGroup, parent: BaseController) :
    BindingController<ToolContentSpacerBinding>(inflate(group, R.layout.tool_content_spacer), parent)

/**
 * A Lottie animation from the translation's files.
 */
class AnimationController(group: ViewGroup, parent: BaseController) :
    BindingController<ToolContentAnimationBinding>(inflate(group, R.layout.tool_content_animation), parent) {
    override fun onBind() {
        // Runs first, so the layout gets the model even when no animation file is found below.
        super.onBind()
        val animation = model as? Animation
        // The chain yields a file only when the model is an Animation, its resource exists, and
        // the file manager's file is a regular file; in any other case onBind returns early and
        // the current composition stays.
        val file = animation?.getResource(animation.resourceName)?.let {
            EntryPoints.get(root.context.applicationContext, ToolFileManager.Provider::class.java).fileManager.getFile(it.localName)
        }?.takeIf { it.isFile } ?: return
        with(binding.animation) {
            // Parses on the calling thread; a failed parse gives a null value and leaves the
            // composition unchanged.
            LottieCompositionFactory.fromJsonInputStreamSync(file.inputStream(), file.name).value?.let { setComposition(it) }
            // With loop the animation repeats without end; otherwise a repeat count of 0 plays it
            // once.
            repeatCount = if (animation.loop) LottieDrawable.INFINITE else 0
            if (animation.autoPlay) playAnimation()
        }
    }

    /**
     * Null or empty events send nothing, since sendEvents checks for both.
     */
    fun click() = sendEvents((model as? Animation)?.events)
}

class VideoController(group: ViewGroup, parent: BaseController) :
    BindingController<ToolContentVideoBinding>(inflate(group, R.layout.tool_content_video), parent) {
    init {
        // Taken from the parent chain at construction, so the binding can follow lifecycle-aware
        // values.
        binding.lifecycleOwner = lifecycleOwner
    }

    override fun onBind() {
        // Set before super.onBind, so visibility and model are applied together by its
        // executePendingBindings.
        binding.setIsVisible(model != null)
        super.onBind()
    }
}
