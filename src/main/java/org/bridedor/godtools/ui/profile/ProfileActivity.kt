/*
 * Builds the profile screen from a data binding. It sets this activity as lifecycle owner, passes
 * the account's id token, and fills a one-page pager of GlobalActivityFragment with its tab.
 * Pull-to-refresh is wired to refresh(), which shows the spinner, calls syncGlobalActivity in
 * lifecycleScope, then hides it. The options menu holds one sign-out action.
 */
package org.bridedor.godtools.ui.profile

import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.bridedor.godtools.account.GodToolsAccountManager
import org.bridedor.godtools.databinding.ProfileActivityBinding
import org.bridedor.godtools.sync.GodToolsSyncService
import org.fenvivex.godtools.android.R

/**
 * The signed-in user's profile: their name, and the global activity page, whose counts are
 * refreshed from the content server when the profile opens and on pull-to-refresh. Signing out
 * returns to the dashboard.
 */
class ProfileActivity : Hilt_ProfileActivity<ProfileActivityBinding>() {
    lateinit var accountManager: GodToolsAccountManager
    lateinit var syncService: GodToolsSyncService

    override fun onCreateBinding(): ProfileActivityBinding = DataBindingUtil.inflate(layoutInflater, R.layout.profile_activity, null, false)

    override fun onBindingChanged() {
        // Lets the binding observe any LiveData it is given.
        binding.lifecycleOwner = this
        binding.setIdToken(accountManager.idToken)
        setSupportActionBar(binding.appbar)
        binding.pages.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment = GlobalActivityFragment()
        }
        TabLayoutMediator(binding.tabs, binding.pages) { tab, _ -> tab.setText(R.string.profile_page_activity) }.attach()
        binding.refresh.setOnRefreshListener { refresh() }
        refresh()
    }

    private fun refresh() {
        // Set before the coroutine starts, so the first call, made without a swipe, also shows the
        // spinner; the coroutine runs in lifecycleScope, so it is cancelled along with the
        // activity.
        binding.refresh.isRefreshing = true
        lifecycleScope.launch {
            syncService.syncGlobalActivity()
            binding.refresh.isRefreshing = false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_sign_out, Menu.NONE, R.string.profile_action_sign_out)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // Returns true to mark the item handled after signing out and closing this activity.
        R.id.action_sign_out -> true.also {
            accountManager.signOut()
            finish()
        }
        else -> super.onOptionsItemSelected(item)
    }
}
