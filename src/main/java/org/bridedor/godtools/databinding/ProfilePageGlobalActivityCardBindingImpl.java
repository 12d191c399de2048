/*
 * Binds a profile statistic card: a LinearLayout root with a count text and a label text. setCount
 * and setLabel store the value, mark it dirty and ask for a rebind; executeBindings then writes
 * only the texts whose values changed. Dirty flags are read and written under the object's lock,
 * while the values themselves are read outside it.
 */
package org.bridedor.godtools.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.fenvivex.godtools.android.R;

/**
 * Binds one statistic card: its count, formatted for the locale, and its label. Dirty bits: 0x1
 * count, 0x2 label, 0x4 full rebind.
 */
public class ProfilePageGlobalActivityCardBindingImpl extends ProfilePageGlobalActivityCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ProfilePageGlobalActivityCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the three bound views: index 0 is the root, 1 the count and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfilePageGlobalActivityCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags the views were found by, once the views are mapped.
        this.count.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first
        // executeBindings sets both texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with the full-rebind bit, which both masks in
                // executeBindings include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag is set, including the full-rebind flag set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id for count and 30 for label; other ids return false.
        if (9 == variableId) {
            setCount((Integer) variable);
        }
        else if (30 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the flag is set, so a rebind that sees the flag also sees the
     * value.
     */
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding, then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them under the lock; a setter called after this sets its
            // flag again and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = mCount;
        String label = mLabel;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // read String.format("%,d", count)
            TextViewBindingAdapter.setText(this.count, String.format("%,d", count));
        }
        // Example: after only setLabel the flags are 0x2, which masks to zero under 0x5, so the
        // count text is left alone and only the label is set.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, label);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
