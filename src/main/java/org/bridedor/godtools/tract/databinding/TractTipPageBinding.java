/*
 * Declares one tip page's views, a next button and a content layout, along with its bindable
 * TipPageController, TipCallbacks and TipPage. In the implementation, the page drives the button's
 * label, colors and click choice, and callbacks receive the click. setController only stores the
 * controller.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.tract.ui.controller.tips.TipPageController;
import org.bridedor.godtools.tract.ui.tips.TipCallbacks;
import org.bridedor.godtools.xml.model.tips.TipPage;

public abstract class TractTipPageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton actionNext;
    @NonNull
    public final LinearLayout content;
    // variables
    @Bindable
    public TipPageController mController;
    @Bindable
    public TipCallbacks mCallbacks;
    @Bindable
    public TipPage mPage;

    public TractTipPageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatButton actionNext, LinearLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionNext = actionNext;
        this.content = content;
    }

    public abstract void setController(@Nullable TipPageController controller);

    public abstract void setCallbacks(@Nullable TipCallbacks callbacks);

    public abstract void setPage(@Nullable TipPage page);

}
