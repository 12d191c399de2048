/*
 * Binds a Button model to an outlined MaterialButton and forwards clicks to a ButtonController.
 * The model's button color drives all the coloring: it becomes a single-color ColorStateList for
 * the ripple and the stroke, and it is also passed to bindTextNode with the text. setVariable
 * records the model (id 35, bit 0x1) or the controller (id 10, bit 0x2). executeBindings redraws
 * when the model bit or the full-refresh bit is set, and it attaches the click listener once, on
 * the full-refresh bit 0x4.
 */
package org.bridedor.godtools.base.tool.databinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import org.bridedor.godtools.base.tool.generated.callback.OnClickListener;
import org.bridedor.godtools.base.tool.ui.controller.ButtonController;
import org.bridedor.godtools.xml.model.Button;
import org.bridedor.godtools.xml.model.ButtonKt;
import org.bridedor.godtools.xml.model.Text;

public class ToolContentButtonOutlinedBindingImpl extends ToolContentButtonOutlinedBinding implements OnClickListener.Listener {

    /**
     * A single listener routes clicks to _internalCallbackOnClick with source id 1. It is built
     * once in the constructor.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * The pending bits match the filled button: 0x1 for the model, 0x2 for the controller and 0x4
     * for a full refresh. The value -1 keeps every bit set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ToolContentButtonOutlinedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ToolContentButtonOutlinedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that the first full pass has a listener
        // to attach.
        mCallback1 = new OnClickListener(this, 1);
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
                // Only bit 0x2 is set, and executeBindings never tests it. The click handler reads
                // mController directly instead.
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
        Text modelText = null;
        ColorStateList modelButtonColorStateList = null;

        // Mask 0x5 covers the model bit and the full-refresh bit. A controller-only change (0x2)
        // skips all color and text work.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model.buttonColor
                modelButtonColor = ButtonKt.getButtonColor(model);
                // ColorStateList.valueOf gives a list holding one color for every state, so the
                // ripple and the stroke share the same button color.
                modelButtonColorStateList = ColorStateList.valueOf(modelButtonColor);
                // With a null model the text stays null, while the color still comes from
                // ButtonKt.getButtonColor(null).
                if (model != null) {
                    // read model.text
                    modelText = model.text;
                }
        }
            if ((dirtyFlags & 0x4L) != 0) {
                this.button.setOnClickListener(mCallback1);
            }
        if ((dirtyFlags & 0x5L) != 0) {
            this.button.setRippleColor(modelButtonColorStateList);
            this.button.setStrokeColor(modelButtonColorStateList);
            ToolBindingAdapters.bindTextNode(this.button, modelText, null, modelButtonColor);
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
