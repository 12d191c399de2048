/*
 * Holds typed references to a layout whose root is a FrameLayout and which contains another
 * FrameLayout, frame; getRoot returns the root passed to the constructor.
 */
package org.bridedor.godtools.article.aem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AemArticleFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    public AemArticleFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
