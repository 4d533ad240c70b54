// Stand-in for the Naver login SDK's login callback (not served here; the app names it in login.oauth).
package login.oauth

interface LoginResultCallback {
    fun onSuccess()
    fun onFailure(message: String)
    fun onError(errorCode: Int, message: String)
}
