/*
 * Declares the binding for an image item. It exposes no view references, only bindable Image model
 * and ImageController fields, whose abstract setters a concrete subclass implements.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.base.tool.ui.controller.ImageController;
import org.bridedor.godtools.xml.model.Image;

public abstract class ToolContentImageBinding extends ViewDataBinding {
    @Bindable
    public Image mModel;
    @Bindable
    public ImageController mController;

    public ToolContentImageBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable Image model);

    public abstract void setController(@Nullable ImageController controller);
}
