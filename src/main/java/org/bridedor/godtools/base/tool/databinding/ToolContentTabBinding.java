/*
 * Declares the binding for one tab's layout. It holds only the LinearLayout named content and has
 * no bindable variables.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolContentTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;

    public ToolContentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
}
