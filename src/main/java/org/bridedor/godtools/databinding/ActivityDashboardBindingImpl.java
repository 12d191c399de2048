/*
 * Binds a dashboard layout to a single LiveData of the selected Page and keeps the bottom
 * navigation's selected item equal to that page's id. setSelectedPage and LiveData change events
 * both set dirty flag 0x1 and request a rebind, while invalidateAll sets flag 0x2. executeBindings
 * takes and clears the flags under the object's lock, then reads the current Page and pushes its
 * id to bottomNav if either flag was set. The constructor maps the views from the root, clears the
 * tags of the two tagged views, and invalidates everything so the first pass always runs.
 */
package org.bridedor.godtools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.fenvivex.godtools.android.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    /**
     * Maps view resource ids to slots in the bindings array: frame to 2, appbar to 3, drawer_menu
     * to 4. Slots 0 and 1 are not listed here; they are the two views whose tags the constructor
     * later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.drawer_menu, 4);
    }

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, cover every view the constructor casts. The null argument
        // means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData registered at
        // index 0. Each cast reads a fixed slot, for example the toolbar from slot 3 and the
        // drawer layout from slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (org.ccci.gto.android.common.androidx.drawerlayout.widget.HackyDrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.bottomNav.setTag(null);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Without this call nothing would be dirty and no first pass would run. It sets flag 0x2,
        // so the first pass selects item id 0 even when no page has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which can drop a pending 0x1. That is harmless
                // because executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding has no child bindings, so the dirty flags alone decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the id of the selectedPage variable, the same id passed to notifyPropertyChanged.
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (45 == variableId) {
            setSelectedPage((androidx.lifecycle.LiveData<org.bridedor.godtools.ui.dashboard.Page>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedPage(@Nullable androidx.lifecycle.LiveData<org.bridedor.godtools.ui.dashboard.Page> SelectedPage) {
        // Moves the observer on local field 0 to the new LiveData, so its later value changes
        // arrive as onFieldChange(0, ...). Passing null only unregisters.
        updateLiveDataRegistration(0, SelectedPage);
        this.mSelectedPage = SelectedPage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        // Schedules executeBindings rather than running it now, so several setter calls collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedPage((androidx.lifecycle.LiveData<org.bridedor.godtools.ui.dashboard.Page>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedPage(androidx.lifecycle.LiveData<org.bridedor.godtools.ui.dashboard.Page> SelectedPage, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty. Any other id
        // returns false and leaves the flags untouched.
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
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets the flag again and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<org.bridedor.godtools.ui.dashboard.Page> selectedPage = mSelectedPage;
        org.bridedor.godtools.ui.dashboard.Page selectedPageGetValue = null;
        int selectedPageGetValueId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (selectedPage != null) {
                    // read selectedPage.getValue()
                    selectedPageGetValue = selectedPage.getValue();
                }


                // If the LiveData is null or holds no value, the id stays 0.
                if (selectedPageGetValue != null) {
                    // read selectedPage.getValue().id
                    selectedPageGetValueId = selectedPageGetValue.id;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after invalidateAll dirtyFlags is 0x2 and 0x2 & 0x3 is nonzero, so a
            // Page whose id is 7 selects menu item 7.
            this.bottomNav.setSelectedItemId(selectedPageGetValueId);
        }
    }
    /**
     * The all-ones start value is replaced with 0x2 by invalidateAll in the constructor. Bit 0
     * tracks selectedPage and bit 1 is the full-invalidate bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedPage
        flag 1 (0x2L): null
    flag mapping end*/
}
