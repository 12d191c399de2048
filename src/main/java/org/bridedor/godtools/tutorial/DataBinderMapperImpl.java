/*
 * Maps the tutorial module's layout resource ids to their data-binding classes. getDataBinder
 * turns a resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the one expected string, and constructs the matching binding. getLayoutId
 * goes the other way, from a tag string to the resource id, through InnerLayoutIdLookup. Layouts
 * not listed here yield null or 0, and collectDependencies names the two other mappers the
 * framework can consult for those.
 */
package org.bridedor.godtools.tutorial;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bridedor.godtools.tutorial.databinding.TutorialLiveShareDescriptionBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialLiveShareMirroredBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialLiveShareStartBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialOnboardingFinalBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialOnboardingOthersBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialOnboardingReadyBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialOnboardingToolsBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialOnboardingWelcomeBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialTipsIncludeNavigationBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialTipsLearnBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialTipsLightBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialTipsStartBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialTrainingFinalBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialTrainingIncludeNavigationBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialTrainingPrepareBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialTrainingTryBindingImpl;
import org.bridedor.godtools.tutorial.databinding.TutorialTrainingWatchBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids for the seventeen layouts start at 1 because SparseIntArray.get returns 0 for a
     * missing key, so 0 can mean "not one of this module's layouts". The ids only need to be
     * distinct and to match the switch cases in getDataBinder.
     */
    private static final int LAYOUT_TUTORIALLIVESHAREDESCRIPTION = 1;

    private static final int LAYOUT_TUTORIALLIVESHAREMIRRORED = 2;

    private static final int LAYOUT_TUTORIALLIVESHARESTART = 3;

    private static final int LAYOUT_TUTORIALONBOARDINGFINAL = 4;

    private static final int LAYOUT_TUTORIALONBOARDINGOTHERS = 5;

    private static final int LAYOUT_TUTORIALONBOARDINGREADY = 6;

    private static final int LAYOUT_TUTORIALONBOARDINGTOOLS = 7;

    private static final int LAYOUT_TUTORIALONBOARDINGWELCOME = 8;

    private static final int LAYOUT_TUTORIALTIPSINCLUDENAVIGATION = 9;

    private static final int LAYOUT_TUTORIALTIPSLEARN = 10;

    private static final int LAYOUT_TUTORIALTIPSLIGHT = 11;

    private static final int LAYOUT_TUTORIALTIPSSTART = 12;

    private static final int LAYOUT_TUTORIALTRAININGFINAL = 13;

    private static final int LAYOUT_TUTORIALTRAININGINCLUDENAVIGATION = 14;

    private static final int LAYOUT_TUTORIALTRAININGPREPARE = 15;

    private static final int LAYOUT_TUTORIALTRAININGTRY = 16;

    private static final int LAYOUT_TUTORIALTRAININGWATCH = 17;

    /**
     * Keyed by R.layout resource id and valued by the local ids above. Its initial capacity of 17
     * matches the number of entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Each resource id is registered once. A new layout needs an entry here, a new local id, a
        // switch case and a tag in InnerLayoutIdLookup; without all of these, getDataBinder
        // returns null or throws for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_live_share_description, LAYOUT_TUTORIALLIVESHAREDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_live_share_mirrored, LAYOUT_TUTORIALLIVESHAREMIRRORED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_live_share_start, LAYOUT_TUTORIALLIVESHARESTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_onboarding_final, LAYOUT_TUTORIALONBOARDINGFINAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_onboarding_others, LAYOUT_TUTORIALONBOARDINGOTHERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_onboarding_ready, LAYOUT_TUTORIALONBOARDINGREADY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_onboarding_tools, LAYOUT_TUTORIALONBOARDINGTOOLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_onboarding_welcome, LAYOUT_TUTORIALONBOARDINGWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_tips_include_navigation, LAYOUT_TUTORIALTIPSINCLUDENAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_tips_learn, LAYOUT_TUTORIALTIPSLEARN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_tips_light, LAYOUT_TUTORIALTIPSLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_tips_start, LAYOUT_TUTORIALTIPSSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_training_final, LAYOUT_TUTORIALTRAININGFINAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_training_include_navigation, LAYOUT_TUTORIALTRAININGINCLUDENAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_training_prepare, LAYOUT_TUTORIALTRAININGPREPARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_training_try, LAYOUT_TUTORIALTRAININGTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.fenvivex.godtools.android.R.layout.tutorial_training_watch, LAYOUT_TUTORIALTRAININGWATCH);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added: the library's base adapters mapper and the
        // base UI module's mapper. A fresh instance of each is created on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new org.bridedor.godtools.base.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 means the id is not in the table, so every check is skipped and the method
        // returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched, so this case throws instead
            // of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TUTORIALLIVESHAREDESCRIPTION: {
                    // Each case accepts exactly one tag string, the same string that
                    // InnerLayoutIdLookup maps back to this layout. Equality is checked on the
                    // literal, so a tag of another type simply fails the match.
                    if ("layout/tutorial_live_share_description_0".equals(tag)) {
                        return new TutorialLiveShareDescriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_live_share_description is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALLIVESHAREMIRRORED: {
                    if ("layout/tutorial_live_share_mirrored_0".equals(tag)) {
                        return new TutorialLiveShareMirroredBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_live_share_mirrored is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALLIVESHARESTART: {
                    if ("layout/tutorial_live_share_start_0".equals(tag)) {
                        return new TutorialLiveShareStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_live_share_start is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALONBOARDINGFINAL: {
                    if ("layout/tutorial_onboarding_final_0".equals(tag)) {
                        return new TutorialOnboardingFinalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_onboarding_final is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALONBOARDINGOTHERS: {
                    if ("layout/tutorial_onboarding_others_0".equals(tag)) {
                        return new TutorialOnboardingOthersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_onboarding_others is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALONBOARDINGREADY: {
                    if ("layout/tutorial_onboarding_ready_0".equals(tag)) {
                        return new TutorialOnboardingReadyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_onboarding_ready is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALONBOARDINGTOOLS: {
                    if ("layout/tutorial_onboarding_tools_0".equals(tag)) {
                        return new TutorialOnboardingToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_onboarding_tools is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALONBOARDINGWELCOME: {
                    if ("layout/tutorial_onboarding_welcome_0".equals(tag)) {
                        return new TutorialOnboardingWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_onboarding_welcome is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALTIPSINCLUDENAVIGATION: {
                    if ("layout/tutorial_tips_include_navigation_0".equals(tag)) {
                        return new TutorialTipsIncludeNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_tips_include_navigation is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALTIPSLEARN: {
                    if ("layout/tutorial_tips_learn_0".equals(tag)) {
                        return new TutorialTipsLearnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_tips_learn is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALTIPSLIGHT: {
                    if ("layout/tutorial_tips_light_0".equals(tag)) {
                        return new TutorialTipsLightBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_tips_light is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALTIPSSTART: {
                    if ("layout/tutorial_tips_start_0".equals(tag)) {
                        return new TutorialTipsStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_tips_start is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALTRAININGFINAL: {
                    if ("layout/tutorial_training_final_0".equals(tag)) {
                        return new TutorialTrainingFinalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_training_final is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALTRAININGINCLUDENAVIGATION: {
                    if ("layout/tutorial_training_include_navigation_0".equals(tag)) {
                        return new TutorialTrainingIncludeNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_training_include_navigation is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALTRAININGPREPARE: {
                    if ("layout/tutorial_training_prepare_0".equals(tag)) {
                        return new TutorialTrainingPrepareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_training_prepare is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALTRAININGTRY: {
                    if ("layout/tutorial_training_try_0".equals(tag)) {
                        return new TutorialTrainingTryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_training_try is invalid. Received: " + tag);
                }
                case  LAYOUT_TUTORIALTRAININGWATCH: {
                    if ("layout/tutorial_training_watch_0".equals(tag)) {
                        return new TutorialTrainingWatchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_training_watch is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known local
        // id from 1 to 17 has a case that either returns a binding or throws.
        return null;
    }

    /**
     * Reverse table for getLayoutId: tag string to R.layout id, with one entry for each layout
     * registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            sKeys.put("layout/tutorial_live_share_description_0", org.fenvivex.godtools.android.R.layout.tutorial_live_share_description);
            sKeys.put("layout/tutorial_live_share_mirrored_0", org.fenvivex.godtools.android.R.layout.tutorial_live_share_mirrored);
            sKeys.put("layout/tutorial_live_share_start_0", org.fenvivex.godtools.android.R.layout.tutorial_live_share_start);
            sKeys.put("layout/tutorial_onboarding_final_0", org.fenvivex.godtools.android.R.layout.tutorial_onboarding_final);
            sKeys.put("layout/tutorial_onboarding_others_0", org.fenvivex.godtools.android.R.layout.tutorial_onboarding_others);
            sKeys.put("layout/tutorial_onboarding_ready_0", org.fenvivex.godtools.android.R.layout.tutorial_onboarding_ready);
            sKeys.put("layout/tutorial_onboarding_tools_0", org.fenvivex.godtools.android.R.layout.tutorial_onboarding_tools);
            sKeys.put("layout/tutorial_onboarding_welcome_0", org.fenvivex.godtools.android.R.layout.tutorial_onboarding_welcome);
            sKeys.put("layout/tutorial_tips_include_navigation_0", org.fenvivex.godtools.android.R.layout.tutorial_tips_include_navigation);
            sKeys.put("layout/tutorial_tips_learn_0", org.fenvivex.godtools.android.R.layout.tutorial_tips_learn);
            sKeys.put("layout/tutorial_tips_light_0", org.fenvivex.godtools.android.R.layout.tutorial_tips_light);
            sKeys.put("layout/tutorial_tips_start_0", org.fenvivex.godtools.android.R.layout.tutorial_tips_start);
            sKeys.put("layout/tutorial_training_final_0", org.fenvivex.godtools.android.R.layout.tutorial_training_final);
            sKeys.put("layout/tutorial_training_include_navigation_0", org.fenvivex.godtools.android.R.layout.tutorial_training_include_navigation);
            sKeys.put("layout/tutorial_training_prepare_0", org.fenvivex.godtools.android.R.layout.tutorial_training_prepare);
            sKeys.put("layout/tutorial_training_try_0", org.fenvivex.godtools.android.R.layout.tutorial_training_try);
            sKeys.put("layout/tutorial_training_watch_0", org.fenvivex.godtools.android.R.layout.tutorial_training_watch);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] is never read on an
        // empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            // As in the single-view method, a known layout whose first view has no tag throws.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value an unknown tag gives.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null from the map, and unboxing it would throw NullPointerException,
        // hence the explicit check. Example: "layout/tutorial_training_try_0" returns
        // R.layout.tutorial_training_try, and "layout/other_0" returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are resolved by this mapper; every id yields null.
        return null;
    }
}
