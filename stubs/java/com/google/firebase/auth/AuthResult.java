// Stand-in for Firebase Auth's AuthResult (library not served here): what a sign-in produced (the
// app reads nothing from it).
package com.google.firebase.auth;

public interface AuthResult {
}
