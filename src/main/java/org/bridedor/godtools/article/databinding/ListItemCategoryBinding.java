/*
 * Declares the bindable state of a category row: the Category and an observable holder of a
 * CategorySelectedListener. Both setters are abstract. The constructor only passes the binding
 * component, root view and local field count to ViewDataBinding.
 */
package org.bridedor.godtools.article.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.article.ui.categories.CategorySelectedListener;
import org.bridedor.godtools.xml.model.Category;

public abstract class ListItemCategoryBinding extends ViewDataBinding {
    @Bindable
    public ObservableField<CategorySelectedListener> mCallbacks;
    @Bindable
    public Category mCategory;

    public ListItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCallbacks(@Nullable ObservableField<CategorySelectedListener> callbacks);

    public abstract void setCategory(@Nullable Category category);
}
