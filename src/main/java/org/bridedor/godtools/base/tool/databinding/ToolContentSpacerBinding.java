/*
 * Declares the binding for a spacer item. It has no view references and only a bindable Spacer
 * model, whose abstract setter a concrete subclass implements.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.xml.model.Spacer;

public abstract class ToolContentSpacerBinding extends ViewDataBinding {
    @Bindable
    public Spacer mModel;

    public ToolContentSpacerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable Spacer model);
}
