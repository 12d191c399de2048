/*
 * Holds direct references to the paragraph layout's root LinearLayout and its inner content
 * LinearLayout, with no variables or data binding. getRoot returns the root for attaching to a
 * parent.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolContentParagraphBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    public ToolContentParagraphBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
