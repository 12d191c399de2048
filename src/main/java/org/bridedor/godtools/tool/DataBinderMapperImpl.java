/*
 * Resolves data bindings for the tool settings sheet and its action item, and names further
 * mappers for all other layouts. getDataBinder maps a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant, and the root view's tag, which must read
 * "layout/<name>_0", then picks the binding class. getLayoutId goes the other way, from tag to
 * resource id. collectDependencies lists the base adapters' mapper and the base tool module's
 * mapper.
 */
package org.bridedor.godtools.tool;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bridedor.godtools.tool.databinding.ToolSettingsItemActionBindingImpl;
import org.bridedor.godtools.tool.databinding.ToolSettingsSheetBindingImpl;
import org.fenvivex.godtools.android.R;

/**
 * Maps the tool module's layouts, the tool settings sheet and its action item, to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_TOOLSETTINGSITEMACTION = 1;

    private static final int LAYOUT_TOOLSETTINGSSHEET = 2;

    /**
     * SparseIntArray.get returns 0 for an absent key, which is why the local constants start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_settings_item_action, LAYOUT_TOOLSETTINGSITEMACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_settings_sheet, LAYOUT_TOOLSETTINGSSHEET);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the layout is not one of these two, and the method returns null for it.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_TOOLSETTINGSITEMACTION: {
                    // Only the _0 tag is accepted; any other tag on this layout throws instead of
                    // binding.
                    if ("layout/tool_settings_item_action_0".equals(tag)) {
                        return new ToolSettingsItemActionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for tool_settings_item_action is invalid. Received: " + tag);
                }
                case LAYOUT_TOOLSETTINGSSHEET: {
                    if ("layout/tool_settings_sheet_0".equals(tag)) {
                        return new ToolSettingsSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_settings_sheet is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout gets a multi-root binding: past the tag check, every path returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout/tool_settings_sheet_0" gives R.layout.tool_settings_sheet, while an
        // unknown tag, like null, gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding ids are named here, so every id gives null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.bridedor.godtools.base.tool.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/tool_settings_item_action_0", R.layout.tool_settings_item_action);
            sKeys.put("layout/tool_settings_sheet_0", R.layout.tool_settings_sheet);
        }
    }
}
