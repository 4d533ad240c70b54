// Stand-in for the Naver login SDK's error codes (not served here): the ones the app reads.
package login.oauth

enum class NaverError(val code: String) {
    NONE(""),
    CLIENT_USER_CANCEL("user_cancel"),
    NO_SERVICE("no_service"),
    ERROR_NO_CATAGORIZED("ERROR_NO_CATAGORIZED"),
}
