/*
 * Declares the filled-button layout's binding: one MaterialButton plus bindable Button model and
 * ButtonController fields. Unlike most content bindings here, it declares no abstract setters, so
 * the subclass receives its variables through setVariable.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.base.tool.ui.controller.ButtonController;
import org.bridedor.godtools.xml.model.Button;

public abstract class ToolContentButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @Bindable
    public Button mModel;
    @Bindable
    public ButtonController mController;

    public ToolContentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
