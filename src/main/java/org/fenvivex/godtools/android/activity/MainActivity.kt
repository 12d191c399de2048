/*
 * Runs the dashboard screen. onBindingChanged wires toolbar, drawer toggle, bottom navigation and
 * drawer menu, then launches the onboarding check and a content sync in the activity's lifecycle
 * scope. The selected page LiveData is the shared state: the bottom navigation and the no-tools
 * callback write it, and its observer swaps the matching ToolsFragment into the frame. Tool
 * details replace that fragment too, but on the back stack, so that back returns to the list.
 */
package org.fenvivex.godtools.android.activity

import android.content.Intent
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.bridedor.godtools.account.GodToolsAccountManager
import org.bridedor.godtools.base.Settings
import org.bridedor.godtools.databinding.ActivityDashboardBinding
import org.bridedor.godtools.sync.GodToolsSyncService
import org.bridedor.godtools.tutorial.PageSet
import org.bridedor.godtools.tutorial.activity.TutorialActivity
import org.bridedor.godtools.ui.dashboard.Page
import org.bridedor.godtools.ui.profile.ProfileActivity
import org.bridedor.godtools.ui.tooldetails.ToolDetailsFragment
import org.bridedor.godtools.ui.tools.ToolsFragment
import org.fenvivex.godtools.android.R

/**
 * The dashboard: toolbar, drawer and the bottom navigation that switches between the pages.
 */
class MainActivity : Hilt_MainActivity<ActivityDashboardBinding>(), ToolsFragment.Callbacks {
    /**
     * These must be assigned before onBindingChanged runs, since it reads them there; an
     * unassigned lateinit throws.
     */
    lateinit var syncService: GodToolsSyncService
    lateinit var settings: Settings
    lateinit var accountManager: GodToolsAccountManager

    /**
     * Starts at the default page, which the observer set in onBindingChanged shows as soon as the
     * activity starts.
     */
    val selectedPage = MutableLiveData(Page.DEFAULT)

    override fun onCreateBinding() = ActivityDashboardBinding.inflate(layoutInflater)

    override fun onBindingChanged() {
        binding.lifecycleOwner = this
        binding.selectedPage = selectedPage
        setSupportActionBar(binding.appbar)
        ActionBarDrawerToggle(this, binding.drawerLayout, binding.appbar, R.string.drawer_open, R.string.drawer_close)
            .also { binding.drawerLayout.addDrawerListener(it) }
            .syncState()
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            val page = Page.findPage(item.itemId) ?: return@setOnNavigationItemSelectedListener false
            // Writing the same value again would still notify the observer, so reselecting the
            // shown page is skipped here.
            if (selectedPage.value != page) selectedPage.value = page
            true
        }
        // The observer follows this activity's lifecycle and receives the current value when it
        // becomes active.
        selectedPage.observe(this) { showPage(it) }
        binding.drawerMenu.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.drawer_training -> startActivity(TutorialActivity.intent(this, PageSet.TRAINING))
                // signed out, the profile signs in first
                R.id.drawer_profile -> {
                    if (!accountManager.isSignedIn) accountManager.signIn()
                    startActivity(Intent(this, ProfileActivity::class.java))
                }
                else -> return@setNavigationItemSelectedListener false
            }
            // Only the two handled items reach this point, so the drawer closes just after one of
            // them starts its screen.
            binding.drawerLayout.closeDrawers()
            true
        }
        // the first start shows the onboarding; a later one goes straight to the dashboard
        lifecycleScope.launch {
            // The flag is read in a coroutine, so the dashboard is shown first and the onboarding
            // starts above it once the read completes.
            if (!settings.isTutorialSeen(PageSet.ONBOARDING.name)) startActivity(TutorialActivity.intent(this@MainActivity, PageSet.ONBOARDING))
        }
        // The sync runs in the lifecycle scope, so leaving the activity for good cancels it.
        lifecycleScope.launch { syncService.syncContent() }
    }

    private fun showPage(page: Page) {
        val current = supportFragmentManager.findFragmentById(R.id.frame)
        // If the frame already shows a ToolsFragment for this page, as after the activity is
        // recreated and the observer gets the value again, it is kept rather than replaced.
        if (current is ToolsFragment && current.arguments?.getSerializable(ToolsFragment.ARG_PAGE) == page) return
        supportFragmentManager.beginTransaction().replace(R.id.frame, ToolsFragment.newInstance(page)).commit()
    }

    override fun onNoToolsAvailableAction() {
        // This goes through the LiveData, so the observer swaps in the all tools page and the
        // bottom navigation's state follows the binding.
        selectedPage.value = Page.ALL_TOOLS
    }

    /**
     * Details are added to the back stack, so back returns to the list; the selected page does not
     * change, so the bottom navigation keeps the list's item.
     */
    override fun onToolInfo(code: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, ToolDetailsFragment.newInstance(code))
            .addToBackStack(null)
            .commit()
    }
}
