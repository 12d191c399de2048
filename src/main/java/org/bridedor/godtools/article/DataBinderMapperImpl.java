/*
 * Resolves a view and the id of the layout it was inflated from to the binding class for one of
 * three layouts, and maps a root tag string back to its layout id. getDataBinder turns the layout
 * id into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag
 * equals the exact expected string before constructing the binding. getLayoutId goes the other way
 * through InnerLayoutIdLookup.sKeys. Both tables are static and filled once. Layouts not in them
 * yield null or 0, and collectDependencies returns the five other mappers this one depends on.
 */
package org.bridedor.godtools.article;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bridedor.godtools.article.databinding.FragmentArticlesBindingImpl;
import org.bridedor.godtools.article.databinding.ListItemArticleBindingImpl;
import org.bridedor.godtools.article.databinding.ListItemCategoryBindingImpl;
import org.fenvivex.godtools.android.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Values are the local indexes 1 to 3 that the switch in getDataBinder uses.
     * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not one of these
     * three.
     */
    public final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_articles, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_category, 3);
    }

    /**
     * Builds a new list of five mappers, in a fixed order, on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.ccci.gto.android.common.picasso.DataBinderMapperImpl());
        result.add(new org.bridedor.godtools.base.tool.DataBinderMapperImpl());
        result.add(new org.bridedor.godtools.base.ui.DataBinderMapperImpl());
        result.add(new org.bridedor.godtools.download.manager.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout id gives 0 here and falls through to return null rather than throwing.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag throws here. A tag with the wrong value throws
            // IllegalArgumentException in its case below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/fragment_articles_0".equals(tag)) {
                        return new FragmentArticlesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_articles is invalid. Received: " + tag);
                }
                case  2: {
                    // Example: a view for list_item_article must carry exactly
                    // "layout/list_item_article_0"; a tag such as "layout/list_item_article_1" is
                    // rejected.
                    if("layout/list_item_article_0".equals(tag)) {
                        return new ListItemArticleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_article is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/list_item_category_0".equals(tag)) {
                        return new ListItemCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_category is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup. For a known layout only views[0]'s
        // tag is checked, and the method then returns null in every case.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of the tag checks in getDataBinder: each expected tag string maps back to its layout
     * id.
     */
    public static class InnerLayoutIdLookup {
        public final static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/fragment_articles_0", R.layout.fragment_articles);
            sKeys.put("layout/list_item_article_0", R.layout.list_item_article);
            sKeys.put("layout/list_item_category_0", R.layout.list_item_category);
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
