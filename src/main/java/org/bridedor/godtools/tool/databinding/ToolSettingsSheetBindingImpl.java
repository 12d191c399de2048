/*
 * Keeps the tool settings sheet's views in step with three LiveData holders and a callbacks
 * object. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose inputs
 * changed. A click on the swap button goes through mCallback1 to _internalCallbackOnClick, which
 * calls swapLanguages on whatever callbacks are current.
 */
package org.bridedor.godtools.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.bridedor.godtools.base.tool.databinding.ToolSettingsSheetCallbacks;
import org.bridedor.godtools.tool.generated.callback.OnClickListener;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;
import org.fenvivex.godtools.android.R;

/**
 * Binds the tool settings sheet: the primary and parallel language dropdowns show the chosen
 * languages, the swap button shows with a parallel language and swaps them. Dirty bits: 0x1
 * activeManifest, 0x2 primaryLanguage, 0x4 parallelLanguage, 0x8 callbacks, 0x10 full rebind.
 */
public class ToolSettingsSheetBindingImpl extends ToolSettingsSheetBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actions, 1);
        sViewsWithIds.put(R.id.language_parallel_dropdown, 2);
        sViewsWithIds.put(R.id.language_primary_dropdown, 3);
        sViewsWithIds.put(R.id.language_swap, 4);
        sViewsWithIds.put(R.id.shareables, 5);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ToolSettingsSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root at 0 and the five views with ids at 1 to 5, matching
        // sViewsWithIds and the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolSettingsSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            , (AutoCompleteTextView) bindings[2]
            , (AutoCompleteTextView) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Source id 1: the swap button.
        mCallback1 = new OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings fills both dropdowns, sets the swap
        // visibility and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, since 0x10 alone passes every mask in
                // executeBindings: 0x12, 0x14 and 0x10 all contain it.
                mDirtyFlags = 0x10L;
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
        // Example: id 40 with a LiveData sets the primary language, while an id not listed changes
        // nothing and returns false.
        if (7 == variableId) {
            setCallbacks((ToolSettingsSheetCallbacks) variable);
        }
        else if (2 == variableId) {
            setActiveManifest((LiveData) variable);
        }
        else if (40 == variableId) {
            setPrimaryLanguage((LiveData) variable);
        }
        else if (37 == variableId) {
            setParallelLanguage((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallbacks(@Nullable ToolSettingsSheetCallbacks Callbacks) {
        // executeBindings never reads the callbacks. _internalCallbackOnClick reads mCallbacks at
        // click time, so a new object takes effect on the next click.
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setActiveManifest(@Nullable LiveData ActiveManifest) {
        updateLiveDataRegistration(0, ActiveManifest);
        this.mActiveManifest = ActiveManifest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPrimaryLanguage(@Nullable LiveData PrimaryLanguage) {
        // Local field 1 matches dirty bit 0x2 through the 1L << localFieldId shift in
        // onFieldChange, so the slot and the bit must change together.
        updateLiveDataRegistration(1, PrimaryLanguage);
        this.mPrimaryLanguage = PrimaryLanguage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setParallelLanguage(@Nullable LiveData ParallelLanguage) {
        updateLiveDataRegistration(2, ParallelLanguage);
        this.mParallelLanguage = ParallelLanguage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any fieldId other than 0 is ignored and reports no change.
        if (fieldId != 0) {
            return false;
        }
        // Local fields: 0 activeManifest, 1 primaryLanguage, 2 parallelLanguage.
        synchronized(this) {
            // Example: a change from local field 2, parallelLanguage, sets 1L << 2 = 0x4, which
            // the 0x14 mask in executeBindings picks up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change during the view updates sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData primaryLanguage = mPrimaryLanguage;
        LiveData parallelLanguage = mParallelLanguage;
        String primaryName = null;
        String parallelName = null;
        boolean hasParallel = false;

        // Example: flags 0x4 skip this block and leave primaryName null, which does no harm
        // because the matching setText below is skipped as well.
        if ((dirtyFlags & 0x12L) != 0) {
            // Each locale is named in its own language, so Locale("fr") shows "français". An unset
            // holder or a value that is not a Locale gives null, which empties the dropdown.
            Object primary = primaryLanguage != null ? primaryLanguage.getValue() : null;
            // read primaryLanguage.displayName
            primaryName = primary instanceof Locale ? ((Locale) primary).getDisplayName((Locale) primary) : null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            Object parallel = parallelLanguage != null ? parallelLanguage.getValue() : null;
            hasParallel = parallel instanceof Locale;
            // read parallelLanguage.displayName ?: the none label
            parallelName = hasParallel
                    ? ((Locale) parallel).getDisplayName((Locale) parallel)
                    : getRoot().getResources().getString(R.string.tool_settings_language_none);
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // Passing false turns off filtering, so setting the text does not pop up the
            // suggestion list.
            this.languagePrimaryDropdown.setText(primaryName, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.languageParallelDropdown.setText(parallelName, false);
            ViewBindingAdapters.visibleIf(this.languageSwap, hasParallel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full rebind, because mCallback1 never changes
            // after construction.
            this.languageSwap.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        ToolSettingsSheetCallbacks callbacks = mCallbacks;
        // A click before callbacks are set, or after they are set to null, does nothing.
        if (callbacks != null) {
            callbacks.swapLanguages();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
