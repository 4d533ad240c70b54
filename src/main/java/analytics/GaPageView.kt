/*
 * Builds a fixed catalogue of analytics page views, each pairing a title with a location string,
 * stored as constants on the companion object. Calling track() on a record passes its two fields
 * to Ga4Tracker.sendPageView. PageViewSelector turns an account type string and a register flag
 * into one of the login or registration completion constants and tracks it. If the type is not
 * recognised, nothing is sent. Because this is a data class, two records with the same title and
 * location compare equal and share a hash code.
 */
package analytics

data class GaPageView(
    val title: String,
    val location: String
) {
    /**
     * Each constant is built once, when the companion object is first touched, and is then shared
     * by every caller. None of them can change, since both fields are vals.
     */
    companion object {
        val firstProcessV2 = GaPageView("\ud648>\uc778\ud2b8\ub85c>\ucd5c\ucd08\uc2e4\ud589\ud504\ub85c\uc138\uc2a4(V2)", "https://m.jobsite.example/1stprocess-v2")
        val termsLocation = GaPageView("\ud648>\uc778\ud2b8\ub85c>\uc704\uce58\uae30\ubc18\uc11c\ube44\uc2a4 \uc774\uc6a9\uc57d\uad00 \ub3d9\uc758", "https://m.jobsite.example/terms-location")
        val jobTypePreference = GaPageView("\ud648>\uc778\ud2b8\ub85c>\uc120\ud638\uc870\uac74 \uc218\uc9d1>\uc54c\ubc14\uc720\ud615\uc120\ud0dd", "https://m.jobsite.example/preference/jobtype")
        val keywordPreference = GaPageView("\ud648>\uc778\ud2b8\ub85c>\uc120\ud638\uc870\uac74 \uc218\uc9d1>\ud0a4\uc6cc\ub4dc\uc120\ud0dd", "https://m.jobsite.example/preference/keyword")

        val serviceInfo = GaPageView("\ud648(V2)>\uc11c\ube44\uc2a4\uc18c\uac1c", "https://m.jobsite.example/virtual/home/service-info")
        val login = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ub85c\uadf8\uc778", "https://m.jobsite.example/user-account/login")

        /**
         * The member-join steps all start with the same title prefix and differ only in the last
         * segment. Each one has its own location, so a report can tell the input steps apart by
         * either field.
         */
        val memberIdInput = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785(\uc77c\ubc18\uac00\uc785)>\uc544\uc774\ub514\uc785\ub825", "https://m.jobsite.example/user-account/join/member/Id")
        val memberEmailInput = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785(\uc77c\ubc18\uac00\uc785)>\uc774\uba54\uc77c\uc785\ub825", "https://m.jobsite.example/user-account/join/member/email")
        val memberPasswordInput = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785(\uc77c\ubc18\uac00\uc785)>\ube44\ubc00\ubc88\ud638\uc785\ub825", "https://m.jobsite.example/user-account/join/member/pw")
        val memberNameInput = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785(\uc77c\ubc18\uac00\uc785)>\uc774\ub984\uc785\ub825", "https://m.jobsite.example/user-account/join/member/name")
        val memberPhoneInput = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785(\uc77c\ubc18\uac00\uc785)>\ud734\ub300\ud3f0\ubc88\ud638\uc785\ub825", "https://m.jobsite.example/user-account/join/member/phone")
        val memberTermsAgree = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785(\uc77c\ubc18\uac00\uc785)>\uc57d\uad00\ub3d9\uc758", "https://m.jobsite.example/virtual/user-account/join/member/terms-agree")

        /**
         * The social-join constants mirror the member-join name, phone and terms steps. This lets
         * a social signup be tracked separately from a direct one.
         */
        val socialNameInput = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785(\uc18c\uc15c\uac00\uc785)>\uc774\ub984\uc785\ub825", "https://m.jobsite.example/user-account/join/member/social-name")
        val socialPhoneInput = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785(\uc18c\uc15c\uac00\uc785)>\ud734\ub300\ud3f0\ubc88\ud638\uc785\ub825", "https://m.jobsite.example/user-account/join/member/social-phone")
        val socialTermsAgree = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785(\uc18c\uc15c\uac00\uc785)>\uc57d\uad00\ub3d9\uc758", "https://m.jobsite.example/virtual/user-account/join/member/social-terms-agree")

        val searchConditionsHub = GaPageView("\ud648>\ucc44\uc6a9\uc815\ubcf4>\uacf5\ud1b5>\uac80\uc0c9\uc870\uac74\uc124\uc815(V2)", "https://m.jobsite.example/jobs/search/detail-conditons-hub")


        /**
         * These login completion constants cover every case in the login branch of trackByType.
         * loginCompany is the only one reached by two type codes.
         */
        val loginDirect = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ub85c\uadf8\uc778>\ub85c\uadf8\uc778\uc644\ub8cc>\uc9c1\uc811", "https://m.jobsite.example/virtual/Login/JK")
        val loginCompany = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ub85c\uadf8\uc778>\ub85c\uadf8\uc778\uc644\ub8cc>\uae30\uc5c5", "https://m.jobsite.example/virtual/GI_Login/CO")
        val loginNaver = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ub85c\uadf8\uc778>\ub85c\uadf8\uc778\uc644\ub8cc>\ub124\uc774\ubc84", "https://m.jobsite.example/virtual/Login/Social/NV")
        val loginGoogle = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ub85c\uadf8\uc778>\ub85c\uadf8\uc778\uc644\ub8cc>\uad6c\uae00", "https://m.jobsite.example/virtual/Login/Social/GL")
        val loginKakao = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ub85c\uadf8\uc778>\ub85c\uadf8\uc778\uc644\ub8cc>\uce74\uce74\uc624", "https://m.jobsite.example/virtual/Login/Social/KA")
        val loginFacebook = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ub85c\uadf8\uc778>\ub85c\uadf8\uc778\uc644\ub8cc>\ud398\uc774\uc2a4\ubd81", "https://m.jobsite.example/virtual/Login/Social/FB")
        val loginApple = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ub85c\uadf8\uc778>\ub85c\uadf8\uc778\uc644\ub8cc>\uc560\ud50c", "https://m.jobsite.example/virtual/Login/Social/AP")

        /**
         * The registration set has no company entry. A registration with type "1" or "2" therefore
         * matches nothing in trackByType and sends no event.
         */
        val registerDirect = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785\uc644\ub8cc>\uc9c1\uc811", "https://m.jobsite.example/virtual/RegistComplete/JK")
        val registerNaver = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785\uc644\ub8cc>\ub124\uc774\ubc84", "https://m.jobsite.example/virtual/RegistComplete/Social/NV")
        val registerGoogle = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785\uc644\ub8cc>\uad6c\uae00", "https://m.jobsite.example/virtual/RegistComplete/Social/GL")
        val registerKakao = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785\uc644\ub8cc>\uce74\uce74\uc624", "https://m.jobsite.example/virtual/RegistComplete/Social/KA")
        val registerFacebook = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785\uc644\ub8cc>\ud398\uc774\uc2a4\ubd81", "https://m.jobsite.example/virtual/RegistComplete/Social/FB")
        val registerApple = GaPageView("\ud648>\ud68c\uc6d0/\ub85c\uadf8\uc778>\ud68c\uc6d0\uac00\uc785>\uac1c\uc778\ud68c\uc6d0\uac00\uc785\uc644\ub8cc>\uc560\ud50c", "https://m.jobsite.example/virtual/RegistComplete/Social/AP")
    }

    /**
     * Each call sends a new page view, with no guard against repeats. Calling it twice for one
     * screen records two views.
     */
    fun track() {
        Ga4Tracker.sendPageView(title, location)
    }

    /**
     * PageViewSelector is a nested object, so callers reach it as GaPageView.PageViewSelector. It
     * holds no state of its own.
     */
    object PageViewSelector {
        // Picks the login or registration completion page for the given account type
        fun trackByType(type: String, isRegister: Boolean) {
            // The match is exact and case-sensitive. For example, ("KAKAO", true) gives
            // registerKakao, while "kakao" or an empty string gives null.
            val pv = if (isRegister) {
                when (type) {
                    "NAVER" -> GaPageView.registerNaver
                    "GOOGLE" -> GaPageView.registerGoogle
                    "KAKAO" -> GaPageView.registerKakao
                    "FACEBOOK" -> GaPageView.registerFacebook
                    "APPLE" -> GaPageView.registerApple
                    "0" -> GaPageView.registerDirect
                    else -> null
                }
            } else {
                // The login branch accepts the numeric codes "0", "1" and "2". For example, ("2",
                // false) and ("1", false) both resolve to loginCompany.
                when (type) {
                    "NAVER" -> GaPageView.loginNaver
                    "GOOGLE" -> GaPageView.loginGoogle
                    "KAKAO" -> GaPageView.loginKakao
                    "FACEBOOK" -> GaPageView.loginFacebook
                    "APPLE" -> GaPageView.loginApple
                    "0" -> GaPageView.loginDirect
                    "1" -> GaPageView.loginCompany
                    "2" -> GaPageView.loginCompany
                    else -> null
                }
            }
            // The safe call turns an unmatched type into a silent no-op instead of an error, so a
            // new account type must be added here before it gets tracked.
            pv?.track()
        }
    }

}
