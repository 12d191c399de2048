/*
 * Maps layout resource ids and root-view tags to the binding classes for this module's fifteen
 * layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * constant, which selects a switch case. That case checks the root view's tag against the one
 * expected string before building the binding. getLayoutId runs the reverse path, from tag string
 * to resource id, through InnerLayoutIdLookup, and collectDependencies lists the mappers of other
 * modules whose layouts are not handled here.
 */
package org.bridedor.godtools.base.tool;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bridedor.godtools.base.tool.databinding.ActivityToolLoadingBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ActivityToolMissingBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ActivityToolOfflineBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentAccordionSectionBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentAnimationBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentButtonBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentButtonOutlinedBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentImageBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentLinkBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentSpacerBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentTabBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentTabsBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentTextBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolContentVideoBindingImpl;
import org.bridedor.godtools.base.tool.databinding.ToolGenericFragmentActivityBindingImpl;
import org.fenvivex.godtools.android.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers for the switch in getDataBinder. They start at 1 because the lookup returns
   * 0 for an unknown layout, so 0 must stay free to mean a layout of another module. Each constant
   * must match exactly one put below and one switch case.
   */
  private static final int LAYOUT_ACTIVITYTOOLLOADING = 1;

  private static final int LAYOUT_ACTIVITYTOOLMISSING = 2;

  private static final int LAYOUT_ACTIVITYTOOLOFFLINE = 3;

  private static final int LAYOUT_TOOLCONTENTACCORDIONSECTION = 4;

  private static final int LAYOUT_TOOLCONTENTANIMATION = 5;

  private static final int LAYOUT_TOOLCONTENTBUTTON = 6;

  private static final int LAYOUT_TOOLCONTENTBUTTONOUTLINED = 7;

  private static final int LAYOUT_TOOLCONTENTIMAGE = 8;

  private static final int LAYOUT_TOOLCONTENTLINK = 9;

  private static final int LAYOUT_TOOLCONTENTSPACER = 10;

  private static final int LAYOUT_TOOLCONTENTTAB = 11;

  private static final int LAYOUT_TOOLCONTENTTABS = 12;

  private static final int LAYOUT_TOOLCONTENTTEXT = 13;

  private static final int LAYOUT_TOOLCONTENTVIDEO = 14;

  private static final int LAYOUT_TOOLGENERICFRAGMENTACTIVITY = 15;

  /**
   * Resource id to local case number; the 15 is only the starting capacity. A layout id absent
   * here yields 0 from get, which getDataBinder treats as not belonging to this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs an R.layout id with its constant. Adding a layout needs an entry here, a case
    // in getDataBinder and a tag entry in InnerLayoutIdLookup, or that layout falls through to
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_loading, LAYOUT_ACTIVITYTOOLLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_missing, LAYOUT_ACTIVITYTOOLMISSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_offline, LAYOUT_ACTIVITYTOOLOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_accordion_section, LAYOUT_TOOLCONTENTACCORDIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_animation, LAYOUT_TOOLCONTENTANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_button, LAYOUT_TOOLCONTENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_button_outlined, LAYOUT_TOOLCONTENTBUTTONOUTLINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_image, LAYOUT_TOOLCONTENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_link, LAYOUT_TOOLCONTENTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_spacer, LAYOUT_TOOLCONTENTSPACER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_tab, LAYOUT_TOOLCONTENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_tabs, LAYOUT_TOOLCONTENTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_text, LAYOUT_TOOLCONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_content_video, LAYOUT_TOOLCONTENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_generic_fragment_activity, LAYOUT_TOOLGENERICFRAGMENTACTIVITY);
  }

  /**
   * Builds the binding for a single inflated root view of a known layout. It returns null when the
   * layout id is not in the lookup, so layouts of other modules are left to other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.tool_content_link yields 9, which selects the LAYOUT_TOOLCONTENTLINK case.
    // A layout of another module yields 0, and the method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so a known layout whose root
      // has no tag is an error rather than a fall-through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a new binding only when the tag equals the exact "layout/<name>_0"
      // string. Any other tag throws IllegalArgumentException naming the layout and the tag
      // received, so a mismatched tag never produces a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTOOLLOADING: {
          if ("layout/activity_tool_loading_0".equals(tag)) {
            return new ActivityToolLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLMISSING: {
          if ("layout/activity_tool_missing_0".equals(tag)) {
            return new ActivityToolMissingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_missing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLOFFLINE: {
          if ("layout/activity_tool_offline_0".equals(tag)) {
            return new ActivityToolOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTACCORDIONSECTION: {
          if ("layout/tool_content_accordion_section_0".equals(tag)) {
            return new ToolContentAccordionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_accordion_section is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTANIMATION: {
          if ("layout/tool_content_animation_0".equals(tag)) {
            return new ToolContentAnimationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTBUTTON: {
          if ("layout/tool_content_button_0".equals(tag)) {
            return new ToolContentButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_button is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTBUTTONOUTLINED: {
          if ("layout/tool_content_button_outlined_0".equals(tag)) {
            return new ToolContentButtonOutlinedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_button_outlined is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTIMAGE: {
          if ("layout/tool_content_image_0".equals(tag)) {
            return new ToolContentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_image is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTLINK: {
          if ("layout/tool_content_link_0".equals(tag)) {
            return new ToolContentLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_link is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTSPACER: {
          if ("layout/tool_content_spacer_0".equals(tag)) {
            return new ToolContentSpacerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_spacer is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTTAB: {
          if ("layout/tool_content_tab_0".equals(tag)) {
            return new ToolContentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTTABS: {
          if ("layout/tool_content_tabs_0".equals(tag)) {
            return new ToolContentTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTTEXT: {
          if ("layout/tool_content_text_0".equals(tag)) {
            return new ToolContentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_text is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCONTENTVIDEO: {
          if ("layout/tool_content_video_0".equals(tag)) {
            return new ToolContentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_content_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLGENERICFRAGMENTACTIVITY: {
          if ("layout/tool_generic_fragment_activity_0".equals(tag)) {
            return new ToolGenericFragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_generic_fragment_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, since every known case either returns
    // or throws.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers cannot tell them apart; 0 means no
    // layout of this module.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/tool_content_text_0" yields R.layout.tool_content_text, while
    // "layout/tool_content_text_1" is not a key and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout inflated into several root views. For these layouts it never returns a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view must still carry a tag or this throws; otherwise it falls
    // through to null, the same as for unknown layouts.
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
   * Supplies the mappers of dependent libraries and modules, where layouts this class answers with
   * null or 0 can be looked up. The list has seven entries, matching its initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.ccci.gto.android.common.androidx.databinding.DataBinderMapperImpl());
    result.add(new org.ccci.gto.android.common.lottie.DataBinderMapperImpl());
    result.add(new org.ccci.gto.android.common.material.components.DataBinderMapperImpl());
    result.add(new org.ccci.gto.android.common.picasso.DataBinderMapperImpl());
    result.add(new org.bridedor.godtools.base.ui.DataBinderMapperImpl());
    result.add(new org.bridedor.godtools.download.manager.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tag map sits in a nested class, so its static block runs the first time getLayoutId
   * touches sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys must be the same strings getDataBinder compares tags against. A key that differs by one
     * character makes getLayoutId return 0 for that tag while getDataBinder still expects it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_tool_loading_0", R.layout.activity_tool_loading);
      sKeys.put("layout/activity_tool_missing_0", R.layout.activity_tool_missing);
      sKeys.put("layout/activity_tool_offline_0", R.layout.activity_tool_offline);
      sKeys.put("layout/tool_content_accordion_section_0", R.layout.tool_content_accordion_section);
      sKeys.put("layout/tool_content_animation_0", R.layout.tool_content_animation);
      sKeys.put("layout/tool_content_button_0", R.layout.tool_content_button);
      sKeys.put("layout/tool_content_button_outlined_0", R.layout.tool_content_button_outlined);
      sKeys.put("layout/tool_content_image_0", R.layout.tool_content_image);
      sKeys.put("layout/tool_content_link_0", R.layout.tool_content_link);
      sKeys.put("layout/tool_content_spacer_0", R.layout.tool_content_spacer);
      sKeys.put("layout/tool_content_tab_0", R.layout.tool_content_tab);
      sKeys.put("layout/tool_content_tabs_0", R.layout.tool_content_tabs);
      sKeys.put("layout/tool_content_text_0", R.layout.tool_content_text);
      sKeys.put("layout/tool_content_video_0", R.layout.tool_content_video);
      sKeys.put("layout/tool_generic_fragment_activity_0", R.layout.tool_generic_fragment_activity);
    }
  }

    /**
     * Returns null for every id, so this mapper offers no names for variable ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
