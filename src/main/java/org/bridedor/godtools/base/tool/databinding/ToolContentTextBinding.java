/*
 * Declares the binding for a text item. It has no view references and only a bindable Text model,
 * whose abstract setter a concrete subclass implements.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.xml.model.Text;

public abstract class ToolContentTextBinding extends ViewDataBinding {
    @Bindable
    public Text mModel;

    public ToolContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable Text model);
}
