/*
 * Backs a sub-page screen. setPageInfo stores the page's title, URL, back flag, menu code and
 * extra parameter, then recomputes label visibility and toolbar state. Construction subscribes to
 * NewIcon events through FilterSheetSingletons and runs updateCount with the stored login flag.
 * The class is open, but updateCount is final.
 */
package app.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.compose3.FilterSheetSingletons
import app.search2.EventBus
import app.search2.NewIcon
import app.translate.WebViewTranslator
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import styleables.PrefsHelper

open class SubMainViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    @JvmField
    val screenTag: String = "FrgSubMainViewModel"
    @JvmField
    var menuCode: Int = 0
    @JvmField
    var pageUrl2: String = ""
    @JvmField
    var extraParam: String? = null
    @JvmField
    var hasBackButton: Boolean = false

    @JvmField
    val scrollOffset: MutableLiveData<Float> = MutableLiveData<Float>(0.0f)
    @JvmField
    var primaryLabel: String = ""
    @JvmField
    var secondaryLabel: String = ""

    @JvmField
    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    @JvmField
    val hasLabels: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    private val hasMoreMenu: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Has no initializer here; the init block assigns it before updateCount runs.
     */
    @JvmField
    val progressVisible: MutableLiveData<Boolean?>
    @JvmField
    val toolbarVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField
    val iconResId: MutableLiveData<Int> = MutableLiveData<Int>()

    @JvmField
    val errorVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val menuItems: MutableLiveData<Any?> = MutableLiveData<Any?>()

    /** The header's background colour as hex, read by its binding; empty leaves the background as it is. */
    @JvmField
    val toolbarTitle: MutableLiveData<String> = MutableLiveData("")

    init {
        progressVisible = MutableLiveData<Boolean?>(false)
        loadingState.setValue(false)
        addDisposable(EventBus.observeEvent(NewIcon::class.java)
            .subscribe { FilterSheetSingletons(this, 2)(it) }
        )
        updateCount("", PrefsHelper.getPrefs(appContext).getBoolean("isLogin", false))
        menuItems.setValue(WebViewTranslator.isLabTranslateEnabled())
    }

    /**
     * Final, so a subclass cannot replace it while init calls it, before the subclass's own
     * properties exist.
     */
    public final override fun updateCount(sendObject: String, loggedIn: Boolean) {
        updateLabelVisibility()
        // Only a logged-out call resets loadingState; a logged-in call keeps its current value.
        if (!loggedIn) {
            loadingState.setValue(false)
        }
        super.updateCount(sendObject, loggedIn)
    }

    fun setPageInfo(title: String, url: String, isBack: Boolean, menuCode: Int, extCode: String?) {
        this.menuCode = menuCode
        setTitle(title)
        this.pageUrl2 = url
        this.extraParam = extCode
        this.hasBackButton = isBack
        // Both labels are cleared before visibility is recomputed, so hasLabels ends false unless
        // the menu code is 106 or 620.
        this.primaryLabel = ""
        this.secondaryLabel = ""
        updateLabelVisibility()
        // Menu code 620 hides the toolbar and sets the title icon; other codes show the toolbar
        // but leave iconResId at its previous value.
        this.toolbarVisible.setValue(menuCode != 620)
        if (menuCode == 620) {
            this.iconResId.setValue(R.drawable.albamonz_title)
        }
    }

    fun updateLabelVisibility() {
        // Example: primaryLabel "" and secondaryLabel "x" give true. With both labels empty and
        // menuCode 106, the value is set to false and then to true, so observers may see both
        // values.
        var visible = this.primaryLabel.length > 0
        hasLabels.setValue(visible || this.secondaryLabel.length > 0)
        if (this.menuCode == 106 || this.menuCode == 620) {
            hasLabels.setValue(true)
        }
    }
}
