// Stand-in for the Google ID library's parsing exception (googleid, not served here).
package com.google.android.libraries.identity.googleid

class GoogleIdTokenParsingException : Exception("not a Google ID token credential")
