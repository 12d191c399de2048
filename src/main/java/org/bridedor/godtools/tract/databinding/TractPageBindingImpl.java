/*
 * Binds a tract page's model and tip state to its layout: a frame colored with the page
 * background, a scaled background image, header and hero sections, a call-to-action section inside
 * the page content, and two tip badges. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits and recomputes only
 * the outputs whose masks intersect them. Three LiveData inputs are observed in local field slots
 * 1 to 3, and their changes arrive through onFieldChange, which sets the same bits. Invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to the included header, hero and
 * call-to-action bindings, while clicks on the two badges ask the controller to show the matching
 * tip.
 */
package org.bridedor.godtools.tract.databinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;
import org.bridedor.godtools.tract.ui.tips.TipBadges;
import org.bridedor.godtools.xml.model.BaseKt;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;


import org.ccci.gto.android.common.widget.HackyNestedScrollView;
import org.bridedor.godtools.base.tool.widget.SimpleScaledPicassoImageView;
import org.bridedor.godtools.tract.generated.callback.OnClickListener;
import org.bridedor.godtools.tract.ui.controller.PageController;
import org.bridedor.godtools.tract.ui.tips.TipArrowShape;
import org.bridedor.godtools.tract.widget.PageContentLayout;
import org.bridedor.godtools.xml.model.ImageScaleType;
import org.bridedor.godtools.xml.model.Resource;
import org.bridedor.godtools.xml.model.tips.Tip;
import org.bridedor.godtools.xml.model.tract.CallToAction;
import org.bridedor.godtools.xml.model.tract.Header;
import org.bridedor.godtools.xml.model.tract.Hero;
import org.bridedor.godtools.xml.model.tract.TractPage;
import org.fenvivex.godtools.android.R;

public class TractPageBindingImpl extends TractPageBinding implements OnClickListener.Listener {

    /**
     * Describes the includes among the 10 bound slots: the view in slot 2 hosts the call-to-action
     * layout bound in slot 9, and the view in slot 4 hosts the header and hero layouts in slots 7
     * and 8. The constructor's casts rely on these same slot numbers.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"tract_page_call_to_action"},
            new int[] {9},
            new int[] {R.layout.tract_page_call_to_action});
        sIncludes.setIncludes(4, 
            new String[] {"tract_page_header", "tract_page_hero"},
            new int[] {7, 8},
            new int[] {R.layout.tract_page_header,
                R.layout.tract_page_hero});
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final SimpleScaledPicassoImageView mboundView1;
    @NonNull
    public final ShapeableImageView mboundView6;
    /**
     * Included call-to-action binding; executeBindings pushes the page, its call to action, the
     * callbacks and the controller into it.
     */
    public final TractPageCallToActionBinding mboundView2;
    @NonNull
    public final LinearLayout mboundView4;
    public final TractPageHeaderBinding mboundView41;
    @NonNull
    public final ShapeableImageView mboundView5;
    // listeners
    public final View.OnClickListener mCallback8;
    /**
     * mCallback8 carries source id 1 and is set on the header badge; mCallback9 carries source id
     * 2 and is set on the call-to-action badge. Both route to _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback9;

    /**
     * mapBindings walks the root view and fills a 10-slot array with the bound views and included
     * bindings described by sIncludes; the private constructor then casts each slot.
     */
    public TractPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null));
    }
    private TractPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 reserves local field slots 0 for the hero binding and 1 to 3 for the
        // three observed LiveData inputs.
        super(bindingComponent, root, 4
            , (TractPageHeroBinding) bindings[8]
            , (HackyNestedScrollView) bindings[3]
            , (PageContentLayout) bindings[2]
            );
        setContainedBinding(this.hero);
        // Clears the tags that mapBindings used to locate each bound view.
        this.initialPageContent.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleScaledPicassoImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TractPageCallToActionBinding) bindings[9];
        setContainedBinding(this.mboundView2);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (TractPageHeaderBinding) bindings[7];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (ShapeableImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ShapeableImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.pageContentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // binding
        invalidateAll();
    }

    /**
     * Overwrites every pending bit with 0x200, which the variable masks in executeBindings all
     * include, so the next pass recomputes every output. The included bindings are then
     * invalidated too, and a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        mboundView41.invalidateAll();
        hero.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has dirty bits or any of the three included bindings still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (hero.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by property id to one setter; an unknown id returns false and changes nothing,
     * and a value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (7 == variableId) {
            setCallbacks((PageController.Callbacks) variable);
        }
        else if (36 == variableId) {
            setPage((TractPage) variable);
        }
        else if (8 == variableId) {
            setCardsDiscovered((LiveData<Boolean>) variable);
        }
        else if (10 == variableId) {
            setController((PageController) variable);
        }
        else if (24 == variableId) {
            setIsHeaderTipComplete((LiveData<Boolean>) variable);
        }
        else if (13 == variableId) {
            setEnableTips((Boolean) variable);
        }
        else if (20 == variableId) {
            setIsCallToActionTipComplete((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its own dirty bit under the lock,
     * notify the property id, then request a rebind. This one sets bit 0x10, which gates the
     * first-card bounce.
     */
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setCallbacks(@Nullable PageController.Callbacks Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives most outputs: background, image, layout direction, and the header, hero and
     * call-to-action bindings.
     */
    public void setPage(@Nullable TractPage Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Moves the observer in field slot 1 to the new LiveData, or drops it when null, so later
     * value changes come back through onFieldChange as bit 0x2.
     */
    public void setCardsDiscovered(@Nullable LiveData<Boolean> CardsDiscovered) {
        updateLiveDataRegistration(1, CardsDiscovered);
        this.mCardsDiscovered = CardsDiscovered;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setController(@Nullable PageController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Slot 2 and bit 0x4 feed the header badge's background and image.
     */
    public void setIsHeaderTipComplete(@Nullable LiveData<Boolean> IsHeaderTipComplete) {
        updateLiveDataRegistration(2, IsHeaderTipComplete);
        this.mIsHeaderTipComplete = IsHeaderTipComplete;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x100 controls only whether the two tip badges may be shown.
     */
    public void setEnableTips(@Nullable Boolean EnableTips) {
        this.mEnableTips = EnableTips;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Slot 3 and bit 0x8 feed the call-to-action badge's background and image.
     */
    public void setIsCallToActionTipComplete(@Nullable LiveData<Boolean> IsCallToActionTipComplete) {
        updateLiveDataRegistration(3, IsCallToActionTipComplete);
        this.mIsCallToActionTipComplete = IsCallToActionTipComplete;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included bindings observe their LiveData under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        hero.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId matches the slot used at registration: 0 is the hero binding, 1 to 3 are the
     * LiveData inputs. Returning true asks for a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHero((TractPageHeroBinding) object, fieldId);
            case 1 :
                return onChangeCardsDiscovered((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeIsHeaderTipComplete((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeIsCallToActionTipComplete((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHero(TractPageHeroBinding Hero, int fieldId) {
        // Only a field id of 0 sets the dirty bit; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardsDiscovered(LiveData<Boolean> CardsDiscovered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsHeaderTipComplete(LiveData<Boolean> IsHeaderTipComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsCallToActionTipComplete(LiveData<Boolean> IsCallToActionTipComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every input once, derives values only under masks that touch the dirty bits, writes
     * them to the views, then runs the included bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter running during this pass sets
        // fresh bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isVisible = mIsVisible;
        PageController.Callbacks callbacks = mCallbacks;
        TractPage page = mPage;
        LiveData<Boolean> cardsDiscovered = mCardsDiscovered;
        PageController controller = mController;
        LiveData<Boolean> isHeaderTipComplete = mIsHeaderTipComplete;
        Boolean enableTips = mEnableTips;
        LiveData<Boolean> isCallToActionTipComplete = mIsCallToActionTipComplete;
        boolean safeUnboxIsVisible = false;
        int pageLayoutDirection = 0;
        int pageBackgroundColor = 0;
        ImageScaleType pageBackgroundImageScaleType = null;
        int pageBackgroundImageGravity = 0;
        Header pageHeader = null;
        Hero pageHero = null;
        CallToAction pageCallToAction = null;
        Resource pageBackgroundImage = null;
        boolean backgroundImageVisibility = false;
        boolean safeUnboxIsHeaderTipComplete = false;
        Drawable headerTipBackground = null;
        boolean safeUnboxEnableTips = false;
        boolean safeUnboxIsCallToActionTipComplete = false;
        Drawable callToActionTipBackground = null;
        boolean headerTipVisible = false;
        Drawable headerTipDrawable = null;
        Drawable headerTipDoneDrawable = null;
        boolean callToActionTipVisible = false;
        Drawable callToActionTipDrawable = null;
        Drawable callToActionTipDoneDrawable = null;
        boolean cardsNotDiscovered = false;
        Drawable callToActionTipImage = null;
        Drawable headerTipImage = null;
        boolean firstCardShouldBounce = false;

        // Mask 0x212 covers the visibility bit, the cards-discovered bit and full invalidation.
        // Bits above 0x200 exist only in this local copy: they record which branch a condition
        // took, so later blocks compute only the value that branch needs. Here 0x20000 marks the
        // page visible and enables the cards-discovered read further down.
        if ((dirtyFlags & 0x212L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isVisible)
            safeUnboxIsVisible = ViewDataBinding.safeUnbox(isVisible);
            if(safeUnboxIsVisible) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        // With a null page, the color stays 0 (a transparent ColorDrawable), header, hero and call
        // to action stay null, the gravity is 15, and the image view is hidden.
        if ((dirtyFlags & 0x240L) != 0) {
            pageLayoutDirection = BaseKt.getLayoutDirection(page);
            if (page != null) {
                pageBackgroundColor = page.backgroundColor;
                pageBackgroundImageScaleType = page.backgroundImageScaleType;
                pageBackgroundImageGravity = page.backgroundImageGravity;
                pageHeader = page.header;
                pageHero = page.hero;
                pageCallToAction = page.callToAction;
                pageBackgroundImage = page.getBackgroundImage();
            }
            else {
                pageBackgroundImageGravity = 15;
            }
            // Also covers a page whose own scale type is null.
            if (pageBackgroundImageScaleType == null) {
                pageBackgroundImageScaleType = ImageScaleType.FILL_X;
            }
            backgroundImageVisibility = pageBackgroundImage != null;
        }
        // A null LiveData or a null value unboxes to false and counts as not complete. 0x800000
        // selects the header's done drawable below, and 0x400000 the normal one.
        if ((dirtyFlags & 0x244L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isHeaderTipComplete.getValue())
            safeUnboxIsHeaderTipComplete = ViewDataBinding.safeUnbox(isHeaderTipComplete != null ? isHeaderTipComplete.getValue() : null);
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= safeUnboxIsHeaderTipComplete ? 0x8000L : 0x4000L;
            }
            if((dirtyFlags & 0x244L) != 0) {
                if(safeUnboxIsHeaderTipComplete) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // The background is rebuilt only when header completion changed or everything is
            // dirty; a page change alone keeps the old one.
            if ((dirtyFlags & 0x204L) != 0) {
                headerTipBackground = AppCompatResources.getDrawable(mboundView5.getContext(), safeUnboxIsHeaderTipComplete ? R.drawable.bkg_tips_tip_done : R.drawable.bkg_tips_tip);
            }
        }
        // 0x2000 and 0x200000 mark tips enabled for the call-to-action and header badges; 0x1000
        // and 0x100000 mark them disabled.
        if ((dirtyFlags & 0x340L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(enableTips)
            safeUnboxEnableTips = ViewDataBinding.safeUnbox(enableTips);
            if(safeUnboxEnableTips) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
            }
        }
        // Same pattern for the call-to-action badge: 0x800 selects the done drawable and 0x400 the
        // normal one.
        if ((dirtyFlags & 0x248L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isCallToActionTipComplete.getValue())
            safeUnboxIsCallToActionTipComplete = ViewDataBinding.safeUnbox(isCallToActionTipComplete != null ? isCallToActionTipComplete.getValue() : null);
            if(safeUnboxIsCallToActionTipComplete) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            if ((dirtyFlags & 0x208L) != 0) {
                dirtyFlags |= safeUnboxIsCallToActionTipComplete ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x208L) != 0) {
                callToActionTipBackground = AppCompatResources.getDrawable(mboundView6.getContext(), safeUnboxIsCallToActionTipComplete ? R.drawable.bkg_tips_tip_done : R.drawable.bkg_tips_tip);
            }
        }
        // Entered only when a branch bit from above is set. The header and call to action are
        // re-read from the page here because the page block runs only when the page or everything
        // is dirty, for example not when only tip completion changed.
        if ((dirtyFlags & 0xe02c00L) != 0) {
            if ((dirtyFlags & 0xe00000L) != 0) {
                if (page != null) {
                    // read org.bridedor.godtools.xml.model.tract.TractPage.header
                        pageHeader = page.header;
                }
                Tip pageHeaderTip = pageHeader != null ? pageHeader.getTip() : null;
                // Example: with tips enabled and a header that has a tip, this is true; a header
                // without a tip gives false even with tips enabled.
                headerTipVisible = (dirtyFlags & 0x200000L) != 0 && pageHeaderTip != null;
                if ((dirtyFlags & 0xc00000L) != 0) {
                    Tip.Type pageHeaderTipType = pageHeaderTip != null ? pageHeaderTip.type : null;
                    if ((dirtyFlags & 0x800000L) != 0) {
                        headerTipDoneDrawable = TipBadges.getDoneDrawable(pageHeaderTipType, getRoot().getContext());
                    }
                    if ((dirtyFlags & 0x400000L) != 0) {
                        headerTipDrawable = TipBadges.getDrawable(pageHeaderTipType, getRoot().getContext());
                    }
                }
            }
            if ((dirtyFlags & 0x2c00L) != 0) {
                if (page != null) {
                    // read org.bridedor.godtools.xml.model.tract.TractPage.callToAction
                        pageCallToAction = page.callToAction;
                }
                Tip pageCallToActionTip = pageCallToAction != null ? pageCallToAction.getTip() : null;
                if ((dirtyFlags & 0xc00L) != 0) {
                    Tip.Type pageCallToActionTipType = pageCallToActionTip != null ? pageCallToActionTip.type : null;
                    if ((dirtyFlags & 0x800L) != 0) {
                        callToActionTipDoneDrawable = TipBadges.getDoneDrawable(pageCallToActionTipType, getRoot().getContext());
                    }
                    if ((dirtyFlags & 0x400L) != 0) {
                        callToActionTipDrawable = TipBadges.getDrawable(pageCallToActionTipType, getRoot().getContext());
                    }
                }
                callToActionTipVisible = (dirtyFlags & 0x2000L) != 0 && pageCallToActionTip != null;
            }
        }
        // Read only when the page is visible. A null LiveData or a null value counts as not
        // discovered, so the bounce stays on.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read !androidx.databinding.ViewDataBinding.safeUnbox(cardsDiscovered.getValue())
            cardsNotDiscovered = !ViewDataBinding.safeUnbox(cardsDiscovered != null ? cardsDiscovered.getValue() : null);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            callToActionTipImage = safeUnboxIsCallToActionTipComplete ? callToActionTipDoneDrawable : callToActionTipDrawable;
        }
        // Final visibility is tips enabled and tip present. The else values are never applied,
        // because the badges take their visibility only under this same mask.
        if ((dirtyFlags & 0x340L) != 0) {
            callToActionTipVisible = safeUnboxEnableTips ? callToActionTipVisible : false;
            headerTipVisible = safeUnboxEnableTips ? headerTipVisible : false;
        }
        else {
            callToActionTipVisible = false;
            headerTipVisible = false;
        }
        if ((dirtyFlags & 0x212L) != 0) {
            // Example: visible true and cards discovered false gives a bounce; a page that is not
            // visible never bounces.
            firstCardShouldBounce = safeUnboxIsVisible ? cardsNotDiscovered : false;
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // A completed tip shows the done badge; otherwise the normal badge is shown.
            headerTipImage = safeUnboxIsHeaderTipComplete ? headerTipDoneDrawable : headerTipDrawable;
        }

        // batch finished
        if ((dirtyFlags & 0x240L) != 0) {
            // All page-derived values are applied together to the hero, background, image view,
            // call-to-action and header.
            this.hero.setModel(pageHero);
            this.mboundView0.setBackground(new ColorDrawable(pageBackgroundColor));
            ViewBindingAdapters.visibleIf(this.mboundView1, backgroundImageVisibility);
            ToolBindingAdapters.bindScaledResource(this.mboundView1, pageBackgroundImage, pageBackgroundImageScaleType, pageBackgroundImageGravity);
            this.mboundView2.setCallToAction(pageCallToAction);
            this.mboundView2.setPage(page);
            this.mboundView41.setHeader(pageHeader);
            // View.setLayoutDirection exists only from API level 17.
            if (getBuildSdkInt() >= 17) {
                this.initialPageContent.setLayoutDirection(pageLayoutDirection);
                this.mboundView1.setLayoutDirection(pageLayoutDirection);
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView2.setCallbacks(callbacks);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView2.setController(controller);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                this.mboundView5.setBackground(headerTipBackground);
        }
        // Runs only on full invalidation, since the listeners and corner shapes depend on no
        // variable. The header badge gets its arrow corners in the first two slots and the
        // call-to-action badge in the last two, so they point in opposite directions.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView5.setOnClickListener(mCallback8);
            TipBadges.setCornerTreatments(this.mboundView5, TipArrowShape.startCornerTreatment(getRoot().getContext()), TipArrowShape.endCornerTreatment(getRoot().getContext()), null, null);
            this.mboundView6.setOnClickListener(mCallback9);
            TipBadges.setCornerTreatments(this.mboundView6, null, null, TipArrowShape.startCornerTreatment(getRoot().getContext()), TipArrowShape.endCornerTreatment(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingAdapters.visibleIf(this.mboundView5, headerTipVisible);
            ViewBindingAdapters.visibleIf(this.mboundView6, callToActionTipVisible);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // The larger arrow padding goes in the second inset slot, matching the header badge's
            // arrow corners; the call-to-action badge puts it in the fourth slot.
            TipBadges.setInsetImageDrawable(this.mboundView5, headerTipImage, mboundView5.getResources().getDimension(R.dimen.tract_tips_arrow_padding), mboundView5.getResources().getDimension(R.dimen.tract_tips_arrow_padding_arrow), mboundView5.getResources().getDimension(R.dimen.tract_tips_arrow_padding), mboundView5.getResources().getDimension(R.dimen.tract_tips_arrow_padding));
        }
        if ((dirtyFlags & 0x208L) != 0) {
                this.mboundView6.setBackground(callToActionTipBackground);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            TipBadges.setInsetImageDrawable(this.mboundView6, callToActionTipImage, mboundView6.getResources().getDimension(R.dimen.tract_tips_arrow_padding), mboundView6.getResources().getDimension(R.dimen.tract_tips_arrow_padding), mboundView6.getResources().getDimension(R.dimen.tract_tips_arrow_padding), mboundView6.getResources().getDimension(R.dimen.tract_tips_arrow_padding_arrow));
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.pageContentLayout.setBounceFirstCard(firstCardShouldBounce);
        }
        // Included bindings execute last, after this pass has pushed their new inputs.
        executeBindingsOn(mboundView41);
        executeBindingsOn(hero);
        executeBindingsOn(mboundView2);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Fields are copied to locals so a concurrent setter can't change them between the null
        // check and their use. A null controller, page, header or call to action ignores the
        // click; the tip itself is passed on even if null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PageController controller = mController;
                TractPage page = mPage;
                if (controller != null && page != null) {
                    Header pageHeader = page.header;
                    if (pageHeader != null) {
                        controller.showTip(pageHeader.getTip());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PageController controller = mController;
                TractPage page = mPage;
                if (controller != null && page != null) {
                    CallToAction pageCallToAction = page.callToAction;
                    if (pageCallToAction != null) {
                        controller.showTip(pageCallToAction.getTip());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
