/*
 * Binds a page whose finish button forwards clicks to onTutorialAction on the current callbacks.
 * The constructor takes the views that mapBindings collected and schedules a full rebind.
 * executeBindings reacts to either dirty bit, via mask 0x3. It points a reused OnClickListenerImpl
 * at the callbacks and sets it on the button, or sets null when there are no callbacks.
 */
package org.bridedor.godtools.tutorial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.fenvivex.godtools.android.R;

public class TutorialLiveShareStartBindingImpl extends TutorialLiveShareStartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots: headline 2, text 3, animation 4. Slot 0, the ConstraintLayout,
        // and slot 1, the finish button, are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.animation, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first pass that has non-null callbacks and reused afterwards; only its value
     * changes.
     */
    public OnClickListenerImpl mCallbacksOnTutorialActionAndroidViewViewOnClickListener;

    public TutorialLiveShareStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TutorialLiveShareStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4, 2 and 3 fill actionLiveShareFinish, animation, headline and text, matching
        // the parent constructor's order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the tag that mapBindings matched to find this view.
        this.actionLiveShareFinish.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones field initializer during construction. Setting 0x2 alone
                // suffices, because executeBindings tests the 0x3 mask.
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
            this.mCallbacks = (org.bridedor.godtools.tutorial.TutorialCallbacks) variable;
            synchronized(this) {
                // This bit passes the 0x3 test, so the next pass rebuilds the button's listener
                // around the new callbacks.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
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
            // Copies and clears the flags under the lock, so changes made during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // callbacks
        org.bridedor.godtools.tutorial.TutorialCallbacks callbacks = mCallbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;
        // callbacks.onTutorialAction(View), stays null without callbacks
        OnClickListenerImpl callbacksOnTutorialActionAndroidViewViewOnClickListener = null;
        // callbacks != null
        callbacksJavaLangObjectNull = (callbacks) != (null);
        // For example, setVariable(7, c) sets 0x1, so the next pass stores c in the listener and
        // installs it. After setVariable(7, null) the local listener stays null, and
        // setOnClickListener(null) drops the old one.
        if ((dirtyFlags & 0x3L) != 0) {
            if (callbacksJavaLangObjectNull) {
                if(mCallbacksOnTutorialActionAndroidViewViewOnClickListener == null) {
                    mCallbacksOnTutorialActionAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                callbacksOnTutorialActionAndroidViewViewOnClickListener = mCallbacksOnTutorialActionAndroidViewViewOnClickListener;
                // Updating value on the shared instance retargets the listener without allocating
                // a new one.
                callbacksOnTutorialActionAndroidViewViewOnClickListener.value = callbacks;
            }

            this.actionLiveShareFinish.setOnClickListener(callbacksOnTutorialActionAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public org.bridedor.godtools.tutorial.TutorialCallbacks value;
        @Override
        public void onClick(android.view.View view) {
            // executeBindings sets value to non-null callbacks every time it installs this
            // listener.
            this.value.onTutorialAction(view); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
