/*
 * Wraps the included tract_content_modal layout inside a scroll view root. Refresh,
 * pending-binding and lifecycle calls pass through to that nested binding. The nested binding is
 * registered as observed field 0, so changes it reports set bit 0x1, and invalidateAll sets 0x2.
 * With no variables of its own, executeBindings only clears the bits and runs the nested binding.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.ccci.gto.android.common.widget.HackyNestedScrollView;
import org.fenvivex.godtools.android.R;

public class TractModalActivityBindingImpl extends TractModalActivityBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Two bound views: the root at index 0, which includes tract_content_modal, whose binding is
    // placed at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"tract_content_modal"},
        new int[] {1},
        new int[] {R.layout.tract_content_modal});
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final HackyNestedScrollView mboundView0;

  public TractModalActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private TractModalActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (TractContentModalBinding) bindings[1]
        );

    this.mboundView0 = (HackyNestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the nested binding in local field slot 0, the case handled in onFieldChange.
    setContainedBinding(this.modalLayout);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    // Invalidating the nested binding as well makes the next pass rebind its title.
    modalLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    if (modalLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the nested binding gets the same lifecycle owner.
    this.modalLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModalLayout((TractContentModalBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModalLayout(TractContentModalBinding ModalLayout, int fieldId) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the nested binding's pending work now instead of waiting for its own scheduled pass.
    executeBindingsOn(modalLayout);
  }
}
