/*
 * Builds KAKAO SocialLoginData from the Kakao user profile and the access token, then passes it to
 * loginExecution.requestSocialLogin. Each optional account field is read into an empty-string
 * default inside its own try, so a failure on one field does not stop the rest. Name, email,
 * gender and phone go into the data, while the two agreement flags are only logged. The name falls
 * back to the nickname, and the phone number is normalised to a domestic form.
 */
package app.login3

import member.SocialLoginData
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import app.util.Logger2

internal class KakaoUserCallback(private val token: OAuthToken, private val callback: SocialLogin) : (User?, Throwable?) -> Unit {
    override fun invoke(user: User?, error: Throwable?) {
        when {
            // An error or a missing user goes to onFailure, with a null message when only the user
            // is absent.
            error != null || user == null -> {
                callback.onFailure(error?.message)
            }
            else -> {
                var _gender = ""
                try {
                    user.kakaoAccount?.gender?.let {
                        // The gender is stored as its enum constant name.
                        _gender = it.name
                    }
                } catch (exception: Exception) { }

                var _email = ""
                try {
                    user.kakaoAccount?.email?.let {
                        _email = it
                    }
                } catch (exception: Exception) { }

                var _nickName = ""
                try {
                    user.kakaoAccount?.profile?.let {
                        it.nickname?.let {
                            _nickName = it
                        }
                    }
                } catch (exception: Exception) { }

                var _name = ""
                try {
                    user.kakaoAccount?.name?.let {
                        _name = it
                    }
                } catch (exception: Exception) { }

                var _phoneNum = ""
                try {
                    user.kakaoAccount?.phoneNumber?.let {
                        _phoneNum = it
                    }
                } catch (exception: Exception) { }

                var _phoneNumberNeedsAgreement: Any = ""
                try {
                    user.kakaoAccount?.phoneNumberNeedsAgreement?.let {
                        _phoneNumberNeedsAgreement = it
                    }
                } catch (exception: Exception) { }

                var _birthdayNeedsAgreement: Any = ""
                try {
                    user.kakaoAccount?.birthdayNeedsAgreement?.let {
                        _birthdayNeedsAgreement = it
                    }
                } catch (exception: Exception) { }

                Logger2.printDebug("nickName ::$_nickName")
                Logger2.printDebug("name ::$_name")
                Logger2.printDebug("gender ::$_gender")
                Logger2.printDebug("email ::$_email")
                Logger2.printDebug("phoneNum ::$_phoneNum")
                Logger2.printDebug("phoneNumberNeedsAgreement ::$_phoneNumberNeedsAgreement")
                Logger2.printDebug("birthdayNeedsAgreement ::$_birthdayNeedsAgreement")

                // The numeric Kakao user id is sent as text.
                val id: String = user.id.toString()
                val token: String = token.accessToken
                // The nickname is used when the account name is blank or missing.
                val name: String = if (_name.isNotBlank()) _name else _nickName

                var phone = ""
                if (_phoneNum.isNotEmpty()) {
                    // Example: +82 10-1234-5678 becomes 821012345678 (12 digits), then
                    // 01012345678. The length check leaves short digit strings that start with 82
                    // unchanged.
                    phone = _phoneNum.replace("[^\\d]".toRegex(),"")
                    // 국가번호 제거 및 "0"으로 대체
                    if (phone.startsWith("82") && phone.length >= 10) {
                        phone = "0${phone.substring(2)}"
                    }
                }

                // The other values fill the leading positional parameters in order, while mobile
                // is passed by name.
                val loginData = SocialLoginData("KAKAO", id, token, name,
                    _email, _gender, mobile = phone)
                callback.loginExecution?.requestSocialLogin(loginData)
            }
        }
    }
}
