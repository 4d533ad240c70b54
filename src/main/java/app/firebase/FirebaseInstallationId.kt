package app.firebase

/**
 * Firebase Installation 에서 발급받는 고유ID 와 인증 토큰
 *
 */
data class FirebaseInstallationId(
    /**
     * 발급 받은 고유 ID
     */
    val fid: String?,
    /**
     * Auth 토큰
     */
    val authToken: String?
)
