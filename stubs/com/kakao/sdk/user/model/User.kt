package com.kakao.sdk.user.model

/**
 * Stand-in for the Kakao SDK's user profile (com.kakao.sdk:v2-user is not served): only the
 * members the app reads.
 */
class User(val id: Long?, val kakaoAccount: Account?)

class Account(
    val gender: Gender? = null,
    val email: String? = null,
    val profile: Profile? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val phoneNumberNeedsAgreement: Boolean? = null,
    val birthdayNeedsAgreement: Boolean? = null,
)

class Profile(val nickname: String? = null)

enum class Gender { FEMALE, MALE }
