/*
 * Holds direct references to the accordion layout's root LinearLayout and its inner LinearLayout
 * named sections, with no variables or data binding. getRoot hands back the root so callers can
 * attach it to a parent.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolContentAccordionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout sections;

    public ToolContentAccordionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout sections) {
        this.rootView = rootView;
        this.sections = sections;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
