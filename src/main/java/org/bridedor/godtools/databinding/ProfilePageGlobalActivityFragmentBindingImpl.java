/*
 * Binds the global activity heading and four included stat cards to an observed
 * GlobalActivityAnalytics LiveData. Two dirty bits drive executeBindings. Bit 0x1 is set by
 * setGlobalActivity and by LiveData changes, and refreshes only the four counts. Bit 0x2 is set by
 * invalidateAll, and also rewrites the heading and the card labels. Every call to invalidateAll,
 * hasPendingBindings and setLifecycleOwner is passed on to the four card bindings. Each pass ends
 * by running the cards' pending bindings right away, so the parent and its cards update together.
 */
package org.bridedor.godtools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.fenvivex.godtools.android.R;

public class ProfilePageGlobalActivityFragmentBindingImpl extends ProfilePageGlobalActivityFragmentBinding {

    /**
     * Eleven slots in total. Each of the parent slots 2 to 5 contains one included card layout,
     * and those cards' bindings are stored at slots 6 to 9.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"profile_page_global_activity_card"},
            new int[] {6},
            new int[] {R.layout.profile_page_global_activity_card});
        sIncludes.setIncludes(3, 
            new String[] {"profile_page_global_activity_card"},
            new int[] {7},
            new int[] {R.layout.profile_page_global_activity_card});
        sIncludes.setIncludes(4, 
            new String[] {"profile_page_global_activity_card"},
            new int[] {8},
            new int[] {R.layout.profile_page_global_activity_card});
        sIncludes.setIncludes(5, 
            new String[] {"profile_page_global_activity_card"},
            new int[] {9},
            new int[] {R.layout.profile_page_global_activity_card});
        // The guideline gets slot 10, the only view found by id. The other slots come from tags
        // and includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center, 10);
    }
    /**
     * The root ConstraintLayout, kept in its own field because the base class declares no field
     * for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The card binding inside the uniqueUsers CardView (slot 2). mboundView3, 4 and 5 sit inside
     * gospelPresentations, sessions and countries.
     */
    @Nullable
    public final org.bridedor.godtools.databinding.ProfilePageGlobalActivityCardBinding mboundView2;
    @Nullable
    public final org.bridedor.godtools.databinding.ProfilePageGlobalActivityCardBinding mboundView3;
    @Nullable
    public final org.bridedor.godtools.databinding.ProfilePageGlobalActivityCardBinding mboundView4;
    @Nullable
    public final org.bridedor.godtools.databinding.ProfilePageGlobalActivityCardBinding mboundView5;

    public ProfilePageGlobalActivityFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, mapped using both the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfilePageGlobalActivityFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots: the guideline from 10, countries from 5, the heading from 1,
        // gospelPresentations from 3, sessions from 4 and uniqueUsers from 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.countries.setTag(null);
        this.globalActivityLabel.setTag(null);
        this.gospelPresentations.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each included card's binding is taken from its slot and passed to setContainedBinding,
        // which attaches it to this parent.
        this.mboundView2 = (org.bridedor.godtools.databinding.ProfilePageGlobalActivityCardBinding) bindings[6];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (org.bridedor.godtools.databinding.ProfilePageGlobalActivityCardBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (org.bridedor.godtools.databinding.ProfilePageGlobalActivityCardBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (org.bridedor.godtools.databinding.ProfilePageGlobalActivityCardBinding) bindings[9];
        setContainedBinding(this.mboundView5);
        this.sessions.setTag(null);
        this.uniqueUsers.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes the heading, the labels and zero counts before any
        // analytics arrive.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, so a pending 0x1 is replaced. Bit 0x2 triggers both blocks in
                // executeBindings anyway.
                mDirtyFlags = 0x2L;
        }
        // The cards are invalidated as well, so a full rebind of the parent also rebinds every
        // card.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when the parent is clean, it reports pending work if any of the four cards still
        // has flags set.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the globalActivity variable id, which notifyPropertyChanged also uses. Other ids
        // return false.
        if (17 == variableId) {
            setGlobalActivity((androidx.lifecycle.LiveData<org.bridedor.godtools.model.GlobalActivityAnalytics>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGlobalActivity(@Nullable androidx.lifecycle.LiveData<org.bridedor.godtools.model.GlobalActivityAnalytics> GlobalActivity) {
        // Points local field 0 at the new LiveData, so that its value changes reach
        // onChangeGlobalActivity.
        updateLiveDataRegistration(0, GlobalActivity);
        this.mGlobalActivity = GlobalActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives every card the same lifecycle owner as the parent.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGlobalActivity((androidx.lifecycle.LiveData<org.bridedor.godtools.model.GlobalActivityAnalytics>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGlobalActivity(androidx.lifecycle.LiveData<org.bridedor.godtools.model.GlobalActivityAnalytics> GlobalActivity, int fieldId) {
        // Only fieldId 0, a replacement of the whole value, marks the data dirty.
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
            // The flags are copied and cleared under the lock, so a data change that arrives
            // mid-pass sets the flag again for a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<org.bridedor.godtools.model.GlobalActivityAnalytics> globalActivity = mGlobalActivity;
        int globalActivityValueUsers = 0;
        int globalActivityValueLaunches = 0;
        int globalActivityValueGospelPresentations = 0;
        org.bridedor.godtools.model.GlobalActivityAnalytics globalActivityValue = null;
        int globalActivityValueCountries = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (globalActivity != null) {
                    // read globalActivity.getValue()
                    globalActivityValue = globalActivity.getValue();
                }


                // All four totals are read together. If the LiveData or its value is null, all
                // four counts stay 0.
                if (globalActivityValue != null) {
                    // read globalActivity.getValue().getUsers()
                    globalActivityValueUsers = globalActivityValue.getUsers();
                    // read globalActivity.getValue().getGospelPresentations()
                    globalActivityValueGospelPresentations = globalActivityValue.getGospelPresentations();
                    // read globalActivity.getValue().getCountries()
                    globalActivityValueCountries = globalActivityValue.getCountries();
                    // read globalActivity.getValue().getLaunches()
                    globalActivityValueLaunches = globalActivityValue.getLaunches();
                }
        }
        // Runs only when 0x2 is set, that is, on construction and on later invalidateAll calls,
        // and not on data changes. So the year stays fixed until the next full invalidation: a
        // screen built in one year keeps that year after New Year until invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {

            // heading shows the current year
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.globalActivityLabel,
                    this.globalActivityLabel.getResources().getString(R.string.profile_global_activity_heading,
                            java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)));
            // The labels follow the card slots: slot 2 shows unique users, 3 gospel presentations,
            // 4 sessions and 5 countries.
            this.mboundView2.setLabel(getRoot().getResources().getString(R.string.profile_activity_unique_users));
            this.mboundView3.setLabel(getRoot().getResources().getString(R.string.profile_activity_gospel_presentations));
            this.mboundView4.setLabel(getRoot().getResources().getString(R.string.profile_activity_sessions));
            this.mboundView5.setLabel(getRoot().getResources().getString(R.string.profile_activity_countries));
        }
        // Runs for either bit. For example, when an analytics value arrives only 0x1 is set, so
        // the counts change and the labels are left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setCount(globalActivityValueUsers);
            this.mboundView3.setCount(globalActivityValueGospelPresentations);
            // The sessions card shows the value from getLaunches.
            this.mboundView4.setCount(globalActivityValueLaunches);
            this.mboundView5.setCount(globalActivityValueCountries);
        }
        // Runs the cards' pending bindings now, so the labels and counts set above appear in this
        // same pass instead of waiting for each card's own scheduled rebind.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
    /**
     * Replaced with 0x2 by the constructor. Bit 0 is globalActivity and bit 1 is full
     * invalidation.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): globalActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
