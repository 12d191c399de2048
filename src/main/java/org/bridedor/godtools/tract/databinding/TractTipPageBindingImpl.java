/*
 * Binds one tip page's next button to its TipPage and TipCallbacks. The button text is either the
 * next or the close string, depending on whether the page is the last, and is fetched with the
 * manifest's locale. The button is colored from the page's styles parent. Clicks go through
 * mCallback4 to _internalCallbackOnClick, which reads page and callbacks at that moment and either
 * advances or closes the tip. Bits 0x2, 0x4 and 0x8 come from setters and invalidateAll; 0x10 and
 * 0x20 are set inside executeBindings to record which string was picked.
 */
package org.bridedor.godtools.tract.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;
import org.ccci.gto.android.common.util.content.ContextUtilsKt;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.Locale;

import org.bridedor.godtools.tract.generated.callback.OnClickListener;
import org.bridedor.godtools.tract.ui.controller.tips.TipPageController;
import org.bridedor.godtools.tract.ui.tips.TipCallbacks;
import org.bridedor.godtools.xml.model.Manifest;
import org.bridedor.godtools.xml.model.Styles;
import org.bridedor.godtools.xml.model.StylesKt;
import org.bridedor.godtools.xml.model.tips.TipPage;
import org.fenvivex.godtools.android.R;

public class TractTipPageBindingImpl extends TractTipPageBinding implements OnClickListener.Listener {

    /**
     * Places the view with id R.id.content at index 2, so mapBindings finds it by its id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback4;

    public TractTipPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the button and 2 the content layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TractTipPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.actionNext.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8; every mask test passes for 0x8 except 0x10
        // and 0x20, which executeBindings sets itself.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 10, 7 and 36 name controller, callbacks and page, matching the ids used in the
        // call-to-action binding. Other ids return false.
        if (10 == variableId) {
            setController((TipPageController) variable);
        }
        else if (7 == variableId) {
            setCallbacks((TipCallbacks) variable);
        }
        else if (36 == variableId) {
            setPage((TipPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and fires no property change, so assigning a controller alone schedules no
     * rebind.
     */
    public void setController(@Nullable TipPageController Controller) {
        this.mController = Controller;
    }

    public void setCallbacks(@Nullable TipCallbacks Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xe, which recomputes just the page null check, so no view
            // changes. Callbacks are read when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setPage(@Nullable TipPage Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 is in masks 0xe and 0xc, so a new page refreshes the label, text color and
            // tint.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Cases: with no page, nothing happens. On the last page, callbacks.closeTip(true) runs.
     * Otherwise callbacks.goToNextPage() runs. Missing callbacks make either action a no-op.
     * sourceId is not consulted.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // callbacks
        TipCallbacks callbacks = mCallbacks;
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page.isLastPage()
        boolean pageIsLastPage = false;
        // callbacks != null
        boolean callbacksJavaLangObjectNull;
        // page
        TipPage page = mPage;

        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {
                pageIsLastPage = page.isLastPage();
            if (pageIsLastPage) {
                    callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {
                    callbacks.closeTip(true);
                }
            }
            else {
                    callbacksJavaLangObjectNull = (callbacks) != (null);
                if (callbacksJavaLangObjectNull) {
                    callbacks.goToNextPage();
                }
            }
        }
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
        int pageStyleParentStylePrimaryColor = 0;
        boolean pageJavaLangObjectNull = false;
        Manifest pageManifest = null;
        int pageStyleParentStylePrimaryTextColor = 0;
        int actionNextStringTractTipsTipActionClose = 0;
        Styles pageStyleParent = null;
        int actionNextStringTractTipsTipActionNext = 0;
        Locale pageManifestLocale = null;
        int actionNextStringRes = 0;
        TipPage page = mPage;
        String actionNextText = null;
        boolean pageIsLastPage = false;

        if ((dirtyFlags & 0xeL) != 0) {

                // read page != null
                pageJavaLangObjectNull = (page) != (null);
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // With no page, isLastPage stays false and manifest and styles parent stay null,
                // so the button gets the next string.
                if (pageJavaLangObjectNull) {
                    // read page.isLastPage()
                    pageIsLastPage = page.isLastPage();
                    // read page.manifest
                    pageManifest = page.getManifest();
                    // read page.stylesParent
                    pageStyleParent = page.getStylesParent();
                }


                if ((dirtyFlags & 0xcL) != 0) {
                    if (pageIsLastPage) {
                            // 0x20 marks the close string and 0x10 the next string; only the
                            // matching resource id is loaded below.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Without a manifest, the locale stays null and is passed on as null.
                if (pageManifest != null) {
                    // read page.manifest.locale
                    pageManifestLocale = pageManifest.locale;
                }


                // read StylesKt.getPrimaryTextColor(page.stylesParent)
                pageStyleParentStylePrimaryTextColor = StylesKt.getPrimaryTextColor(pageStyleParent);

                // read StylesKt.getPrimaryColor(page.stylesParent)
                pageStyleParentStylePrimaryColor = StylesKt.getPrimaryColor(pageStyleParent);
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // read R.string.tract_tips_tip_action_next
                actionNextStringTractTipsTipActionNext = R.string.tract_tips_tip_action_next;
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read R.string.tract_tips_tip_action_close
                actionNextStringTractTipsTipActionClose = R.string.tract_tips_tip_action_close;
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // read (page.isLastPage()) ? (R.string.tract_tips_tip_action_close) : (R.string.tract_tips_tip_action_next)
                actionNextStringRes = pageIsLastPage ? actionNextStringTractTipsTipActionClose : actionNextStringTractTipsTipActionNext;


                // read the action label in the language of the manifest
                actionNextText = ContextUtilsKt.getString(getRoot().getContext(), pageManifestLocale, actionNextStringRes);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.actionNext.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.actionNext, actionNextText);
            this.actionNext.setTextColor(pageStyleParentStylePrimaryTextColor);
            // The tint is wrapped in a single-color ColorStateList, so every button state uses the
            // primary color.
            ViewBindingAdapters.bindBackgroundTintCompat(this.actionNext, ColorStateList.valueOf(pageStyleParentStylePrimaryColor));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): callbacks
        flag 2 (0x4L): page
        flag 3 (0x8L): null
        flag 4 (0x10L): page.isLastPage() ? R.string.tract_tips_tip_action_close : R.string.tract_tips_tip_action_next
        flag 5 (0x20L): page.isLastPage() ? R.string.tract_tips_tip_action_close : R.string.tract_tips_tip_action_next
    flag mapping end*/
}
