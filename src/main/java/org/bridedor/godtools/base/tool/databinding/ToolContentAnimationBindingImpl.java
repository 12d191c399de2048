/*
 * Binds one LottieAnimationView that holds a model and a controller but sets no view property from
 * either. executeBindings acts only on the full-rebind bit, which installs the click listener.
 * Every click is handed to the controller whenever one is set. No field is observed, so only the
 * setters and invalidateAll request a rebind.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.bridedor.godtools.base.tool.generated.callback.OnClickListener;
import org.bridedor.godtools.base.tool.ui.controller.AnimationController;
import org.bridedor.godtools.xml.model.Animation;

/**
 * Binds an animation: a click sends its events through the controller; the controller loads and
 * plays the animation itself. Dirty bits: 0x1 model, 0x2 controller, 0x4 full rebind.
 */
public class ToolContentAnimationBindingImpl extends ToolContentAnimationBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ToolContentAnimationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 view slot: the root LottieAnimationView, which is also the animation field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToolContentAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[0]
            );
        this.animation.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // The initial full-rebind bit is what puts the click listener on during the first pass.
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
        // 35 and 10 are the binding ids of model and controller, the same ids the accordion
        // section binding uses. Any other id returns false.
        if (35 == variableId) {
            setModel((Animation) variable);
        }
        else if (10 == variableId) {
            setController((AnimationController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new model requests a rebind, but executeBindings tests only 0x4, so the view stays as it
     * is.
     */
    public void setModel(@Nullable Animation Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setController(@Nullable AnimationController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.animation.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AnimationController controller = mController;
        // With no controller set, a click is ignored.
        if (controller != null) {
            controller.click();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
