/*
 * Declares the binding for a tabs item. It holds a TabLayout for the tab strip, a nested
 * ToolContentTabBinding named tab and a bindable Tabs model, whose abstract setter a concrete
 * subclass implements.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.xml.model.Tabs;

public abstract class ToolContentTabsBinding extends ViewDataBinding {
    @NonNull
    public final ToolContentTabBinding tab;
    @NonNull
    public final TabLayout tabs;
    @Bindable
    public Tabs mModel;

    public ToolContentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolContentTabBinding tab, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tab = tab;
        this.tabs = tabs;
    }

    public abstract void setModel(@Nullable Tabs model);
}
