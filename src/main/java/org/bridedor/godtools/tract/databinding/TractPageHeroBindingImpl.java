/*
 * Binds a tract page's hero section to a Hero model. The hero layout shows only when a model is
 * set, and the heading is shown, sized and colored from that model. setModel marks bit 0x1 and
 * invalidateAll sets 0x2. executeBindings handles either bit by recomputing all values and
 * applying them to the hero layout and heading.
 */
package org.bridedor.godtools.tract.databinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import org.bridedor.godtools.xml.model.StylesKt;
import org.bridedor.godtools.xml.model.Text;
import org.bridedor.godtools.xml.model.tract.Hero;
import org.fenvivex.godtools.android.R;

public class TractPageHeroBindingImpl extends TractPageHeroBinding  {

    /**
     * Makes mapBindings put the view with id R.id.content at index 2, so it is found by its id
     * rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 2);
    }

    public TractPageHeroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the hero root, 1 the heading and 2 the content layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TractPageHeroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Only the two views found through binding tags have their tags cleared; content was found
        // by its id.
        this.hero.setTag(null);
        this.heroHeading.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x2, so the first pass is a full bind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the model variable id, the one setModel passes to notifyPropertyChanged. Other ids
        // return false.
        if (35 == variableId) {
            setModel((Hero) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable Hero Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x3, so any new model, null included, refreshes both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
            // Taking and clearing the bits under the lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        int primaryColor = 0;
        boolean modelVisible = false;
        Hero model = mModel;
        boolean heroHeadingVisible = false;
        float dynamicTextSizeOfRootResHeroHeading = 0;
        Text modelHeading = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read (model != null) ? (View.VISIBLE) : (View.GONE)
                modelVisible = (model) != (null);

                // read StylesKt.getPrimaryColor(model)
                primaryColor = StylesKt.getPrimaryColor(model);

            if (model != null) {
                // read model.heading
                modelHeading = model.heading;
            }

                // read (model.heading != null) ? (View.VISIBLE) : (View.GONE)
                heroHeadingVisible = (modelHeading) != (null);

                // read @dimen/text_size_hero_heading
                dynamicTextSizeOfRootResHeroHeading = this.heroHeading.getResources().getDimension(R.dimen.text_size_hero_heading);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.visibleIf(this.hero, modelVisible);
            ViewBindingAdapters.visibleIf(this.heroHeading, heroHeadingVisible);
            // The size comes from the hero heading dimension resource, in pixels, and the color
            // from the model's primary color.
            ToolBindingAdapters.bindTextNode(this.heroHeading, modelHeading, dynamicTextSizeOfRootResHeroHeading, primaryColor);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
