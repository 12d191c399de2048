/*
 * Tells the data binding library which binding class to create for a layout inflated in this
 * module. getDataBinder turns the layout resource id into a small private constant through a
 * lookup table, checks that the root view's tag matches the expected layout tag and constructs the
 * matching binding; a layout this mapper does not know gives null. getLayoutId does the reverse,
 * from tag string to layout resource id, through a second table built inside a nested holder
 * class. collectDependencies hands the library three further mappers from other modules, which it
 * asks about layouts that this one does not know.
 */
package org.fenvivex.godtools.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bridedor.godtools.databinding.ActivityDashboardBindingImpl;
import org.bridedor.godtools.databinding.ToolDetailsFragmentBindingImpl;
import org.bridedor.godtools.databinding.ToolDetailsPageDescriptionBindingImpl;
import org.bridedor.godtools.databinding.ToolDetailsPageLanguagesBindingImpl;
import org.bridedor.godtools.databinding.ToolsFragmentBindingImpl;
import org.bridedor.godtools.databinding.ToolsListItemLessonBindingImpl;
import org.bridedor.godtools.databinding.ToolsListItemToolBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These constants are private keys for the switch below; each is at least 1, so 0 can stand for
   * an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_TOOLDETAILSFRAGMENT = 5;

  private static final int LAYOUT_TOOLDETAILSPAGEDESCRIPTION = 6;

  private static final int LAYOUT_TOOLDETAILSPAGELANGUAGES = 7;

  private static final int LAYOUT_TOOLSFRAGMENT = 2;

  private static final int LAYOUT_TOOLSLISTITEMLESSON = 3;

  private static final int LAYOUT_TOOLSLISTITEMTOOL = 4;

  private static final int LAYOUT_PROFILEACTIVITY = 8;

  private static final int LAYOUT_PROFILEPAGEGLOBALACTIVITYCARD = 9;

  private static final int LAYOUT_PROFILEPAGEGLOBALACTIVITYFRAGMENT = 10;

  /**
   * The capacity of 10 fits the ten layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // The table maps each layout resource id to its switch key; a layout left out here falls
    // through to null in getDataBinder even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_details_fragment, LAYOUT_TOOLDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_details_page_description, LAYOUT_TOOLDETAILSPAGEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_details_page_languages, LAYOUT_TOOLDETAILSPAGELANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_fragment, LAYOUT_TOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_list_item_lesson, LAYOUT_TOOLSLISTITEMLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_list_item_tool, LAYOUT_TOOLSLISTITEMTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity, LAYOUT_PROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_page_global_activity_card, LAYOUT_PROFILEPAGEGLOBALACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_page_global_activity_fragment, LAYOUT_PROFILEPAGEGLOBALACTIVITYFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the layouts registered above pass this test; a layout of another module gives 0 and the
    // method returns null, leaving it to the dependency mappers.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout the view was inflated from; without one the view
      // cannot be matched to a binding, so this fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case creates the binding only if the tag is the "_0" tag of its layout, so a view
      // inflated from another layout, with a stale tag, fails with the received tag in the message
      // instead of being bound wrongly.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLDETAILSFRAGMENT: {
          if ("layout/tool_details_fragment_0".equals(tag)) {
            return new ToolDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLDETAILSPAGEDESCRIPTION: {
          if ("layout/tool_details_page_description_0".equals(tag)) {
            return new ToolDetailsPageDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_details_page_description is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLDETAILSPAGELANGUAGES: {
          if ("layout/tool_details_page_languages_0".equals(tag)) {
            return new ToolDetailsPageLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_details_page_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITY: {
          if ("layout/profile_activity_0".equals(tag)) {
            return new org.bridedor.godtools.databinding.ProfileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEPAGEGLOBALACTIVITYCARD: {
          if ("layout/profile_page_global_activity_card_0".equals(tag)) {
            return new org.bridedor.godtools.databinding.ProfilePageGlobalActivityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_page_global_activity_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEPAGEGLOBALACTIVITYFRAGMENT: {
          if ("layout/profile_page_global_activity_fragment_0".equals(tag)) {
            return new org.bridedor.godtools.databinding.ProfilePageGlobalActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_page_global_activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSFRAGMENT: {
          if ("layout/tools_fragment_0".equals(tag)) {
            return new ToolsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSLISTITEMLESSON: {
          if ("layout/tools_list_item_lesson_0".equals(tag)) {
            return new ToolsListItemLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_list_item_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLSLISTITEMTOOL: {
          if ("layout/tools_list_item_tool_0".equals(tag)) {
            return new ToolsListItemToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tools_list_item_tool is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Every path here returns null, so no layout of this module is bound from a set of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  /**
   * Reverses the tag-to-layout link: "layout/tools_fragment_0" gives the id of
   * R.layout.tools_fragment, while null or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map sits in a nested class, so Java builds it on the first call here rather than when
    // this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No names are given for binding ids.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library also consults these three mappers, so layouts from those modules get their
    // bindings through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new org.bridedor.godtools.article.DataBinderMapperImpl());
    result.add(new org.bridedor.godtools.tool.DataBinderMapperImpl());
    result.add(new org.bridedor.godtools.tract.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 10 fits the ten tags registered below, which must match the tags checked in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/tool_details_fragment_0", R.layout.tool_details_fragment);
      sKeys.put("layout/tool_details_page_description_0", R.layout.tool_details_page_description);
      sKeys.put("layout/tool_details_page_languages_0", R.layout.tool_details_page_languages);
      sKeys.put("layout/tools_fragment_0", R.layout.tools_fragment);
      sKeys.put("layout/tools_list_item_lesson_0", R.layout.tools_list_item_lesson);
      sKeys.put("layout/tools_list_item_tool_0", R.layout.tools_list_item_tool);
      sKeys.put("layout/profile_activity_0", R.layout.profile_activity);
      sKeys.put("layout/profile_page_global_activity_card_0", R.layout.profile_page_global_activity_card);
      sKeys.put("layout/profile_page_global_activity_fragment_0", R.layout.profile_page_global_activity_fragment);
    }
  }
}
