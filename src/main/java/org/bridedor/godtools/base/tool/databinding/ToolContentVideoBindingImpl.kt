/*
 * Binds a Video model, a VideoController and a visibility flag to a YouTubePlayerView. Each setter
 * sets its own bit (0x1 controller, 0x2 model, 0x4 visibility) and invalidateAll sets 0x8.
 * executeBindings then runs only the view updates whose inputs changed. The controller supplies
 * the lifecycle owner that the player observes, the model supplies the video id to load, and the
 * visibility flag decides whether playback is paused.
 */
package org.bridedor.godtools.base.tool.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.bridedor.godtools.base.tool.ui.controller.VideoController
import org.bridedor.godtools.base.ui.databinding.observeLifecycle
import org.bridedor.godtools.base.ui.databinding.pauseVideoWhen
import org.bridedor.godtools.base.ui.databinding.recueVideo
import org.bridedor.godtools.base.ui.databinding.updateVideo
import org.bridedor.godtools.xml.model.Video

class ToolContentVideoBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ToolContentVideoBinding(bindingComponent, root, 0) {
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView0: YouTubePlayerView

    init {
        val bindings = mapBindings(bindingComponent, root, 1, null, null)
        this.mboundView0 = bindings[0] as YouTubePlayerView
        this.mboundView0.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 -> setController(variable as VideoController?)
            35 -> setModel(variable as Video?)
            // The cast is to a non-null Boolean, so passing null for id 26 throws instead of being
            // ignored.
            26 -> setIsVisible(variable as Boolean)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setController(controller: VideoController?) {
        this.mController = controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setModel(model: Video?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setIsVisible(isVisible: Boolean) {
        this.mIsVisible = isVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var controllerLifecycleOwner: LifecycleOwner? = null
        val controller = this.mController

        var modelVideoId: String? = null
        val model = this.mModel

        val isVisible = this.mIsVisible

        // Mask 0x9 covers a controller change or a full invalidation. A null controller leaves the
        // lifecycle owner null, and that null is passed to observeLifecycle.
        if ((dirtyFlags and 0x9L) != 0L) {
            if (controller != null) {
                controllerLifecycleOwner = controller.lifecycleOwner
            }
        }
        // Mask 0xa covers a model change or a full invalidation. With a null model, updateVideo
        // receives a null id.
        if ((dirtyFlags and 0xaL) != 0L) {
            if (model != null) {
                modelVideoId = model.videoId
            }
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            observeLifecycle(mboundView0, controllerLifecycleOwner)
        }
        // Mask 0xc covers a visibility change or a full invalidation. Example: setIsVisible(false)
        // sets only 0x4, so the next pass runs just this call, as pauseVideoWhen(true), and skips
        // the lifecycle, recue and video updates.
        if ((dirtyFlags and 0xcL) != 0L) {
            mboundView0.pauseVideoWhen(!isVisible)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // Runs only on a full invalidation, which the constructor triggers. In that pass it
            // comes before updateVideo.
            recueVideo(mboundView0, true)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            mboundView0.updateVideo(modelVideoId)
        }
    }
}
