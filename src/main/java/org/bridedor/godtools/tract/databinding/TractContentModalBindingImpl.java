/*
 * Binds a modal's title text into the modal layout. setModal sets bit 0x2 and requests a rebind,
 * and invalidateAll sets 0x4. executeBindings clears the bits under the lock and rebinds the title
 * when either bit is set. The controller is stored but no binding here reads it.
 */
package org.bridedor.godtools.tract.databinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import org.bridedor.godtools.tract.ui.controller.ModalController;
import org.bridedor.godtools.xml.model.Text;
import org.bridedor.godtools.xml.model.tract.Modal;
import org.fenvivex.godtools.android.R;

public class TractContentModalBindingImpl extends TractContentModalBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Content has an id but no binding expression, so this table makes mapBindings put it at index
    // 2, next to the root (0) and the title (1).
    sViewsWithIds.put(R.id.content, 2);
  }

  public long mDirtyFlags = -1L;

  public TractContentModalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TractContentModalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, content, modalLayout and title, taken from
    // indexes 2, 0 and 1; there are zero local fields because nothing here is observed.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2]
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );

    // Content was found by id, so only these two views have tags to clear.
    this.modalLayout.setTag(null);
    this.title.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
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
  public void setController(@Nullable ModalController controller) {
    // Only stores the value; no dirty bit or rebind is needed because executeBindings never reads
    // the controller.
    this.mController = controller;
  }

  @Override
  public void setModal(@Nullable Modal modal) {
    this.mModal = modal;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setController((ModalController) variable);
    }
    else if (34 == variableId) {
      setModal((Modal) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
      mDirtyFlags = 0;
    }
    Modal modal = mModal;
    Text modalTitle = null;

    if ((dirtyFlags & 0x6L) != 0) {
      // A null modal leaves the title null for bindTextNode.
      if (modal != null) {
        modalTitle = modal.title;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextView title = this.title;
      // Text size comes from the text_size_modal_title dimension, read in pixels through
      // getDimension.
      ToolBindingAdapters.bindTextNode(title, modalTitle, title.getResources().getDimension(R.dimen.text_size_modal_title), null);
    }
  }
}
