/*
 * Resolves the tract module's layout resources to their binding classes for the androidx data
 * binding framework. A layout resource id is first turned into a local index 1–12 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string, and only after that is the matching *BindingImpl built on the view.
 * InnerLayoutIdLookup maps the other way, from tag string to resource id. collectDependencies
 * hands the framework the mappers of other library and app packages, so it can reach layouts from
 * those packages through them.
 */
package org.bridedor.godtools.tract;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are a local index 1–12 that drives the switch in
     * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 also means "not a layout
     * of this module". Adding a layout means adding an entry here, a case in the switch and a tag
     * in InnerLayoutIdLookup.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_activity, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_content_card, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_content_inline_tip, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_content_input, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_content_modal, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_modal_activity, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_page, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_page_call_to_action, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_page_header, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_page_hero, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_tip, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tract_tip_page, 12);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 matches the ten mappers added below. Each one covers the layouts of
        // its own package.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.ccci.gto.android.common.androidx.databinding.DataBinderMapperImpl());
        result.add(new org.ccci.gto.android.common.androidx.viewpager2.DataBinderMapperImpl());
        result.add(new org.ccci.gto.android.common.lottie.DataBinderMapperImpl());
        result.add(new org.ccci.gto.android.common.material.components.DataBinderMapperImpl());
        result.add(new org.ccci.gto.android.common.picasso.DataBinderMapperImpl());
        result.add(new org.bridedor.godtools.base.tool.DataBinderMapperImpl());
        result.add(new org.bridedor.godtools.base.ui.DataBinderMapperImpl());
        result.add(new org.bridedor.godtools.download.manager.DataBinderMapperImpl());
        result.add(new org.bridedor.godtools.tutorial.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                            View view, int layoutId) {
        // Example: R.layout.tract_page yields 7, and the view must then carry the tag
        // "layout/tract_page_0" to get a TractPageBindingImpl. A layout id not in the table yields
        // 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every layout in the table requires a root tag, so a missing tag is an error rather
            // than a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Only the exact tag string is accepted. Any other tag value reaches the throw,
                // whose message includes the tag that was received.
                case  1:
                    if ("layout/tract_activity_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_activity is invalid. Received: " + tag);
                case  2:
                    if ("layout/tract_content_card_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractContentCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_content_card is invalid. Received: " + tag);
                case  3:
                    if ("layout/tract_content_inline_tip_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractContentInlineTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_content_inline_tip is invalid. Received: " + tag);
                case  4:
                    if ("layout/tract_content_input_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractContentInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_content_input is invalid. Received: " + tag);
                case  5:
                    if ("layout/tract_content_modal_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractContentModalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_content_modal is invalid. Received: " + tag);
                case  6:
                    if ("layout/tract_modal_activity_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractModalActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_modal_activity is invalid. Received: " + tag);
                case  7:
                    if ("layout/tract_page_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_page is invalid. Received: " + tag);
                case  8:
                    if ("layout/tract_page_call_to_action_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractPageCallToActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_page_call_to_action is invalid. Received: " + tag);
                case  9:
                    if ("layout/tract_page_header_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractPageHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_page_header is invalid. Received: " + tag);
                case  10:
                    if ("layout/tract_page_hero_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractPageHeroBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_page_hero is invalid. Received: " + tag);
                case  11:
                    if ("layout/tract_tip_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_tip is invalid. Received: " + tag);
                case  12:
                    if ("layout/tract_tip_page_0".equals(tag)) {
                        return new org.bridedor.godtools.tract.databinding.TractTipPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tract_tip_page is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known
        // id either returns a binding or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags and unknown tags both map to 0, the same value that means "not found" in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/tract_tip_0" returns R.layout.tract_tip. The Integer is unboxed only
        // after the null check, so an unknown tag yields 0 and not a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                            View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout this only requires the first view to carry a tag. No branch builds a
        // binding from several views, so the method returns null whenever it doesn't throw.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, mapping each tag string to its R.layout id. The map is
     * filled once, when getLayoutId first touches the nested class.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/tract_activity_0", org.fenvivex.godtools.android.R.layout.tract_activity);
            sKeys.put("layout/tract_content_card_0", org.fenvivex.godtools.android.R.layout.tract_content_card);
            sKeys.put("layout/tract_content_inline_tip_0", org.fenvivex.godtools.android.R.layout.tract_content_inline_tip);
            sKeys.put("layout/tract_content_input_0", org.fenvivex.godtools.android.R.layout.tract_content_input);
            sKeys.put("layout/tract_content_modal_0", org.fenvivex.godtools.android.R.layout.tract_content_modal);
            sKeys.put("layout/tract_modal_activity_0", org.fenvivex.godtools.android.R.layout.tract_modal_activity);
            sKeys.put("layout/tract_page_0", org.fenvivex.godtools.android.R.layout.tract_page);
            sKeys.put("layout/tract_page_call_to_action_0", org.fenvivex.godtools.android.R.layout.tract_page_call_to_action);
            sKeys.put("layout/tract_page_header_0", org.fenvivex.godtools.android.R.layout.tract_page_header);
            sKeys.put("layout/tract_page_hero_0", org.fenvivex.godtools.android.R.layout.tract_page_hero);
            sKeys.put("layout/tract_tip_0", org.fenvivex.godtools.android.R.layout.tract_tip);
            sKeys.put("layout/tract_tip_page_0", org.fenvivex.godtools.android.R.layout.tract_tip_page);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, because this mapper keeps no table of variable names.
        return null;
    }
}
