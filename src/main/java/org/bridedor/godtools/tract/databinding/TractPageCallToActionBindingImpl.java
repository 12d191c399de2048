/*
 * Binds a tract page's call-to-action row, a label and an arrow inside a RelativeLayout, to a
 * CallToAction, its TractPage, a controller and a callbacks object. Each setter stores its value,
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The arrow's click goes
 * through mCallback12 to _internalCallbackOnClick, which reads the controller and callbacks only
 * at click time, so changing those two never updates a view. Bits 0x20 through 0x100 are set only
 * inside executeBindings, to record which branch of the arrow visibility test was taken.
 */
package org.bridedor.godtools.tract.databinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;
import org.bridedor.godtools.xml.model.BaseKt;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.Set;

import org.bridedor.godtools.base.model.Event;
import org.bridedor.godtools.base.tool.ui.controller.BaseController;
import org.bridedor.godtools.tract.generated.callback.OnClickListener;
import org.bridedor.godtools.tract.ui.controller.PageController;
import org.bridedor.godtools.xml.model.StylesKt;
import org.bridedor.godtools.xml.model.Text;
import org.bridedor.godtools.xml.model.tract.CallToAction;
import org.bridedor.godtools.xml.model.tract.TractPage;
import org.fenvivex.godtools.android.R;

/**
 * The binding is its own click target: an OnClickListener built with a source id forwards clicks
 * to _internalCallbackOnClick with that id.
 */
public class TractPageCallToActionBindingImpl extends TractPageCallToActionBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Created once in the constructor with source id 1. It is attached to the arrow only on a full
     * rebind (bit 0x10), so later setter calls never replace it.
     */
    @Nullable
    public final View.OnClickListener mCallback12;

    public TractPageCallToActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 tells mapBindings how many bound views to collect: index 0 is the root layout, 1
        // the arrow and 2 the label, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private TractPageCallToActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the layout tags by which mapBindings located these views.
        this.callToActionArrow.setTag(null);
        this.callToActionLabel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be looked up again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // The field initializer sets every bit, and this call replaces them with 0x10, so the
        // first executeBindings performs the full bind, including attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 alone satisfies every mask
                // that executeBindings tests (0x10, 0x11 and 0x19).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked bits that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the setter passes to notifyPropertyChanged, for example 6 for
        // callToAction. An unknown id changes nothing and returns false.
        if (6 == variableId) {
            setCallToAction((CallToAction) variable);
        }
        else if (10 == variableId) {
            setController((PageController) variable);
        }
        else if (7 == variableId) {
            setCallbacks((PageController.Callbacks) variable);
        }
        else if (36 == variableId) {
            setPage((TractPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallToAction(@Nullable CallToAction CallToAction) {
        this.mCallToAction = CallToAction;
        synchronized(this) {
            // Bit 0x1 is in masks 0x11 and 0x19, so a new call to action refreshes the tint, the
            // label and the arrow visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setController(@Nullable PageController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, because the controller is read only
            // when the arrow is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setCallbacks(@Nullable PageController.Callbacks Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            // Bit 0x4 likewise triggers no view update, because callbacks are read only at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setPage(@Nullable TractPage Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 is only in mask 0x19, so a new page recomputes arrow visibility but leaves
            // the tint and label as they were.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero passed as the local field count to the super constructor means no fields are
        // observed, so there is nothing to react to here.
        return false;
    }

    /**
     * Cases: with no call to action, callbacks.goToNextPage() runs. With an empty events set,
     * goToNextPage() also runs. With a non-empty set, controller.sendEvents(events) runs. If the
     * events field is null, nothing happens. A missing callbacks or controller turns the chosen
     * action into a no-op. Copying the fields to locals first gives one consistent snapshot even
     * if a setter runs meanwhile. sourceId is not consulted.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // callToAction
        CallToAction callToAction = mCallToAction;
        // controller
        BaseController controller = mController;
        // callbacks
        PageController.Callbacks callbacks = mCallbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull;
        boolean callToActionJavaLangObjectNull;
        // controller != null
        boolean controllerJavaLangObjectNull;
        // callToAction.events
        Set<Event.Id> callToActionEvents = null;
        // callToAction.events isEmpty
        boolean callToActionEventsIsEmpty = false;

        callToActionJavaLangObjectNull = (callToAction) == (null);
        if (callToActionJavaLangObjectNull) {
                callbacksJavaLangObjectNull = (callbacks) != (null);
            if (callbacksJavaLangObjectNull) {
                callbacks.goToNextPage();
            }
        }
        else {
                callToActionJavaLangObjectNull = (callToAction) != (null);
            if (callToActionJavaLangObjectNull) {
                    callToActionEvents = callToAction.events;

                callToActionJavaLangObjectNull = (callToActionEvents) != (null);
                if (callToActionJavaLangObjectNull) {
                        callToActionEventsIsEmpty = callToActionEvents.isEmpty();
                    if (callToActionEventsIsEmpty) {
                            callbacksJavaLangObjectNull = (callbacks) != (null);
                        if (callbacksJavaLangObjectNull) {
                            callbacks.goToNextPage();
                        }
                    }
                    else {
                            controllerJavaLangObjectNull = (controller) != (null);
                        if (controllerJavaLangObjectNull) {
                            controller.sendEvents(callToActionEvents);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock keeps any bits a setter sets during this pass for the
        // next pass, instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallToAction callToAction = mCallToAction;
        TractPage page = mPage;
        int callToActionControlColor = 0;
        Text callToActionLabel = null;
        boolean pageIsNotLastPage = false;
        boolean callToActionJavaLangObjectNull = false;
        boolean callToActionEventsIsNotEmpty = false;
        boolean callToActionArrowVisible = false;

        // Mask 0x11 means the call to action changed or a full rebind was requested.
        if ((dirtyFlags & 0x11L) != 0) {

                if (callToAction != null) {
                    // read callToAction.controlColor ?: callToAction.page.primaryColor
                    Integer controlColor = callToAction._controlColor;
                    // An explicit _controlColor wins; when it is null, the owning page's primary
                    // color tints the arrow.
                    callToActionControlColor = controlColor != null
                            ? controlColor.intValue()
                            : callToAction.page.getPrimaryColor();
                }
                else {
                    callToActionControlColor = StylesKt.getPrimaryColor(BaseKt.getStylesParent(callToAction));
                }

                if (callToAction != null) {
                    // read callToAction.label
                    callToActionLabel = callToAction.label;
                }
        }
        // Mask 0x19 also covers a page change. Example: with 5 tract pages, position 4 equals 5 -
        // 1, so pageIsNotLastPage is false. A null page counts as not last.
        if ((dirtyFlags & 0x19L) != 0) {

                // the arrow is always shown unless this is the last page of the tract
                pageIsNotLastPage = !(page != null && page.position == page.getManifest().tractPages.size() - 1);

                if (pageIsNotLastPage) {
                        // These bits steer the next steps, so events are examined only when the
                        // page is the last one.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                callToActionJavaLangObjectNull = (callToAction) != (null);

                // 0x40 marks a present call to action and 0x20 an absent one; only 0x40 leads to
                // reading its events.
                if (callToActionJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                Set<Event.Id> callToActionEvents = callToAction != null ? callToAction.events : null;

                // read !callToAction.events.isEmpty()
                callToActionEventsIsNotEmpty = !(callToActionEvents != null ? callToActionEvents.isEmpty() : false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // on the last page the arrow is only shown when the call to action has events to send
                callToActionArrowVisible = pageIsNotLastPage ? true
                        : ((dirtyFlags & 0x80L) != 0 && callToActionJavaLangObjectNull ? callToActionEventsIsNotEmpty : false);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.callToActionArrow.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Tint and label share mask 0x11, since both depend only on the call to action.
            ViewBindingAdapters.bindImageTintListCompat(this.callToActionArrow, ColorStateList.valueOf(callToActionControlColor));
            ToolBindingAdapters.bindTextNode(this.callToActionLabel, callToActionLabel, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Visibility is applied whenever the call to action, the page or everything is dirty.
            ViewBindingAdapters.visibleIf(this.callToActionArrow, callToActionArrowVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callToAction
        flag 1 (0x2L): controller
        flag 2 (0x4L): callbacks
        flag 3 (0x8L): page
        flag 4 (0x10L): null
    flag mapping end*/
}
