package app.login2

import android.app.Application
import android.view.View
import app.audience.SelectableItem
import app.search2.SearchCodeStore
import app.data.AppPrefs
import app.api2.ApiManager
import app.recent.SavedItemStore
import app.usersave.ui.UserSaveAdapter
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import auth.ui.ClearCaptcha
import auth.ui.ClearPW
import auth.ui.EventBus
import auth.ui.RefreshCaptcha
import retrofit2.Response
import com.tellania.app.R
import member.EncryptedText
import styleables.PrefsHelper

class LoginViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application = application, apiManager = apiManager), UserSaveAdapter.MenuClickListener {
    val isLoggingIn = MutableLiveData(false)
    var loginType = 0
    var isTempHidden = false // 임시 상태 (true: 보이지 않음, false: 보임)
    val snsLoginHelper = UserSaveAdapter(this)
    val isTooltipDismissed = MutableLiveData(false)
    var loginId: String = ""
    val loginIdEntry = MutableLiveData("")
    val loginNameText = MutableLiveData("")
    var isBusy = false

    // 저장된 아이디 visibility
    val isSaveIdVisible = MutableLiveData(false)
    /**
     * Shows or hides the captcha area (summaryLayout and the captcha answer), for every type.
     */
    fun setSaveIdVisible(visible: Boolean) {
        isSaveIdVisible.value = visible
    }

    val titleText4 = MutableLiveData("")

    val idIconDrawable = MutableLiveData(appContext.getDrawable(R.drawable.icon_id_off))

    val isRecentVisible = MutableLiveData(false)

    val _franchiseList = MutableLiveData<ArrayList<EncryptedText>>()

    val isRecentLoginSet = MutableLiveData(false)
    val hasSnsAccounts = MutableLiveData(false)

    val selectedTab = MutableLiveData(false)

    // 공지 배너
    val isBannerVisible = MutableLiveData(true)
    val recentLoginSns = MutableLiveData("")
    val loginIdValue = MutableLiveData("")
    val titleColor =
        MutableLiveData(appContext.getColor(R.color.t_gray_quaternary))
    val arrowDrawable =
        MutableLiveData(appContext.getDrawable(R.drawable.system_unselect_arrow_down))

    val isTooltipVisible = MutableLiveData(false)

    val _selectedFranchise = MutableLiveData<SelectableItem?>(null)
    val selectedFranchise: LiveData<SelectableItem?> get() = _selectedFranchise

    val isDropdownOpen = MutableLiveData(false)

    val recentLoginLabel = MutableLiveData("")

    val _isSnsLoginEnabled = MutableLiveData(false)

    val _isLoginButtonEnabled = MutableLiveData(false)

    // Set by ActLogin from its launch: appType is non-zero when another app opened the login and
    // deviceId is that app's key; isCalvabex and isFromOnboarding come from MOVE_DATA and the
    // intent.
    var appType = 0
    var deviceId = ""
    var isCalvabex = false
    var isFromOnboarding = false

    /** True while the typed password is non-empty. */
    val isClear = MutableLiveData(false)

    /** The franchise's store code, sent with the selected franchise by a type 2 login. */
    val frCode = MutableLiveData("")

    /** Whether the login is kept (auto login) after this sign-in. */
    val isKeepLogin = MutableLiveData(false)

    /** The password field's text; blanked after a failed login. */
    val passwordValue = MutableLiveData("")

    /**
     * A captcha the server requires for this member type is shown and fetched at once, as ActLogin
     * does after a login that asked for one.
     */
    fun updateCaptchaStatus(response: Response<Boolean>) {
        if (response.isSuccessful && response.body() == true) {
            setSaveIdVisible(true)
            EventBus.onNext(RefreshCaptcha())
        }
    }

    /** Removes a saved id and reloads the saved list it belongs to. */
    fun removeItem(id: String) {
        SavedItemStore.remove(appContext, id)
        _franchiseList.value = SavedItemStore.load(appContext)
        hasSnsAccounts.value = _franchiseList.value?.isNotEmpty() == true
    }

    /** The login button is turned off while a login runs and back on when it has answered. */
    fun setLoginEnabled(enabled: Boolean) {
        _isLoginButtonEnabled.value = enabled
    }

    /** The franchise picked in the dropdown; the dropdown closes. */
    fun updateFranchiseValue(item: SelectableItem) {
        _selectedFranchise.value = item
        isDropdownOpen.value = false
        updateArrowStyle()
    }

    init {
        _franchiseList.value = SavedItemStore.load(appContext)

        // Shared Prefs에서 최근 로그인 정보 등 로딩
        recentLoginSns.setValue(PrefsHelper.getPreferences(appContext).getString("recentLoginSNS", "") ?: "")

        // 💡 프랜차이즈 목록 초기화 (필요 시)
        if (SearchCodeStore.cachedLists.isNullOrEmpty()) {
            // The franchise list is requested only when the cache is empty and an app key exists.
            val realKey = AppPrefs.getAppKeyFromContext(appContext)
            if (realKey.isNotEmpty()) {
                addDisposable(apiManager.apiHttpsMsaGeneralService.getFranchiseBrands().subscribe({ response ->
                    if (response.isSuccessful) {
                        SearchCodeStore.cachedLists = response.body()
                    }
                }, { error ->
                    Logger2.reportError(error)
                }))
            }
        }
    }

    override fun onMenuClick(view: View) {
        // Calls the parent handler directly, so the ids handled in this class's override are not
        // processed for menu clicks.
        super.onViewClicked(view)
    }

    override fun onMenuClose() {

        selectedTab.value = false
    }

    override fun onViewClicked(view: View) {
        super.onViewClicked(view)
        when (view.getId()) {
            R.id.btnCodeLogin -> {
                loginIdValue.value = ""

                val b = EventBus
                b.onNext(ClearPW())
                b.onNext(ClearCaptcha())

                // Toggles between 2 and 1; null or any other value becomes 2.
                if (count.value == null || count.value != 2) {
                    count.value = 2
                } else {
                    count.value = 1
                }
                //일반 로그인 박스 보이는 여부 뷰모델에서 제어
                isRecentVisible.value = isVisibleFor(count.value)

                if (count.value == 1 || count.value == 2) {
                    // A failed load counts as having no saved accounts.
                    hasSnsAccounts.value = try {
                        SavedItemStore.load(appContext).isNotEmpty()
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    hasSnsAccounts.value = false
                }
            }

            R.id.btnDefaultChange -> {
                selectedTab.value = false
            }

            R.id.btnSavedChange -> {
                selectedTab.value = true
            }

            R.id.btnTooltip -> {
                val currentVisible = isTooltipVisible.value
                // A null value stays null; the initial false makes the first tap show the tooltip.
                isTooltipVisible.value = currentVisible?.not()
            }
        }
    }

    override fun updateCount(sendObject: String, isRecentLogin: Boolean) {
    }

    fun setRecentLoginVisible(nType: Int, id: String, visible: Boolean) {
        // Set first, so the banner that updateLoginType computes sees this recent login.
        isRecentLoginSet.value = visible
        updateLoginType(nType)

        var recentId = id
        // The stored recent ID is used only for type 0 when no ID was passed.
        if (id.isEmpty() && nType == 0) {
            recentId = PrefsHelper.getPreferences(appContext).getString("recentLoginID", "") ?: ""
        }
        loginIdValue.value = recentId
    }

    fun updateArrowStyle() {
        // 열림
        if (isDropdownOpen.value == true) {
            titleColor.value =
                appContext.getColor(R.color.t_gray_900)
            arrowDrawable.value =
                appContext.getDrawable(R.drawable.system_select_arrow_up)
        }

        // 프랜차이즈 선택 상태
        else if ((_selectedFranchise.value?.name?.length ?: 0) > 0) {
            titleColor.value =
                appContext.getColor(R.color.t_gray_900)
            arrowDrawable.value =
                appContext.getDrawable(R.drawable.system_select_arrow_down_active)
        } else {
            // 미선택
            titleColor.value =
                appContext.getColor(R.color.t_gray_quaternary)
            arrowDrawable.value =
                appContext.getDrawable(R.drawable.system_unselect_arrow_down)
        }
    }

    fun updateLoginType(nType: Int) {
        // Set first so later reads of count, e.g. setSaveIdVisible, see the new type.
        count.value = nType

        when (nType) {
            1, 2 -> {
                var sns = false
                // Errors are swallowed and treated as no saved accounts, which also clears the
                // franchise list.
                try {
                    val c = SavedItemStore.load(appContext)
                    sns = c.isNotEmpty()
                } catch (e: Exception) {
                }

                if (sns) {
                    hasSnsAccounts.value = true
                    _franchiseList.value = SavedItemStore.load(appContext)
                } else {
                    hasSnsAccounts.value = false
                    _franchiseList.value = ArrayList()
                }
            }

            else -> {
                hasSnsAccounts.value = false
            }
        }


        val bannerVisible: Boolean
        // For example, loginType 0, no recent login set and nType 1 shows the banner; nType 0 or a
        // set recent login hides it.
        if (loginType == 0) {
            bannerVisible = isRecentLoginSet.value != true && nType != 0
        } else {
            bannerVisible = false
        }

        isBannerVisible.value = bannerVisible
        isRecentVisible.value = isVisibleFor(nType)
        loginIdValue.value = if (nType == 0) PrefsHelper.getPreferences(appContext)
            .getString("recentLoginID", "") ?: "" else ""

        // 비번, 보안문자 초기화
        var b = EventBus
        b.onNext(ClearPW())
        b.onNext(ClearCaptcha())

        // The saved tab opens only when accounts exist, and the franchise selection and arrow
        // style go back to the unselected look.
        selectedTab.value = hasSnsAccounts.value
        _selectedFranchise.value = null
        titleColor.value =
            appContext.getColor(R.color.t_gray_quaternary)
        arrowDrawable.value =
            appContext.getDrawable(R.drawable.system_unselect_arrow_down)
    }

    /**
     * 안내 문구/저장된 아이디 영역 visible 공통 판정 함수
     */
    fun isVisibleFor(nType: Int?): Boolean {
        // Only type 0 with the tooltip not dismissed is visible; isTempHidden overrides both.
        val nVisible =
            (nType != null && nType == 0) && isTooltipDismissed.value != true

        val tempIsVisible = if (isTempHidden) {
            false
        } else {
            nVisible
        }
        Logger2.printDebug("tempIsVisible :: $tempIsVisible")
        return tempIsVisible
    }

}
