/*
 * Binds a Link model to a TextView and turns clicks into controller calls. Unlike the button
 * bindings, setVariable delegates to setModel and setController, and the bits are swapped: 0x1 is
 * the controller, 0x2 the model and 0x4 a full refresh. executeBindings draws the link text in the
 * primary color of the model's style parent when bit 0x2 or 0x4 is set, and it attaches the click
 * listener once on 0x4. A click reads both fields at that moment, fires the model's analytics
 * events for the SELECTED and DEFAULT triggers, and then sends its events.
 */
package org.bridedor.godtools.base.tool.databinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;
import org.bridedor.godtools.xml.model.BaseKt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.bridedor.godtools.base.tool.generated.callback.OnClickListener;
import org.bridedor.godtools.base.tool.ui.controller.BaseController;
import org.bridedor.godtools.base.tool.ui.controller.LinkController;
import org.bridedor.godtools.xml.model.AnalyticsEvent;
import org.bridedor.godtools.xml.model.Link;
import org.bridedor.godtools.xml.model.StylesKt;
import org.bridedor.godtools.xml.model.Text;

public class ToolContentLinkBindingImpl extends ToolContentLinkBinding implements OnClickListener.Listener {

    /**
     * A single listener routes clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Pending bits are 0x1 for the controller, 0x2 for the model and 0x4 for a full refresh. The
     * value -1 stays until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public ToolContentLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ToolContentLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.contentLink.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 35 and 10 are the model and the controller. Any other id returns false.
            if (35 == variableId) {
                setModel((Link) variable);
        }
        else if (10 == variableId) {
                setController((LinkController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Link Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is part of the 0x6 mask tested in executeBindings, so a new model redraws
            // the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable LinkController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x1 is outside the 0x6 mask, so a controller change redraws nothing. The click
            // handler reads the new controller on its next call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Link model = mModel;
        int modelStylesParentPrimaryColor = 0;
        Text modelText = null;

        // Mask 0x6 covers the model bit and the full-refresh bit. For example, dirtyFlags 0x1 from
        // a controller change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                // read StylesKt.getPrimaryColor(model.stylesParent)
                modelStylesParentPrimaryColor = StylesKt.getPrimaryColor(BaseKt.getStylesParent(model));
                if (model != null) {
                    // read model.text
                    modelText = model.text;
                }
        }
            if ((dirtyFlags & 0x4L) != 0) {
                this.contentLink.setOnClickListener(mCallback2);
            }
        if ((dirtyFlags & 0x6L) != 0) {
            ToolBindingAdapters.bindTextNode(this.contentLink, modelText, null, modelStylesParentPrimaryColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Link model = mModel;
        // Typed as BaseController, which is enough for the two calls below.
        BaseController controller = mController;
        boolean controllerJavaLangObjectNull = false;

        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            // With a null model both calls receive null. The analytics call runs first, and the
            // events are sent after it.
            controller.triggerAnalyticsEvents(((model != null) ? model.analyticsEvents : null), AnalyticsEvent.Trigger.SELECTED, AnalyticsEvent.Trigger.DEFAULT);
            controller.sendEvents(((model != null) ? model.events : null));
        }
    }
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
