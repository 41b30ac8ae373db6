// Stand-in for Firebase Auth's GetTokenResult (library not served here): a user's ID token.
package com.google.firebase.auth;

public class GetTokenResult {

    private final String mToken;

    public GetTokenResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
