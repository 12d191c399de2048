package org.bridedor.godtools.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.okta.oidc.OktaIdToken
import com.okta.oidc.SignInClient

/**
 * The user's account: signs in and out through the sign-in service, and holds the signed-in
 * user's ID token.
 */
class GodToolsAccountManager(private val client: SignInClient) {
    /**
     * This starts from the client's current token, so a session the client already holds shows as
     * signed in.
     */
    private val _idToken = MutableLiveData<OktaIdToken?>(client.idToken)
    @Suppress("UNCHECKED_CAST")
    val idToken: LiveData<OktaIdToken> get() = _idToken as LiveData<OktaIdToken>

    val isSignedIn get() = _idToken.value != null

    /**
     * Setting a LiveData value must happen on the main thread, so signIn() and signOut() must be
     * called there.
     */
    fun signIn() {
        _idToken.value = client.signIn()
    }

    fun signOut() {
        client.signOut()
        // The token is cleared only after the client has signed out.
        _idToken.value = null
    }
}
