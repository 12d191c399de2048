/*
 * Binds a tract page's header block to a Header: the number and title text and their visibility, a
 * background color, and whether the whole block shows. There is only one input, so setHeader marks
 * bit 0x1 and invalidateAll sets 0x2. executeBindings treats either bit alike, recomputing every
 * value and pushing it into all three views. Text sizes are read from dimension resources on each
 * pass and handed to bindTextNode with the text nodes.
 */
package org.bridedor.godtools.tract.databinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import org.bridedor.godtools.xml.model.Text;
import org.bridedor.godtools.xml.model.tract.Header;
import org.fenvivex.godtools.android.R;

public class TractPageHeaderBindingImpl extends TractPageHeaderBinding  {

    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public TractPageHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root RelativeLayout, 1 the number and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private TractPageHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.headerNumber.setTag(null);
        this.headerTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask used in executeBindings.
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
        // 18 is the header variable id, the same one setHeader passes to notifyPropertyChanged.
        // Any other id changes nothing and returns false.
        if (18 == variableId) {
            setHeader((Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable Header Header) {
        this.mHeader = Header;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3, so any new header, null included, recomputes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Constructed with zero local fields, so no field changes are observed.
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
        boolean headerNumberVisible = false;
        Header header = mHeader;
        float dynamicTextSizeOfRootResHeaderNumber = 0;
        boolean headerTitleVisible = false;
        int backgroundColor = 0;
        boolean headerVisible = false;
        Text headerNumber = null;
        float dynamicTextSizeOfRootResHeader = 0;
        Text headerTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null header, number and title stay null, so both TextViews and the whole
                // block are hidden below.
                if (header != null) {
                    // read header.number
                    headerNumber = header.number;
                    // read header.title
                    headerTitle = header.title;
                }


                // read header != null
                headerVisible = (header) != (null);


                if (header != null) {
                    // read header.backgroundColor ?: header.page.primaryColor
                    Integer headerBackgroundColor = header._backgroundColor;
                    // An explicit _backgroundColor wins; otherwise the page's primary color is
                    // used. With no header, backgroundColor stays 0, which ColorDrawable draws
                    // fully transparent, and the block is hidden anyway.
                    backgroundColor = (headerBackgroundColor) != (null) ? headerBackgroundColor.intValue() : header.page.getPrimaryColor();
                }


                // read (headerNumber != null) ? (View.VISIBLE) : (View.GONE)
                headerNumberVisible = (headerNumber) != (null) ? true : false;


                // read (headerTitle != null) ? (View.VISIBLE) : (View.GONE)
                headerTitleVisible = (headerTitle) != (null) ? true : false;


                // read @dimen/text_size_header_number
                dynamicTextSizeOfRootResHeaderNumber = this.headerNumber.getResources().getDimension(R.dimen.text_size_header_number);


                // read @dimen/text_size_header
                dynamicTextSizeOfRootResHeader = this.headerTitle.getResources().getDimension(R.dimen.text_size_header);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.visibleIf(this.headerNumber, headerNumberVisible);
            ToolBindingAdapters.bindTextNode(this.headerNumber, headerNumber, dynamicTextSizeOfRootResHeaderNumber, null);
            ViewBindingAdapters.visibleIf(this.headerTitle, headerTitleVisible);
            ToolBindingAdapters.bindTextNode(this.headerTitle, headerTitle, dynamicTextSizeOfRootResHeader, null);
            // A new ColorDrawable is built on each pass with the color computed above.
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
            // The whole block is gone exactly when no header is bound.
            ViewBindingAdapters.visibleIf(this.mboundView0, headerVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
