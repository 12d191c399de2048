/*
 * Runs the profile flow against a local ContentServer, reaching the app's settings and account
 * manager through the Hilt singleton component of the test application. Setup runs before any
 * activity exists. The init block sets the user name that SignInClient.signIn reads from a system
 * property, and points the API base URL at the server. @After stops the server and clears the
 * property so neither carries into later tests in the same JVM.
 */
package org.bridedor.godtools.ui.profile

import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.okta.oidc.SignInClient
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.bridedor.godtools.DaggerGodToolsApplication_HiltComponents_SingletonC
import org.bridedor.godtools.descendants
import org.bridedor.godtools.startDashboard
import org.bridedor.godtools.waitFor
import org.fenvivex.godtools.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class ProfileActivityTest {
    /**
     * Port 0 lets the system pick a free port; server.url reports the address in use.
     */
    private val server = ContentServer.start(0, ContentServer.DEFAULT_DATA)
    /**
     * The Robolectric application implements GeneratedComponentManager, whose generated component
     * is Hilt's singleton component.
     */
    private val component = (RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>)
        .generatedComponent() as DaggerGodToolsApplication_HiltComponents_SingletonC

    init {
        System.setProperty(SignInClient.PROPERTY_USER_NAME, "Ann Example")
        // runBlocking because the settings write is called as a suspend function.
        runBlocking { component.settings().setApiBaseUrl(server.url) }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(SignInClient.PROPERTY_USER_NAME)
    }

    /**
     * All TextView texts under the view, in descendants order.
     */
    private fun View.texts() = descendants().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun drawerProfileSignsInAndShowsTheNameAndTheGlobalActivity() {
        val main = startDashboard()
        assertFalse(component.accountManager().isSignedIn)
        main.findViewById<NavigationView>(R.id.drawer_menu)!!.menu.performIdentifierAction(R.id.drawer_profile, 0)
        // The drawer item signs in synchronously: isSignedIn is already true on return.
        assertTrue(component.accountManager().isSignedIn)

        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { profile.findViewById<TextView>(R.id.name)!!.text.toString() == "Ann Example" }
        val page = profile.findViewById<View>(R.id.pages)!!
        // The figures appear with grouping separators; containsAll ignores order and extra texts.
        waitFor { page.texts().containsAll(listOf("1,234", "321", "7,890", "56")) }
        assertTrue(page.texts().containsAll(listOf("Unique users", "Gospel presentations", "Sessions", "Countries")))

        // sign-out returns signed out, and the next profile asks to sign in again
        shadowOf(profile).clickMenuItem(R.id.action_sign_out)
        // Sign-out finishes the profile activity at once, with no wait.
        assertTrue(profile.isFinishing)
        assertFalse(component.accountManager().isSignedIn)
        main.findViewById<NavigationView>(R.id.drawer_menu)!!.menu.performIdentifierAction(R.id.drawer_profile, 0)
        assertTrue(component.accountManager().isSignedIn)
        // After a new sign-in, the drawer starts ProfileActivity again.
        assertEquals(ProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
