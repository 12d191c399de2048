/*
 * Binds the training navigation: a single next button whose click calls nextPage on the tutorial
 * callbacks. The click listener is made once in the constructor and attached only on a full rebind
 * (bit 0x2). setCallbacks sets bit 0x1, which triggers no view work, because the callbacks are
 * read when the button is clicked. The including page passes its callbacks in through
 * setCallbacks.
 */
package org.bridedor.godtools.tutorial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.fenvivex.godtools.android.R;

public class TutorialTrainingIncludeNavigationBindingImpl extends TutorialTrainingIncludeNavigationBinding implements org.bridedor.godtools.tutorial.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public TutorialTrainingIncludeNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 covers slots 0 through 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TutorialTrainingIncludeNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.actionNext.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be fetched later from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback9 = new org.bridedor.godtools.tutorial.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which executeBindings needs before it attaches the listener.
                mDirtyFlags = 0x2L;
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
        // 7 is the callbacks variable
        if (7 == variableId) {
            setCallbacks((org.bridedor.godtools.tutorial.TutorialCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallbacks(@Nullable org.bridedor.godtools.tutorial.TutorialCallbacks Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            // This bit only makes a rebind pending; the new callbacks take effect at the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        // Example: flags of 0x1 from setCallbacks give 0x1 & 0x2 = 0, so the listener is not
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionNext.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;
        // callbacks
        org.bridedor.godtools.tutorial.TutorialCallbacks callbacks = mCallbacks;
        // callbacks != null
        callbacksJavaLangObjectNull = (callbacks) != (null);
        // Callbacks are read at click time, and sourceId is not checked; with no callbacks set, a
        // click does nothing.
        if (callbacksJavaLangObjectNull) {
            callbacks.nextPage();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
