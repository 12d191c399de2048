// Stand-in for the sign-in service's client (the service is not rebuilt here): signs in, at once
// and without a server, the user whose name the run gives in the system property
// "signin.user.name" ("Test User" without one), and signs out.
package com.okta.oidc;

public final class SignInClient {
    public static final String PROPERTY_USER_NAME = "signin.user.name";

    private OktaIdToken idToken;

    /** Signs the run's user in, and returns their ID token. */
    public synchronized OktaIdToken signIn() {
        idToken = new OktaIdToken(new OktaIdToken.Claims(System.getProperty(PROPERTY_USER_NAME, "Test User")));
        return idToken;
    }

    public synchronized void signOut() {
        idToken = null;
    }

    /** The signed-in user's ID token, null when signed out. */
    public synchronized OktaIdToken getIdToken() {
        return idToken;
    }
}
