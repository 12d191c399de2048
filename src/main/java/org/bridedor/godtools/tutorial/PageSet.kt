/*
 * Lists, in display order, the page layouts of each tutorial. TutorialActivity shows one page per
 * layout and ends after the last one. The constant's name travels in its intent and marks the
 * tutorial seen in settings.
 */
package org.bridedor.godtools.tutorial

import org.fenvivex.godtools.android.R

/**
 * The sets of tutorial pages, each a list of page layouts.
 */
enum class PageSet(vararg val layouts: Int) {
    ONBOARDING(
        R.layout.tutorial_onboarding_welcome,
        R.layout.tutorial_onboarding_others,
        R.layout.tutorial_onboarding_tools,
        R.layout.tutorial_onboarding_ready,
        R.layout.tutorial_onboarding_final,
    ),
    TRAINING(
        R.layout.tutorial_training_watch,
        R.layout.tutorial_training_prepare,
        R.layout.tutorial_training_try,
        R.layout.tutorial_training_final,
    ),
    LIVE_SHARE(
        R.layout.tutorial_live_share_description,
        R.layout.tutorial_live_share_mirrored,
        R.layout.tutorial_live_share_start,
    ),
    TIPS(R.layout.tutorial_tips_learn, R.layout.tutorial_tips_light, R.layout.tutorial_tips_start),
}
