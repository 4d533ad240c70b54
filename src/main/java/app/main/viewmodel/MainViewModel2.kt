/*
 * Backs the main screen's tab titles, GNB image state and test-environment values as LiveData.
 * Construction fills the non-REAL fields, subscribes to NewIcon events through
 * MultiActionFunction2 and runs updateCount with the stored login flag. updateCount picks tab
 * titles by corporate type and refreshes the GNB state before it delegates to the base class.
 * loadExternalKValue must be called separately to fill externalKValue.
 */
package app.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.api2.ServerType
import app.data.AppPrefs
import app.recent.LoginPreferences
import app.search2.EventBus
import app.search2.NewIcon
import app.search2.getBaseUrl
import app.translate.WebViewTranslator
import app.ui.callback.WebViewToolbarViewModel
import app.ui.callbacks2.MultiActionFunction2
import com.tellania.app.R
import styleables.PrefsHelper

class MainViewModel2(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    @JvmField
    val screenTag: String = "FrgMainViewModel"

    @JvmField
    val statusData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    @JvmField
    val tab1Title: MutableLiveData<String?> = MutableLiveData<String?>("")

    @JvmField
    val tab2Title: MutableLiveData<String?> = MutableLiveData<String?>("")

    @JvmField
    val tab3Title: MutableLiveData<String?> = MutableLiveData<String?>("")

    @JvmField
    val tab5Title: MutableLiveData<String?> = MutableLiveData<String?>("")

    @JvmField
    val tab6Title: MutableLiveData<String?> = MutableLiveData<String?>("")

    @JvmField
    val tab7Title: MutableLiveData<String?> = MutableLiveData<String?>("")

    @JvmField
    val tab9Title: MutableLiveData<String?> = MutableLiveData<String?>("")

    /**
     * Outside the REAL environment this starts as the base URL; in REAL it starts as an empty
     * string.
     */
    @JvmField
    val userKey: MutableLiveData<String?> = MutableLiveData<String?>(
        if (AppPrefs.environment === ServerType.REAL) "" else getBaseUrl()
    )

    /**
     * Likewise prefilled with the app key only outside REAL; appContext comes from the base class,
     * which is constructed first.
     */
    @JvmField
    val userCode: MutableLiveData<String?> = MutableLiveData<String?>(
        if (AppPrefs.environment === ServerType.REAL) "" else AppPrefs.getAppKeyFromContext(
            appContext
        )
    )

    @JvmField
    val externalKValue: MutableLiveData<String?> = MutableLiveData<String?>("")

    @JvmField
    val loginChecked: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

    @JvmField
    val gnbImageState: MutableLiveData<Int?> = MutableLiveData<Int?>(0)

    /**
     * Runs after every property above is initialized, so updateCount below can already set the tab
     * LiveData and gnbImageState.
     */
    init {
        loginChecked.setValue(false)

        addDisposable(EventBus.observeEvent(NewIcon::class.java)
            .subscribe { MultiActionFunction2(this, 2)(it) }
        )
        // Uses the stored isLogin flag, false when missing, so a logged-out start also clears
        // loginChecked.
        updateCount("", PrefsHelper.getPrefs(appContext).getBoolean("isLogin", false))
        statusData.setValue(WebViewTranslator.isLabTranslateEnabled())
    }

    /**
     * A logged-in call leaves loginChecked unchanged; only a logged-out call resets it to false.
     */
    public override fun updateCount(sendObject: String, loggedIn: Boolean) {
        updateGnbImageState()
        if (!loggedIn) {
            loginChecked.setValue(false)
        }

        val corpType: Int = LoginPreferences.getCorpType(appContext)
        // Corporate types -1 and 0 get the _1 string variants and any other type gets the plain
        // ones; for example, type 2 sets tab1Title from main_tab01.
        if (corpType == -1 || corpType == 0) {
            tab1Title.setValue(appContext.getString(R.string.main_tab01_1))
            tab2Title.setValue(appContext.getString(R.string.main_tab02_1))
            tab3Title.setValue(appContext.getString(R.string.main_tab03_1))
            tab5Title.setValue(appContext.getString(R.string.main_tab05_1))
            tab6Title.setValue(appContext.getString(R.string.main_tab06_1))
            tab7Title.setValue(appContext.getString(R.string.main_tab07_1))
            tab9Title.setValue(appContext.getString(R.string.main_tab09_1))
        } else {
            tab1Title.setValue(appContext.getString(R.string.main_tab01))
            tab2Title.setValue(appContext.getString(R.string.main_tab02))
            tab3Title.setValue(appContext.getString(R.string.main_tab03))
            tab5Title.setValue(appContext.getString(R.string.main_tab05))
            tab6Title.setValue(appContext.getString(R.string.main_tab06))
            tab7Title.setValue(appContext.getString(R.string.main_tab07))
            tab9Title.setValue(appContext.getString(R.string.main_tab09))
        }
        super.updateCount(sendObject, loggedIn)
    }

    // 2: birthday image, 1: stored GNB image, 0: default
    fun updateGnbImageState() {
        // The birthday state applies only to corporate type 0. Otherwise a non-empty GNB_IMAGE
        // preference gives 1, and an empty or null one gives 0. For example, type 1 with a stored
        // image gives 1 even on a birthday.
        val state: Int
        if ((LoginPreferences.getCorpType(appContext) == 0) && LoginPreferences.isBirthdayToday(
                appContext
            )
        ) {
            state = 2
        } else {
            state = if (!(PrefsHelper.getPrefs(appContext).getString("GNB_IMAGE", "") ?: "")
                    .isEmpty()
            ) 1 else 0
        }

        // Writes only when the value differs, because setValue notifies observers even when the
        // value is equal.
        if (gnbImageState.getValue() == null || gnbImageState.getValue() != state) {
            gnbImageState.setValue(state)
        }
    }

    fun loadExternalKValue() {
        // In REAL this does nothing, so externalKValue keeps its initial empty string.
        if (AppPrefs.environment !== ServerType.REAL) {
            val isLoggedIn: Boolean =
                PrefsHelper.getPrefs(appContext).getBoolean("isLogin", false)
            var kValue: String = ""
            // A logged-out user gets an empty value even when a stored one exists.
            if (isLoggedIn) {
                kValue = PrefsHelper.getPrefs(appContext).getString("external_k_value", "") ?: ""
            }
            externalKValue.setValue(kValue)
        }
    }
}
