/*
 * Declares the views and bindable variables for one accordion section. The views are the section
 * card, its label, the expand icon and the content container. The variables are the section model,
 * a LiveData naming the active section and the section controller. A concrete subclass supplies
 * the three abstract setters that store these variables.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.base.tool.ui.controller.AccordionController;
import org.bridedor.godtools.xml.model.Accordion;

public abstract class ToolContentAccordionSectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionExpand;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView label;
    @NonNull
    public final CardView section;
    @Bindable
    public Accordion.Section mModel;
    /**
     * Kept as LiveData so that a subclass can observe it and redraw when the string naming the
     * active section changes.
     */
    @Bindable
    public LiveData<String> mActiveSection;
    @Bindable
    public AccordionController.SectionController mController;

    public ToolContentAccordionSectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView actionExpand, LinearLayout content, Barrier contentBarrier,
            TextView label, CardView section) {
        // _localFieldCount tells the base class how many observable fields the concrete subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionExpand = actionExpand;
        this.content = content;
        this.label = label;
        this.section = section;
    }

    public abstract void setModel(@Nullable Accordion.Section model);

    public abstract void setActiveSection(@Nullable LiveData<String> activeSection);

    public abstract void setController(@Nullable AccordionController.SectionController controller);
}
