/*
 * Binds a Button model to a filled MaterialButton and forwards clicks to a ButtonController.
 * setVariable stores the model (id 35, bit 0x1) or the controller (id 10, bit 0x2) and requests a
 * rebind. executeBindings paints the background with the model's button color and draws its text
 * in the primary text color of its style parent. The click listener is attached once, on the
 * full-refresh bit 0x4, and it reads the controller when the click happens, so changing the
 * controller needs no redraw.
 */
package org.bridedor.godtools.base.tool.databinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;
import org.bridedor.godtools.xml.model.BaseKt;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.base.tool.generated.callback.OnClickListener;
import org.bridedor.godtools.base.tool.ui.controller.ButtonController;
import org.bridedor.godtools.xml.model.Button;
import org.bridedor.godtools.xml.model.ButtonKt;
import org.bridedor.godtools.xml.model.StylesKt;
import org.bridedor.godtools.xml.model.Text;

public class ToolContentButtonBindingImpl extends ToolContentButtonBinding implements OnClickListener.Listener {

    /**
     * A single listener routes clicks to _internalCallbackOnClick with source id 1. It is created
     * once in the constructor and reused.
     */
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Pending bits are 0x1 for the model, 0x2 for the controller and 0x4 for a full refresh. The
     * value -1 marks all of them pending until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public ToolContentButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ToolContentButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields: neither variable is observable, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so it already exists when a pass with bit
        // 0x4 attaches it.
        mCallback4 = new OnClickListener(this, 1);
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
            if (35 == variableId) {
                this.mModel = (Button) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(35);
                super.requestRebind();
        }
        else if (10 == variableId) {
                this.mController = (ButtonController) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(10);
                // A controller change only sets bit 0x2, which executeBindings never tests, so no
                // view is touched. The click handler picks up the new controller on its next call.
                super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        Button model = mModel;
        int modelButtonColor = 0;
        int modelStylesParentPrimaryTextColor = 0;
        Text modelText = null;

        // Mask 0x5 joins the model bit (0x1) and the full-refresh bit (0x4). For example,
        // dirtyFlags 0x2 alone skips every read and view update below.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model.buttonColor
                modelButtonColor = ButtonKt.getButtonColor(model);
                // With a null model the text stays null, and the text color comes from
                // BaseKt.getStylesParent(null) instead of model.getStylesParent().
                if (model != null) {
                    // read StylesKt.getPrimaryTextColor(model.stylesParent)
                    modelStylesParentPrimaryTextColor = StylesKt.getPrimaryTextColor(model.getStylesParent());
                    // read model.text
                    modelText = model.text;
                }
                else {
                    // read StylesKt.getPrimaryTextColor(model.stylesParent)
                    modelStylesParentPrimaryTextColor = StylesKt.getPrimaryTextColor(BaseKt.getStylesParent(model));
                }
        }
            // The listener is attached only on a full pass. It reads mController itself, so it
            // never needs attaching again.
            if ((dirtyFlags & 0x4L) != 0) {
                this.button.setOnClickListener(mCallback4);
            }
        if ((dirtyFlags & 0x5L) != 0) {
            this.button.setBackgroundColor(modelButtonColor);
            ToolBindingAdapters.bindTextNode(this.button, modelText, null, modelStylesParentPrimaryTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ButtonController controller = mController;
        boolean controllerJavaLangObjectNull = false;

        // A click with no controller set does nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            controller.click();
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): controller
        flag 2 (0x4L): null
    flag mapping end*/
}
