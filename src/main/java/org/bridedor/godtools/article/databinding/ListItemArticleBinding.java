/*
 * Declares the bindable state of one article row: the Article shown, an observable holder of
 * ArticlesAdapter.Callbacks, and a LiveData of the Manifest used for styling. The three setters
 * are abstract.
 */
package org.bridedor.godtools.article.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.article.aem.model.Article;
import org.bridedor.godtools.article.ui.articles.ArticlesAdapter;
import org.bridedor.godtools.xml.model.Manifest;

public abstract class ListItemArticleBinding extends ViewDataBinding {
    @Bindable
    public Article mArticle;
    /**
     * The holder's get() is read at click time, so the listener inside can be replaced without
     * calling setCallbacks again.
     */
    @Bindable
    public ObservableField<ArticlesAdapter.Callbacks> mCallbacks;
    @Bindable
    public LiveData<Manifest> mManifest;

    public ListItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setArticle(@Nullable Article article);

    public abstract void setCallbacks(
            @Nullable ObservableField<ArticlesAdapter.Callbacks> callbacks);

    public abstract void setManifest(@Nullable LiveData<Manifest> manifest);
}
