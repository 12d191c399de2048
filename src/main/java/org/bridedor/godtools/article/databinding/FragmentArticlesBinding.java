/*
 * Declares the binding for the articles fragment: a RecyclerView of articles inside a
 * SwipeRefreshLayout, plus a bindable LiveData of the Manifest.
 */
package org.bridedor.godtools.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.bridedor.godtools.xml.model.Manifest;

public abstract class FragmentArticlesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView articles;

    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * Current manifest holder; the implementing class assigns it in setManifest and also registers
     * it there for change notifications.
     */
    @Bindable
    public LiveData<Manifest> mManifest;

    public FragmentArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView articles, SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articles = articles;
        this.refresh = refresh;
    }

    public abstract void setManifest(@Nullable LiveData<Manifest> manifest);
}
