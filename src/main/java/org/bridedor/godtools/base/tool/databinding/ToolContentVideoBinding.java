/*
 * Declares the binding for a video content layout: a Video model, a VideoController and a
 * visibility flag, each held in a public field and set through an abstract setter that a concrete
 * subclass implements.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolContentVideoBinding extends ViewDataBinding {
    public org.bridedor.godtools.xml.model.Video mModel;
    public org.bridedor.godtools.base.tool.ui.controller.VideoController mController;
    public boolean mIsVisible;

    /**
     * Passes the binding component, root view and number of observed local fields unchanged to
     * ViewDataBinding.
     */
    public ToolContentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable org.bridedor.godtools.xml.model.Video model);

    public abstract void setController(@Nullable org.bridedor.godtools.base.tool.ui.controller.VideoController controller);

    public abstract void setIsVisible(boolean isVisible);
}
