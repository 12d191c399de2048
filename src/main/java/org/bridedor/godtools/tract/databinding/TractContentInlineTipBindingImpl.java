/*
 * Binds an inline tip to one ShapeableImageView: its background, badge, visibility and click
 * handler. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the properties whose inputs
 * changed. The completion LiveData is observed too, so its changes set the same bit as
 * setIsCompleted.
 */
package org.bridedor.godtools.tract.databinding;

import org.bridedor.godtools.tract.ui.tips.TipBadges;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;


import org.bridedor.godtools.base.tool.ui.controller.BaseController;
import org.bridedor.godtools.tract.generated.callback.OnClickListener;
import org.bridedor.godtools.tract.ui.controller.tips.InlineTipController;
import org.bridedor.godtools.xml.model.tips.InlineTip;
import org.bridedor.godtools.xml.model.tips.Tip;
import org.fenvivex.godtools.android.R;

public class TractContentInlineTipBindingImpl extends TractContentInlineTipBinding implements OnClickListener.Listener {
  /**
   * Bits: 0x1 completion, 0x2 model, 0x4 controller, 0x8 tips switch, 0x10 full refresh;
   * executeBindings adds 0x80 or 0x100 to pick the regular or done badge. The constructor's
   * invalidateAll replaces the starting value with 0x10.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ShapeableImageView mboundView0;

  public final View.OnClickListener mCallback7;

  public TractContentInlineTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings locates one bound view, the root image at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private TractContentInlineTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);

    this.mboundView0 = (ShapeableImageView) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    this.mCallback7 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 alone makes every section of executeBindings run, either directly or through the
      // badge bit chosen from it.
      mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setModel(@Nullable InlineTip model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    requestRebind();
  }

  @Override
  public void setIsCompleted(@Nullable LiveData<Boolean> isCompleted) {
    // Moves the observer from the previous LiveData to this one, so later value changes reach
    // onFieldChange.
    updateLiveDataRegistration(0, isCompleted);
    this.mIsCompleted = isCompleted;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  @Override
  public void setController(@Nullable InlineTipController controller) {
    this.mController = controller;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    // Bit 0x4 matches none of the masks in executeBindings; the controller is read only when the
    // view is clicked.
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public void setEnableTips(@Nullable Boolean enableTips) {
    this.mEnableTips = enableTips;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  /**
   * Routes a variable id to its typed setter and returns false for an id this binding does not
   * handle; a value of the wrong type fails the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (35 == variableId) {
      setModel((InlineTip) variable);
    }
    else if (22 == variableId) {
      setIsCompleted((LiveData<Boolean>) variable);
    }
    else if (10 == variableId) {
      setController((InlineTipController) variable);
    }
    else if (13 == variableId) {
      setEnableTips((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIsCompleted((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsCompleted(LiveData<Boolean> IsCompleted, int fieldId) {
    // Field id 0 is reported when the observed LiveData changes; returning true lets the base
    // class schedule a rebind with bit 0x1 set.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setter that runs during this pass sets fresh bits for the
      // next pass.
      mDirtyFlags = 0;
    }
    InlineTip model = mModel;
    LiveData<Boolean> isCompleted = mIsCompleted;
    Boolean enableTips = mEnableTips;
    boolean isCompletedValue = false;
    Drawable background = null;
    boolean safeUnboxEnableTips = false;
    Drawable tipDrawable = null;
    Drawable tipDoneDrawable = null;
    Drawable badgeDrawable = null;

    if ((dirtyFlags & 0x13L) != 0) {
        // A null LiveData or a null value unboxes to false, so the tip is treated as not done.
        isCompletedValue = safeUnbox(isCompleted != null ? isCompleted.getValue() : null);
    if((dirtyFlags & 0x11L) != 0) {
        if(isCompletedValue) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }
    // 0x100 selects the done badge, 0x80 the regular badge
    if((dirtyFlags & 0x13L) != 0) {
        if(isCompletedValue) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
    }

    // The background depends only on completion, so a model-only change (0x2) keeps the current
    // one. Example: completion true with bit 0x1 gives bkg_tips_tip_done.
    if((dirtyFlags & 0x11L) != 0) {

        if(isCompletedValue) {
                background = AppCompatResources.getDrawable(mboundView0.getContext(),
                        R.drawable.bkg_tips_tip_done);
        }
        else {
                background = AppCompatResources.getDrawable(mboundView0.getContext(),
                        R.drawable.bkg_tips_tip);
        }
    }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        safeUnboxEnableTips = safeUnbox(enableTips);
    }
    // Runs only when a badge bit was chosen above. Example: setModel with completion false gives
    // 0x2, then 0x82, so only the regular badge for the tip's type is fetched.
    if ((dirtyFlags & 0x180L) != 0) {
        Tip tip = null;
        Tip.Type type = null;

        if (model != null) {
            tip = model.getTip();
        }
        if ((tip) != null) {
            type = tip.type;
        }

        if((dirtyFlags & 0x80L) != 0) {
                tipDrawable = TipBadges.getDrawable(type, getRoot().getContext());
        }
        if((dirtyFlags & 0x100L) != 0) {
                tipDoneDrawable = TipBadges.getDoneDrawable(type, getRoot().getContext());
        }
    }

    // Takes whichever badge was fetched; the other stays null because its bit was not set.
    if((dirtyFlags & 0x13L) != 0) {
        if(isCompletedValue) {
                badgeDrawable = tipDoneDrawable;
        }
        else {
                badgeDrawable = tipDrawable;
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.mboundView0.setBackground(background);
    }
    // The listener is attached only on a full refresh, since mCallback7 is final.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView0.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // A null or false tips switch is passed as false.
      ViewBindingAdapters.visibleIf(this.mboundView0, safeUnboxEnableTips);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      TipBadges.setInsetImageDrawable(this.mboundView0, badgeDrawable,
          this.mboundView0.getResources().getDimension(R.dimen.tract_tips_badge_padding));
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    InlineTip model = mModel;
    InlineTipController controller = mController;

    // With no controller, model or parent controller the click does nothing; otherwise the parent
    // controller is asked to show the model's tip.
    if (controller != null && model != null) {
      Tip tip = model.getTip();
      BaseController parentController = controller.parentController;
      if (parentController != null) {
        parentController.showTip(tip);
      }
    }
  }
}
