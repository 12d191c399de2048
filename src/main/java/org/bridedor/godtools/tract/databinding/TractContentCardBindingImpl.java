/*
 * Binds a tract card's layout to its Card model, its CardController and a tips flag. Setters store
 * a value, set its dirty bit and ask for a rebind. executeBindings then takes the bits and
 * recomputes every view value whenever the model, the tips flag or a full rebind is pending. Click
 * listeners are attached only on a full rebind. When clicked, they look up the current controller
 * to toggle the card or move to the previous or next card.
 */
package org.bridedor.godtools.tract.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;
import org.bridedor.godtools.base.tool.widget.SimpleScaledPicassoImageView;
import org.bridedor.godtools.tract.generated.callback.OnClickListener;
import org.bridedor.godtools.tract.ui.controller.CardController;
import org.bridedor.godtools.xml.model.StylesKt;
import org.bridedor.godtools.xml.model.Text;
import org.bridedor.godtools.xml.model.tips.InlineTip;
import org.bridedor.godtools.xml.model.tract.Card;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;
import org.ccci.gto.android.common.widget.HackyNestedScrollView;
import org.fenvivex.godtools.android.R;

/**
 * Binds a Card model: its colour, label, position among the page's visible cards, the previous
 * and next links and the tips indicator. Dirty bits: 0x1 model, 0x2 controller, 0x4 enableTips,
 * 0x8 full rebind.
 */
public class TractContentCardBindingImpl extends TractContentCardBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by id; the root card is slot 0 through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.card_content_top, 3);
        sViewsWithIds.put(R.id.card_position, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.content_wrapper, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.label_divider, 8);
        sViewsWithIds.put(R.id.next_card, 9);
        sViewsWithIds.put(R.id.previous_card, 10);
        sViewsWithIds.put(R.id.tips_indicator, 11);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public TractContentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root card plus the 11 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TractContentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleScaledPicassoImageView) bindings[1]
            , (Barrier) bindings[2]
            , (CardView) bindings[0]
            , (Barrier) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (HackyNestedScrollView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            );
        // Clears the lookup tag on the root, and setRootTag lets this binding be found again from
        // the root view.
        this.card.setTag(null);
        setRootTag(root);
        // Source ids: 1 the label toggles the card, 2 previous card, 3 next card.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // The first executeBindings therefore sets every view value and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because the full-rebind bit already covers every value
                // block.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 35, 10 and 13 go to the model, controller and tips setters; any other id is reported
        // as not set.
        if (35 == variableId) {
            setModel((Card) variable);
        }
        else if (10 == variableId) {
            setController((CardController) variable);
        }
        else if (13 == variableId) {
            setEnableTips((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable Card Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }
    public void setController(@Nullable CardController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setEnableTips(@Nullable Boolean EnableTips) {
        this.mEnableTips = EnableTips;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter called during binding
            // marks a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Card model = mModel;
        // A null tips flag counts as false.
        boolean safeUnboxEnableTips = androidx.databinding.ViewDataBinding.safeUnbox(mEnableTips);
        int modelBackgroundColor = 0;
        int modelPrimaryColor = 0;
        Text modelLabel = null;
        String positionText = null;
        boolean hasPrevious = false;
        boolean hasNext = false;
        boolean hasInlineTips = false;

        // 0xd is 0x1 | 0x4 | 0x8, so a change of controller alone (0x2) leaves every view value as
        // it is.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                // read model.backgroundColor
                modelBackgroundColor = model.getBackgroundColor();
                // read model.label
                modelLabel = model.getLabel();
                // With visiblePosition 1 and two of the page's three cards not hidden, the text is
                // formatted with 2 and 2, and a previous link shows because 1 is above 0. A null
                // position gives no text and no previous link.
                Integer visiblePosition = model.getVisiblePosition();
                int visibleCount = 0;
                for (Card card : model.page.getCards()) {
                    if (!card.isHidden()) visibleCount++;
                }
                positionText = visiblePosition != null
                        ? getRoot().getResources().getString(R.string.tract_card_position, visiblePosition + 1, visibleCount) : null;
                hasPrevious = visiblePosition != null && visiblePosition > 0;
                hasNext = !model.isLastVisibleCard();
                // One inline tip anywhere in the card's content is enough for the indicator.
                for (Object content : model.getContent()) {
                    if (content instanceof InlineTip) hasInlineTips = true;
                }
            }
            // read StylesKt.getPrimaryColor(model)
            modelPrimaryColor = StylesKt.getPrimaryColor(model);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.card.setCardBackgroundColor(modelBackgroundColor);
            ToolBindingAdapters.bindTextNode(this.label, modelLabel, null, modelPrimaryColor);
            this.cardPosition.setText(positionText);
            ViewBindingAdapters.visibleIf(this.previousCard, hasPrevious);
            ViewBindingAdapters.visibleIf(this.nextCard, hasNext);
            // The background image is always gone in this card.
            ViewBindingAdapters.goneIf(this.backgroundImage, true);
            // The indicator needs both tips enabled and at least one inline tip.
            ViewBindingAdapters.visibleIf(this.tipsIndicator, safeUnboxEnableTips && hasInlineTips);
        }
        // Listeners are set once per full rebind, because they read the controller only when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.label.setOnClickListener(mCallback1);
            this.previousCard.setOnClickListener(mCallback2);
            this.nextCard.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CardController controller = mController;
        // A click before a controller is set does nothing.
        if (controller == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                controller.toggle();
                break;
            }
            case 2: {
                controller.previousCard();
                break;
            }
            case 3: {
                controller.nextCard();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
