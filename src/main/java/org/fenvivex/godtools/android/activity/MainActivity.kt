package org.fenvivex.godtools.android.activity

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.lifecycle.MutableLiveData
import org.bridedor.godtools.databinding.ActivityDashboardBinding
import org.bridedor.godtools.ui.dashboard.Page
import org.fenvivex.godtools.android.R

/**
 * The dashboard: toolbar, drawer and the bottom navigation that switches between the pages.
 */
class MainActivity : Hilt_MainActivity<ActivityDashboardBinding>() {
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
            if (selectedPage.value != page) selectedPage.value = page
            true
        }
    }
}
