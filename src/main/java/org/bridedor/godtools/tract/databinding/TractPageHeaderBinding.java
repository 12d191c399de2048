/*
 * Declares the page header's number and title TextViews and its single bindable Header variable.
 * The implementation's setHeader stores mHeader and schedules a rebind that refreshes both views
 * and the enclosing layout.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.xml.model.tract.Header;

public abstract class TractPageHeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView headerNumber;
    @NonNull
    public final TextView headerTitle;
    // variables
    @Bindable
    public Header mHeader;

    public TractPageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView headerNumber, TextView headerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerNumber = headerNumber;
        this.headerTitle = headerTitle;
    }

    public abstract void setHeader(@Nullable Header header);

}
