/*
 * Shows the stored global activity counts as one profile page by handing the binding a LiveData
 * that follows the DAO's flow.
 */
package org.bridedor.godtools.ui.profile

import android.os.Bundle
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import org.bridedor.godtools.databinding.ProfilePageGlobalActivityFragmentBinding
import org.bridedor.godtools.model.GlobalActivityAnalytics
import org.fenvivex.godtools.android.R
import org.fenvivex.godtools.android.db.GodToolsDao

/**
 * The global activity counts (users, gospel presentations, launches, countries) that storage holds.
 */
class GlobalActivityFragment :
    Hilt_GlobalActivityFragment<ProfilePageGlobalActivityFragmentBinding>(R.layout.profile_page_global_activity_fragment) {
    lateinit var dao: GodToolsDao

    override fun onBindingCreated(binding: ProfilePageGlobalActivityFragmentBinding, savedInstanceState: Bundle?) {
        // A null row stays null and each non-null row is wrapped in GlobalActivityAnalytics;
        // asLiveData collects the flow only while the binding's observer is active.
        binding.setGlobalActivity(dao.getGlobalActivityFlow().map { it?.let(::GlobalActivityAnalytics) }.asLiveData())
    }
}
