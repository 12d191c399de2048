package org.bridedor.godtools.tutorial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import org.fenvivex.godtools.android.R;

/**
 * Binding for the light tips page. Dirty bits: 0x1 means the included navigation changed, 0x2
 * means the callbacks changed, and 0x4 means a full rebind.
 */
public class TutorialTipsLightBindingImpl extends TutorialTipsLightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The navigation layout is included directly under the root (slot 0) and fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"tutorial_tips_include_navigation"},
            new int[] {1},
            new int[] {R.layout.tutorial_tips_include_navigation});
        // Maps view ids to bindings array slots 2 to 4. Slot 0 is the root and slot 1 the included
        // navigation; these are found by tag or as includes and not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor: 2 is the headline, 3
        // the text and 4 the image.
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.image, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TutorialTipsLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TutorialTipsLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included navigation binding (0).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (org.bridedor.godtools.tutorial.databinding.TutorialTipsIncludeNavigationBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registering the included binding lets the parent's rebind and lifecycle owner reach it.
        setContainedBinding(this.navigation);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets this binding be found later from its root view.
        root.setTag(R.id.dataBinding, this);
        // The first pass is a full rebind, so the callbacks reach the navigation even if they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. It replaces the all-ones start value, so only known
                // bits stay set.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind of this page also rebinds the
        // navigation.
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navigation counts as pending here, so a caller waiting on
        // this binding also waits for the include.
        if (navigation.hasPendingBindings()) {
            return true;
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
            // An unknown variable id leaves all state unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallbacks(@Nullable org.bridedor.godtools.tutorial.TutorialCallbacks Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            // Bit 0x2 records a callbacks change; the callbacks are passed on to the included
            // navigation, so this bit forces a rebind.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 7 are notified before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is passed to the included navigation binding too.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner as this page, so its lifecycle-aware bindings follow the
        // same lifecycle.
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included navigation. Any other id is ignored and returns
                // false.
                return onChangeNavigation((org.bridedor.godtools.tutorial.databinding.TutorialTipsIncludeNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(org.bridedor.godtools.tutorial.databinding.TutorialTipsIncludeNavigationBinding Navigation, int fieldId) {
        // Only field id 0 sets bit 0x1. Bit 0x1 is outside the 0x6 mask, so it does not push
        // callbacks again; executeBindingsOn still runs the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change made during binding waits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // callbacks
        org.bridedor.godtools.tutorial.TutorialCallbacks callbacks = mCallbacks;

        // batch finished
        // Mask 0x6 means a callbacks change (0x2) or a full rebind (0x4) passes the callbacks on.
        if ((dirtyFlags & 0x6L) != 0) {
            // Null callbacks are passed on as they are.
            this.navigation.setCallbacks(callbacks);
        }
        // The included binding runs after the callbacks have been pushed into it, so it binds them
        // in the same frame.
        executeBindingsOn(navigation);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
