/*
 * Binds a profile layout's name TextView to the name claim of an observed Okta ID token.
 * setIdToken and token change events set dirty flag 0x1 and request a rebind, while invalidateAll
 * sets 0x2. executeBindings clears the flags under the lock and, if either flag is set, follows
 * the chain from LiveData to value, then claims, then name. It stops at the first null and writes
 * the result to the name view. The constructor maps six view slots, keeps the root layout in its
 * own field and invalidates everything so the first pass runs.
 */
package org.bridedor.godtools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.fenvivex.godtools.android.R;

public class ProfileActivityBindingImpl extends ProfileActivityBinding {

    /**
     * Maps ids to slots: appbar to 2, refresh to 3, tabs to 4, pages to 5. The root (slot 0) and
     * the name view (slot 1) are not listed; their tags are cleared in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.pages, 5);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ProfileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, one for each view used below, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table. For example, the name view comes from slot 1 and the
        // pager from slot 5.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        // The root CoordinatorLayout is stored here because the base class declares no field for
        // it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, so a pending 0x1 is dropped. The 0x3 mask in executeBindings
                // still covers it.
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
        // 19 is the idToken variable id, the same one that notifyPropertyChanged reports. Any
        // other id returns false.
        if (19 == variableId) {
            setIdToken((androidx.lifecycle.LiveData<com.okta.oidc.OktaIdToken>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIdToken(@Nullable androidx.lifecycle.LiveData<com.okta.oidc.OktaIdToken> IdToken) {
        // Moves the observer on local field 0 to the new LiveData, so token updates come back
        // through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, IdToken);
        this.mIdToken = IdToken;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdToken((androidx.lifecycle.LiveData<com.okta.oidc.OktaIdToken>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdToken(androidx.lifecycle.LiveData<com.okta.oidc.OktaIdToken> IdToken, int fieldId) {
        // Only a whole-value change, fieldId 0, marks the token dirty.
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
            // Taking and clearing the flags together under the lock means an update that arrives
            // during the pass schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.okta.oidc.OktaIdToken> idToken = mIdToken;
        java.lang.String nameClaimsName = null;
        com.okta.oidc.OktaIdToken idTokenGetValue = null;
        com.okta.oidc.OktaIdToken.Claims idTokenClaims = null;

        // The value, the claims and the name are each read only when the link before them is
        // non-null. A missing LiveData, token or claims object leaves nameClaimsName null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (idToken != null) {
                    // read idToken.getValue()
                    idTokenGetValue = idToken.getValue();
                }


                if (idTokenGetValue != null) {
                    // read idToken.getValue().getClaims()
                    idTokenClaims = idTokenGetValue.getClaims();
                }


                if (idTokenClaims != null) {
                    // read idToken.getValue().getClaims().name
                    nameClaimsName = idTokenClaims.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either flag. On the first pass after construction, before any token is set,
            // this passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameClaimsName);
        }
    }
    /**
     * Replaced with 0x2 by the constructor's invalidateAll. Bit 0 is idToken and bit 1 is full
     * invalidation.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idToken
        flag 1 (0x2L): null
    flag mapping end*/
}
