package com.kakao.sdk.auth.model

/**
 * Stand-in for the Kakao SDK's login token (com.kakao.sdk:v2-auth is not served): only the member
 * the app reads.
 */
class OAuthToken(val accessToken: String)
