/*
 * Keeps an accordion section card in step with three variables: the section model, its controller,
 * and the LiveData naming the open section. Each setter records a dirty bit and requests a rebind.
 * executeBindings later takes and clears all bits under the lock and updates only the views those
 * bits reach. The active-section LiveData is the one observed field, so its changes mark the
 * binding dirty without any setter call. A click on the card goes through callback id 1 to the
 * controller.
 */
package org.bridedor.godtools.base.tool.databinding;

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
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.base.tool.generated.callback.OnClickListener;
import org.bridedor.godtools.base.tool.ui.controller.AccordionController;
import org.bridedor.godtools.xml.model.Accordion;
import org.bridedor.godtools.xml.model.Text;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;
import org.fenvivex.godtools.android.R;

/**
 * Binds one accordion section: its header label, and its content shown only while the shared
 * active section is this one. Dirty bits: 0x1 activeSection, 0x2 model, 0x4 controller, 0x8 full
 * rebind.
 */
public class ToolContentAccordionSectionBindingImpl extends ToolContentAccordionSectionBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These four entries fill slots 1 to 4 of the bindings array, in the order the constructor
        // casts them. Slot 0, the root card, is not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_expand, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.content_barrier, 3);
        sViewsWithIds.put(R.id.label, 4);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ToolContentAccordionSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolContentAccordionSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the active section LiveData (0).
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (Barrier) bindings[3]
            , (TextView) bindings[4]
            , (CardView) bindings[0]
            );
        this.section.setTag(null);
        setRootTag(root);
        // Source id 1: a click on the header toggles the section.
        mCallback1 = new OnClickListener(this, 1);
        // Starts with only the full-rebind bit, so the first pass sets every view. That includes
        // the click listener, which only this bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough: it falls inside both masks, 0xb and 0xa, that
                // executeBindings tests.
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
        // 35, 2 and 10 are the binding ids of model, activeSection and controller. Any other id
        // returns false.
        if (35 == variableId) {
            setModel((Accordion.Section) variable);
        }
        else if (2 == variableId) {
            setActiveSection((LiveData<String>) variable);
        }
        else if (10 == variableId) {
            setController((AccordionController.SectionController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable Accordion.Section Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setActiveSection(@Nullable LiveData<String> ActiveSection) {
        // Moves observation in local field 0 to the new LiveData before storing it, so later value
        // changes reach onFieldChange.
        updateLiveDataRegistration(0, ActiveSection);
        this.mActiveSection = ActiveSection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only the click reads the controller, and no mask in executeBindings includes 0x4, so a new
     * controller changes no view.
     */
    public void setController(@Nullable AccordionController.SectionController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a value change of the active-section LiveData counts. Returning true makes the
        // binding schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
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
        // Bits are taken and cleared under the lock, so a setter called during this pass marks
        // bits for the next pass and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Accordion.Section model = mModel;
        LiveData<String> activeSection = mActiveSection;
        Text modelHeader = null;
        boolean isActive = false;

        // 0xb covers activeSection, model or full rebind. Example: open-section value "s2" and
        // model id "s2" make isActive true. A null model leaves the header null and the section
        // closed.
        if ((dirtyFlags & 0xbL) != 0) {
            String activeSectionValue = activeSection != null ? activeSection.getValue() : null;
            if (model != null) {
                // read model.header
                modelHeader = model.getHeader();
                // read activeSection == model.id
                isActive = model.getId().equals(activeSectionValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is model or full rebind, so a change of the open section alone leaves the label
            // as it is.
            ToolBindingAdapters.bindTextNode(this.label, modelHeader, null, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // An open section shows its content and turns the arrow 180 degrees; a closed one
            // hides the content and resets the arrow.
            ViewBindingAdapters.goneIf(this.content, !isActive);
            this.actionExpand.setRotation(isActive ? 180f : 0f);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is set only on a full rebind.
            this.section.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AccordionController.SectionController controller = mController;
        // With no controller set, the click does nothing.
        if (controller != null) {
            controller.toggleSection();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
