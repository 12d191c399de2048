/*
 * Declares the outlined-button layout's binding: one MaterialButton with bindable Button model and
 * ButtonController fields. It has the same shape as the filled-button binding and likewise
 * declares no abstract setters, so the subclass receives its variables through setVariable.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.base.tool.ui.controller.ButtonController;
import org.bridedor.godtools.xml.model.Button;

public abstract class ToolContentButtonOutlinedBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @Bindable
    public Button mModel;
    @Bindable
    public ButtonController mController;

    public ToolContentButtonOutlinedBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
