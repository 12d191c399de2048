/*
 * Declares the binding for a link item: a TextView named contentLink plus bindable Link model and
 * LinkController fields. A concrete subclass implements the abstract setters and uses these fields
 * to draw the text and to dispatch events on click.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.base.tool.ui.controller.LinkController;
import org.bridedor.godtools.xml.model.Link;

public abstract class ToolContentLinkBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentLink;
    @Bindable
    public Link mModel;
    @Bindable
    public LinkController mController;

    public ToolContentLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLink = contentLink;
    }

    public abstract void setModel(@Nullable Link model);

    public abstract void setController(@Nullable LinkController controller);
}
