// Stand-in for the sign-in library's AuthResult: the outcome of a sign-in.
package com.google.firebase.auth;

public class AuthResult {
}
