/*
 * Holds typed references to a layout whose root is a RecyclerView, storing that root and the
 * categories RecyclerView given to the constructor; getRoot returns the stored root.
 */
package org.bridedor.godtools.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ArticleCategoriesFragmentBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView categories;

    public ArticleCategoriesFragmentBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView categories) {
        this.rootView = rootView;
        this.categories = categories;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
