/*
 * Shows or hides the offline view depending on whether a LiveData tool state currently holds
 * ToolState.OFFLINE. Setting the state through setToolState or setVariable registers it as
 * observed local field 0 and marks bit 0x1 dirty. A later change to its value arrives through
 * onFieldChange, which marks the same bit. executeBindings takes and clears the dirty bits under
 * the lock, then reads the current value and toggles visibility. Bit 0x2, set by invalidateAll,
 * forces one full pass, so the view reaches a known state even before any tool state is supplied.
 */
package org.bridedor.godtools.base.tool.databinding;

import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;


import org.bridedor.godtools.base.tool.activity.BaseToolActivity;
import org.fenvivex.godtools.android.R;

public class ActivityToolOfflineBindingImpl extends ActivityToolOfflineBinding {

    /**
     * Maps the icon and text view ids to slots 1 and 2 of the array that mapBindings fills. Slot 0
     * is the root, so the array size of 3 passed in the public constructor must cover all three.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offline_icon, 1);
        sViewsWithIds.put(R.id.offline_text, 2);
    }

    /**
     * Bit set of pending work: 0x1 for a changed tool state and 0x2 for a full refresh. Starting
     * at -1 leaves every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityToolOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityToolOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. It matches the single LiveData that
        // setToolState registers as field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.offline.setTag(null);
        // The tag on the offline view is cleared, and setRootTag then ties this binding to the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits. 0x2 alone still passes the
                // 0x3 test in executeBindings, so a full pass follows.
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
            // 48 is the variable id this layout uses for the tool state. Any other id is reported
            // back as not set.
            if (48 == variableId) {
                setToolState((LiveData<BaseToolActivity.ToolState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolState(@Nullable LiveData<BaseToolActivity.ToolState> ToolState) {
        // Registering under slot 0 replaces any earlier registration for that slot, so value
        // changes of the new LiveData reach onFieldChange as local field 0.
        updateLiveDataRegistration(0, ToolState);
        this.mToolState = ToolState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolState((LiveData<BaseToolActivity.ToolState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolState(LiveData<BaseToolActivity.ToolState> ToolState, int fieldId) {
        // Field id 0 covers the LiveData value as a whole. A matching change marks the state
        // dirty, and the true result reports that a rebind is needed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LiveData<BaseToolActivity.ToolState> toolState = mToolState;
        BaseToolActivity.ToolState toolStateGetValue = null;
        // toolState.getValue() == ToolState.OFFLINE
        boolean toolStateGetValueToolStateOFFLINE = false;

        // Either bit causes a re-read. For example, dirtyFlags 0x2 comes from invalidateAll and
        // 0x1 from a new value, and both give a nonzero result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            // toolState.getValue()
            toolStateGetValue = toolState != null ? toolState.getValue() : null;
            // A null LiveData or a null value compares unequal to OFFLINE, so in both cases the
            // view is not made visible.
            toolStateGetValueToolStateOFFLINE = (toolStateGetValue) == (BaseToolActivity.ToolState.OFFLINE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.visibleIf(this.offline, toolStateGetValueToolStateOFFLINE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolState
        flag 1 (0x2L): null
    flag mapping end*/
}
