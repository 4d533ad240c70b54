/*
 * Keeps the logged-in member's state in shared preferences. saveLoginData writes each field of a
 * LoginData that createLoginData builds from the server's login response, the getters read those
 * fields back, and logout overwrites them with empty or default values. Most personal fields pass
 * through AesCipher on the way in and out. An empty string is stored as-is and read back as
 * absent, without decrypting. The "isLogin" flag gates getName, getCorpType and getSavedCorpType,
 * so those return stored values only after saveLoginData has set it. Each method reads its
 * preferences from either PrefsHelper.getPreferences(context) or PrefsUtil.getPreferences(), and
 * writes go through apply().
 */
package app.recent

import android.content.Context
import androidx.fragment.app.FragmentActivity
import analytics.BrazeHelper
import app.home.ChatManager
import app.search2.EventBus
import app.search2.LoginEvent
import app.ui.base.BaseWebActivity
import app.util.AesCipher
import app.util.Logger2
import app.util.PrefsUtil
import c10.e_2 as ExposedApi
import com.braze.Braze
import com.facebook.login.LoginManager
import member.LoginData
import member.ResponseMemberLogin
import styleables.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no fields of its own; every method reads or writes preferences directly.
 */
object LoginPreferences {

    //region Member Login Related
    fun saveEncValue(context: Context, key: String) {
        // Stores the value unencrypted, unlike most fields here, and getLoginEncValue returns it
        // unchanged. saveLoginData passes partnerCode and logout passes "".
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putString("login_enc_value", key)
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty id is stored as "" without encryption, so getLoginId and getSavedLoginId read it as
     * no id. A null encryption result is also stored as "". If encryption or storage throws, the
     * error is printed and nothing is written.
     */
    @ExposedApi
    fun saveLoginId(context: BaseWebActivity, id: String) {
        try {
            val encryptedId = if (id == "") {
                ""
            } else {
                AesCipher.encrypt(id)
            }
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putString("loginId", encryptedId ?: "")
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stored in plain form. saveLoginData passes loginType (0, 1 or 2 as createLoginData maps it),
     * and logout passes -1, the same value the getters return when logged out.
     */
    fun saveCorpType(context: BaseWebActivity, corpType: Int) {
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putInt("login_corp_type", corpType)
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Encrypts whatever it is given, including "" and the "0" that logout writes, so getMemberNo
     * decrypts the stored value rather than taking its empty-string shortcut.
     */
    fun saveMemberNo(context: Context, no: String) {
        try {
            val EncNo = AesCipher.encrypt(no)
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putString("l_MemNo", EncNo ?: "")
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty name is stored as "" without encryption, and getName reads it back as no name.
     */
    fun saveName(context: Context, name: String) {
        try {
            if (name == "") {
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("l_Name", "")
                editor.apply()
            } else {
                val EncName = AesCipher.encrypt(name)
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("l_Name", EncName ?: "")
                editor.apply()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike saveName, this encrypts even an empty string; logout passes "" here.
     */
    fun saveNewId(context: BaseWebActivity, name: String) {
        try {
            val EncName = AesCipher.encrypt(name)
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putString("l_NewID", EncName ?: "")
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The social id goes under "login_a_social_Id", while saveLoginData keeps the social type
     * separately under "login_a_social_type".
     */
    fun saveSocialId(context: BaseWebActivity, id: String) {
        try {
            if (id == "") {
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("login_a_social_Id", "")
                editor.apply()
            } else {
                val encId = AesCipher.encrypt(id)
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("login_a_social_Id", encId ?: "")
                editor.apply()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun saveEmail(context: BaseWebActivity, email: String) {
        try {
            // An empty email clears the key with ""; otherwise a null encryption result is also
            // stored as "".
            if (email.isEmpty()) {
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("loginEmail", "")
                editor.apply()
            } else {
                val encEmail = AesCipher.encrypt(email)
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("loginEmail", encEmail ?: "")
                editor.apply()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun getAppAccessToken(): String {
        // Reads the unencrypted token that saveAppAccessToken wrote through PrefsUtil; a missing
        // key or a null string gives "".
        val prefs = PrefsUtil.getPreferences()
        val accessToken = prefs.getString("APP_ACCESS_TOKEN", "")
        if (accessToken != null) {
            return accessToken
        }
        return ""
    }

    /**
     * Returns the decrypted value that saveLoginCode stored from data.age. It gives "" when
     * nothing is stored, and also "" when decryption throws, since the catch falls through to the
     * final return.
     */
    fun getLoginCode(context: Context): String {
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val loginCode = prefs.getString("l_ae", "")
            val EncCode = loginCode ?: ""
            return if (EncCode == "") {
                ""
            } else {
                AesCipher.decrypt(EncCode)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Same read path as getLoginCode, here for the "M" or "F" value that createLoginData derives
     * from genderType.
     */
    fun getLoginGender(context: Context): String {
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val loginGender = prefs.getString("l_gd", "")
            val EncGender = loginGender ?: ""
            return if (EncGender == "") {
                ""
            } else {
                AesCipher.decrypt(EncGender)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Exceptions are swallowed without printing, so a value that fails to decrypt returns "" just
     * like a missing password. For franchise members this holds the franchise store code that
     * createLoginData put in memPw.
     */
    fun getLoginPassword(context: BaseWebActivity): String {
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val loginPW = prefs.getString("loginPW", "")
            val EncId = loginPW ?: ""
            if (EncId != "") {
                return AesCipher.decrypt(EncId)
            }
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    fun getLoginEncValue(context: BaseWebActivity): String {
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val loginId = prefs.getString("login_enc_value", "")
            return loginId ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Same as getLoginId but reads through PrefsUtil without a context. logout calls it to find
     * the social type before it clears "loginId".
     */
    fun getSavedLoginId(): String {
        try {
            val prefs = PrefsUtil.getPreferences()
            val loginId = prefs.getString("loginId", "")
            val EncId = loginId ?: ""
            if (EncId != "") {
                return AesCipher.decrypt(EncId)
            }
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    /**
     * Decrypts "loginId". For franchise logins this is the franchiseBrandCode, because
     * saveLoginData writes it after memId.
     */
    @ExposedApi
    fun getLoginId(context: Context): String {
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val loginId = prefs.getString("loginId", "")
            val EncId = loginId ?: ""
            if (EncId != "") {
                return AesCipher.decrypt(EncId)
            }
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    /**
     * The login key the server issued at the last login (appLoginKey, stored by saveNewId), for an
     * automatic login of userId. "" when none is stored or it belongs to another stored id.
     */
    fun getLoginKey(context: Context, userId: String): String {
        try {
            val encKey = PrefsHelper.getPreferences(context).getString("l_NewID", "") ?: ""
            // getLoginId decrypts the stored id for the comparison, so an id that fails to decrypt
            // compares as "" and blocks the key.
            if (encKey != "" && getLoginId(context) == userId) {
                return AesCipher.decrypt(encKey)
            }
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    /** Whether the member's albatalk info is stored (under "ALBATALK_INFO"); ActMain fetches it when not. */
    fun hasAlbatalkInfo(): Boolean {
        // A null string from preferences counts as missing.
        return (PrefsUtil.getPreferences().getString("ALBATALK_INFO", "") ?: "") != ""
    }

    /** The first favourite menu a personal member added, kept with the login state. */
    fun setMyMenuGeboprtm(context: Context, geboprtm: String) {
        // Stored unencrypted; logout does not remove this key.
        try {
            val editor = PrefsHelper.getPreferences(context).edit()
            editor.putString("MY_MENU_GEBOPRTM", geboprtm)
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns -1 whenever isLoggedIn() is false, even if a type is still stored, so callers can
     * treat -1 as no member. Both the flag and the type are read through PrefsUtil.
     */
    fun getSavedCorpType(): Int {
        return try {
            if (!isLoggedIn()) {
                -1
            } else {
                val prefs = PrefsUtil.getPreferences()
                prefs.getInt("login_corp_type", -1)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Context counterpart of getSavedCorpType. After logout, "isLogin" is false and saveCorpType
     * has written -1, so both branches give -1.
     */
    @ExposedApi
    fun getCorpType(context: Context): Int {
        return try {
            if (!isLoggedIn(context)) {
                -1
            } else {
                val prefs = PrefsHelper.getPreferences(context)
                prefs.getInt("login_corp_type", -1)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * "0" stands for no member. It is returned for an empty stored value and on any failure, and
     * logout stores "0" through saveMemberNo so the logged-out value matches.
     */
    @ExposedApi
    fun getMemberNo(context: Context): String {
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val MemNo = prefs.getString("l_MemNo", "")
            val EncMemNo = MemNo ?: ""
            if (EncMemNo == "") {
                return "0"
            }
            return AesCipher.decrypt(EncMemNo)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return "0"
    }

    /**
     * Gated by isLoggedIn(context). logout does not clear "l_Name", so after logout the name stays
     * stored but this still returns "".
     */
    fun getName(context: Context): String {
        try {
            if (isLoggedIn(context)) {
                val prefs = PrefsHelper.getPreferences(context)
                val name = prefs.getString("l_Name", "")
                val encName = name ?: ""
                if (encName != "") {
                    return AesCipher.decrypt(encName)
                }
            }
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    /**
     * Decrypts the id that saveSocialId stored; returns "" when none is stored or decryption
     * fails.
     */
    fun getSocialId(context: BaseWebActivity): String {
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val socialId = prefs.getString("login_a_social_Id", "")
            val encId = socialId ?: ""
            if (encId == "") {
                return ""
            }
            return AesCipher.decrypt(encId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun getSocialType(context: FragmentActivity, da: String): String {
        try {
            var socialType = ""
            // Maps a three-letter prefix to a provider, e.g. "KA_12345" gives "KAKAO". The length
            // check requires at least five characters, so "FB_1" (four) matches nothing.
            if (da.isNotEmpty() && da.length > 4) {
                if (da.startsWith("FB_")) {
                    socialType = "FACEBOOK"
                } else if (da.startsWith("GL_")) {
                    socialType = "GOOGLE"
                } else if (da.startsWith("KA_")) {
                    socialType = "KAKAO"
                } else if (da.startsWith("NV_")) {
                    socialType = "NAVER"
                }
            }
            // With no prefix match, falls back to the type saveLoginData stored under
            // "login_a_social_type", or "" if that is empty too.
            if (socialType == "") {
                val prefs = PrefsHelper.getPreferences(context)
                val lastLogin = prefs.getString("login_a_social_type", "")
                if (lastLogin != null && lastLogin != "") {
                    return lastLogin
                }
            }
            return socialType
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    fun isLoggedIn(): Boolean {
        // Context-free variant read through PrefsUtil; gives false when the flag was never
        // written.
        val prefs = PrefsUtil.getPreferences()
        return prefs.getBoolean("isLogin", false)
    }

    @ExposedApi
    fun isLoggedIn(context: Context): Boolean {
        // saveLoginData sets this flag to true after writing the profile fields, and logout sets
        // it to false.
        val prefs = PrefsHelper.getPreferences(context)
        return prefs.getBoolean("isLogin", false)
    }

    fun isTeen(context: Context): Boolean {
        // Written by saveLoginData as teenageStat == "1" and reset to false by logout.
        val prefs = PrefsHelper.getPreferences(context)
        return prefs.getBoolean("teenState", false)
    }

    fun isBirthdayToday(context: Context): Boolean {
        // Compares today formatted as "MM-dd" in the default locale with the decrypted
        // "loginBirthDay", both trimmed. A stored value matches only if it decrypts to exactly
        // that form, e.g. "05-03". A read failure leaves birthDay as "", which no formatted date
        // equals, so the result is false.
        try {
            var birthDay = ""
            try {
                val pref = PrefsHelper.getPreferences(context)
                val bithday = pref.getString("loginBirthDay", "")
                val encBirthday = bithday ?: ""
                if (encBirthday.isNotEmpty()) {
                    birthDay = AesCipher.decrypt(encBirthday)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            return SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis())).trim() == birthDay.trim()
        } catch (e: java.lang.Exception) {
        }
        return false
    }

    fun saveLoginData(context: BaseWebActivity, data: LoginData, sendObject: String?) {
        // createLoginData sets teenageStat to "1" or "0"; any other value, including null, stores
        // false.
        val isTeen = data.teenageStat == "1"
        val prefsWriter = PrefsHelper.getPreferences(context).edit()
        prefsWriter.putBoolean("teenState", isTeen)
        prefsWriter.apply()

        val userNewId = data.newId ?: ""
        saveNewId(context, userNewId)

        // createLoginData fills brazeId from memberNo. It becomes the Braze user id and the
        // "external_k_value" saved below.
        val userId = data.brazeId ?: ""

        BrazeHelper.gson.run {
            // A failure while switching the Braze user is printed, and the remaining fields are
            // still saved.
            try {
                Logger2.d("Braze.getInstance(context).currentUser?.userId :: userNewId :: $userId")
                Logger2.d("Braze.getInstance(context).currentUser :: before :: ${Braze.getInstance(context).currentUser?.userId}")
                Braze.getInstance(context).changeUser(userId)
                Logger2.d("Braze.getInstance(context).currentUser :: after :: ${Braze.getInstance(context).currentUser?.userId}")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Each null field falls back to "". Most save helpers store "" unencrypted, but
        // saveMemberNo encrypts it.
        saveExternalKey(context, data.brazeId ?: "")
        saveMemberNo(context, data.calvabexMemberNo ?: "")
        saveEmail(context, data.email ?: "")
        saveLoginCode(context, data.age ?: "")
        saveLoginGender(context, data.gender ?: "")
        saveName(context, data.name ?: "")
        saveBirthday(context, data.birthday ?: "")
        saveEncValue(context, data.partnerCode ?: "")

        saveSocialId(context, data.scId ?: "")
        val lastSocialType = data.scType ?: ""
        try {
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putString("login_a_social_type", lastSocialType)
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        saveCorpType(context, data.loginType)
        // Recent-login hints are written only for loginType 0. A social login records its type in
        // "recentLoginSNS"; otherwise the member id goes to "recentLoginID". logout clears neither
        // key.
        if (data.loginType == 0) { //회원유형-일반
            if (lastSocialType.isNotEmpty()) {
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("recentLoginSNS", lastSocialType)
                editor.apply()
            } else {
                val recentLoginId = data.memId ?: ""
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("recentLoginID", recentLoginId)
                editor.apply()
            }
        }

        // "isLogin" is set only after the profile fields are written above, and apply() updates
        // the in-memory preferences at once, so gated getters then see the new member's values.
        run {
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putBoolean("isLogin", true)
            editor.apply()
        }

        // IS_LAST_LOGIN_TYPE is written through PrefsUtil and is not touched by logout.
        run {
            val loginType = data.loginType
            val prefs = PrefsUtil.getPreferences()
            val editor = prefs.edit()
            editor.putInt("IS_LAST_LOGIN_TYPE", loginType)
            editor.apply()
        }

        // For franchise members memId is null, so this writes "", and the franchiseBrandCode write
        // below replaces it. memPw holds franchiseStoreCode in that case.
        saveLoginId(context, data.memId ?: "")
        savePassword(context, data.memPw ?: "")

        // "1" gives true; "0", "" or null give false.
        val certState = data.certStat?.let { it.isNotEmpty() && it=="1" }?:false
        val prefsCert = PrefsHelper.getPreferences(context).edit()
        prefsCert.putBoolean("certState", certState)
        prefsCert.apply()

        // A null token leaves the previously stored token in place.
        data.accessToken?.let {
            saveAppAccessToken(accessToken = it)
        }

        data.franchiseBrandCode?.let {
            saveLoginId(context, it)
        }

        // Listeners receive LoginEvent(true, sendObject) only when sendObject is non-null, and
        // only after all the writes above.
        sendObject?.run {
            EventBus.run { postEvent(LoginEvent(true, sendObject)) }
        }
    }

    fun logout(context: BaseWebActivity, postEvent: Boolean) {
        try {
            // Reads the type from the stored login id, so this must run before "loginId" is
            // cleared below. LoginManager.logOut is called when the upper-cased type equals "FB".
            val loginType = getSocialType(context, getSavedLoginId()).uppercase(Locale.getDefault())
            if (loginType == "FB") {
                try {
                    LoginManager.getInstance().logOut();
                } catch (e: java.lang.Exception) {
                    e.printStackTrace();
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Clears the Braze external id saved at login; the current Braze user is not changed here.
        saveExternalKey(context, "")

        val prefs = PrefsHelper.getPreferences(context)
        val editor = prefs.edit()
        editor.putBoolean("teenState", false)
        editor.apply()

        run {
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putBoolean("isLogin", false)
            editor.apply()
        }

        // Clears "loginId" through PrefsUtil by writing "" directly rather than calling
        // saveLoginId.
        try {
            val prefs = PrefsUtil.getPreferences()
            val editor = prefs.edit()
            editor.putString("loginId", "")
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Resets fields to their logged-out values: "" for strings, "0" for the member number and
        // -1 for the corporate type, matching what the getters return with nothing stored. Name,
        // the recent-login keys and IS_LAST_LOGIN_TYPE are left in place.
        saveSocialId(context, "")
        saveEncValue(context, "")
        saveEmail(context, "")
        saveLoginCode(context, "")
        saveLoginGender(context, "")
        saveMemberNo(context, "0")
        saveCorpType(context, -1)
        saveNewId(context, "")
        saveBirthday(context, "")
        savePassword(context, "")
        saveAppAccessToken(accessToken = "")

        // Per-member extras in PrefsUtil: the story number is reset to 0, and the two keys below
        // are removed outright rather than blanked.
        try {
            run {
                val prefs = PrefsUtil.getPreferences()
                val editor = prefs.edit()
                editor.putInt("AI_RECOMMAND_STORY_NO", 0)
                editor.apply()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        run {
            val prefs = PrefsUtil.getPreferences()
            val editor = prefs.edit()
            editor.remove("ALBAMONZ_WISH_AREA_NO")
            editor.apply()
        }
        run {
            val prefs = PrefsUtil.getPreferences()
            val editor = prefs.edit()
            editor.remove("MY_CUSTOM_POSITION")
            editor.apply()
        }

        // The chat user is cleared before the event is posted, and the event is posted only when
        // postEvent is true.
        ChatManager.userId = null
        if (postEvent) {
            EventBus.run {
                this.postEvent(LoginEvent(false, ""))
            }
        }
    }

    fun createLoginData(response: ResponseMemberLogin?, socialId: String, socialType: String, franchiseStoreCode: String): LoginData {
        // A null response leaves every field except scId and scType at LoginData's defaults.
        val data = LoginData()

        data.scId = socialId
        data.scType = socialType

        // Normalised through toInt().toString(). If toInt() throws, nothing here catches it, so
        // the exception leaves createLoginData.
        response?.memberNo?.let {
            data.brazeId = it.toInt().toString()
        }

        response?.appLoginKey?.let {
            data.newId = it
        }

        // Maps PERSONAL to 0, CORPORATION to 1 and FRANCHISE to 2; any other key leaves loginType
        // at its default. The franchise store code goes in memPw, so saveLoginData stores it as
        // the password.
        response?.memberType?.key?.let {
            when (it) {
                "PERSONAL" -> {
                    data.loginType = 0
                }
                "CORPORATION" -> {
                    data.loginType = 1
                }
                "FRANCHISE" -> {
                    data.loginType = 2
                    data.memPw = franchiseStoreCode
                }
                else -> {}
            }
        }

        response?.memberName?.let {
            data.name = it
        }

        response?.email?.let {
            data.email = it
        }

        // Only MALE and FEMALE map to "M" and "F"; other keys leave gender unset, which
        // saveLoginData stores as "".
        response?.genderType?.key?.let {
            if (it == "MALE") {
                data.gender = "M"
            } else if (it == "FEMALE") {
                data.gender = "F"
            }
        }

        response?.age?.let {
            data.age = it.toInt().toString()
        }

        response?.birthDay?.let {
            data.birthday = it
        }

        // Booleans become "1" or "0" strings, which saveLoginData compares against "1".
        response?.certificationStatus?.let {
            if (it) {
                data.certStat = "1"
            }  else {
                data.certStat = "0"
            }
        }

        response?.minorOfLaw?.let {
            if (it) {
                data.teenageStat = "1"
            }  else {
                data.teenageStat = "0"
            }
        }

        response?.xmCDz?.let {
            data.partnerCode = it
        }

        response?.calvabexMemberNo?.let {
            data.calvabexMemberNo = it
        }

        response?.gaDimension?.let {
            data.gaDimensions = it
        }

        // Relies on loginType being set above: franchise members are identified by
        // franchiseBrandCode and get no memId.
        if (data.loginType == 2) {
            response?.franchiseBrandCode?.let {
                data.franchiseBrandCode = it
            }
        } else {
            response?.memberId?.let {
                data.memId = it
            }
        }

        response?.accessToken?.let {
            data.accessToken = it
        }

        // Applies only when the flag is present. true sets "y", then any non-empty socialId
        // overrides it with "n". E.g. flag false with socialId "x" gives "n", while flag false
        // with "" leaves passChgStat untouched.
        response?.passwordChangeCampaignStatus?.let {
            if (it) {
                data.passChgStat = "y"
            }
            if (socialId.isNotEmpty()) {
                data.passChgStat = "n"
            }
        }

        return data
    }

    fun saveAppAccessToken(accessToken: String) {
        // Stored unencrypted through PrefsUtil; logout passes "".
        try {
            val prefs = PrefsUtil.getPreferences()
            val editor = prefs.edit()
            editor.putString("APP_ACCESS_TOKEN", accessToken)
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores data.age under "l_ae": "" is written unencrypted, anything else encrypted.
     * getLoginCode reverses this.
     */
    fun saveLoginCode(context: BaseWebActivity, age: String) {
        try {
            if (age == "") {
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("l_ae", "")
                editor.apply()
            } else {
                val encage = AesCipher.encrypt(age)
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("l_ae", encage ?: "")
                editor.apply()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun saveBirthday(context: Context, birthday: String) {
        try {
            // An encryption failure is caught here and stores "", so a birthday that cannot be
            // encrypted clears the key instead of keeping the old value.
            val encBirthday = try {
                if (birthday != "") {
                    AesCipher.encrypt(birthday)
                } else {
                    ""
                }
            } catch (e: java.lang.Exception) {
                ""
            }

            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putString("loginBirthDay", encBirthday ?: "")
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun saveExternalKey(context: BaseWebActivity, id: String) {
        // Stores a plain value with no try/catch, so a preferences failure propagates to
        // saveLoginData or logout.
        run {
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putString("external_k_value", id)
            editor.apply()
        }
    }

    fun saveLoginGender(context: BaseWebActivity, gender: String) {
        try {
            // Same pattern as saveLoginCode: "" is written unencrypted, otherwise the value is
            // encrypted, and getLoginGender reads it back.
            if (gender == "") {
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("l_gd", "")
                editor.apply()
            } else {
                val EncGender = AesCipher.encrypt(gender)
                val prefs = PrefsHelper.getPreferences(context)
                val editor = prefs.edit()
                editor.putString("l_gd", EncGender ?: "")
                editor.apply()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun savePassword(context: BaseWebActivity, pw: String) {
        // An empty value clears the key with "". For franchise members the value is the franchise
        // store code taken from memPw.
        try {
            val encId = if (pw == "") {
                ""
            } else {
                AesCipher.encrypt(pw)
            }
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putString("loginPW", encId ?: "")
            editor.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    //endregion
}
