// Stand-in for the sign-in service's ID token (the service is not rebuilt here): the signed-in
// user's claims, of which the app reads the name.
package com.okta.oidc;

public final class OktaIdToken {
    public static final class Claims {
        public final String name;

        public Claims(String name) {
            this.name = name;
        }
    }

    private final Claims claims;

    public OktaIdToken(Claims claims) {
        this.claims = claims;
    }

    public Claims getClaims() {
        return claims;
    }
}
