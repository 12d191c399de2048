/*
 * Binds the articles list's background to the manifest's background color. setManifest, or a
 * change in the observed LiveData, sets bit 0x1 of mDirtyFlags and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object lock. If
 * either bit was set, it reads the manifest value and gives the RecyclerView a new ColorDrawable
 * background.
 */
package org.bridedor.godtools.article.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.bridedor.godtools.xml.model.Manifest;
import org.bridedor.godtools.xml.model.ManifestKt;
import org.fenvivex.godtools.android.R;

public class FragmentArticlesBindingImpl extends FragmentArticlesBinding  {

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 0x2, so the
     * first executeBindings always applies the background.
     */
    public long mDirtyFlags = -1L;
    public FragmentArticlesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is cast to the SwipeRefreshLayout and index 1 to
        // the RecyclerView in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentArticlesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the only observed slot, 0, holds the manifest LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        // The bound views' tags are cleared, and root is then tagged with this binding.
        this.articles.setTag(null);
        this.refresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (33 == variableId) {
            setManifest((LiveData<Manifest>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManifest(@Nullable LiveData<Manifest> Manifest) {
        // Registers the new LiveData in slot 0, so its changes come back through onFieldChange
        // with localFieldId 0.
        updateLiveDataRegistration(0, Manifest);
        this.mManifest = Manifest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManifest((LiveData<Manifest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManifest(LiveData<Manifest> Manifest, int fieldId) {
        // Only fieldId 0 marks the manifest dirty and returns true; any other id is ignored.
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
        LiveData<Manifest> manifest = mManifest;
        Manifest manifestGetValue = null;
        int manifestBackgroundColor = 0;

        // Mask 0x3 covers both the manifest bit and the full-invalidation bit. With a null
        // LiveData the value stays null, and getBackgroundColor receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (manifest != null) {
                    // read manifest.getValue()
                    manifestGetValue = manifest.getValue();
                }

                // read org.bridedor.godtools.xml.model.ManifestKt.getBackgroundColor(manifest)
                manifestBackgroundColor = ManifestKt.getBackgroundColor(manifestGetValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.articles.setBackground(new ColorDrawable(manifestBackgroundColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): manifest
        flag 1 (0x2L): null
    flag mapping end*/
}
