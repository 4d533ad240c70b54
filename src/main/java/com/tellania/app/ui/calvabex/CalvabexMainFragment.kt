/*
 * Hosts the Calvabex section: it reads cached menu JSON from preferences, picks a tab and places a
 * child fragment (a web page fragment or a chat list) in calvabexContainer. requestCalvabexPage is
 * the gate for every tab change; it checks the data's stat, the login state and the corp type,
 * then hands the chosen position to showCalvabexPage, which places the child and may also open a
 * chat room or a popup. The current tab lives in calvabexViewModel.tabPosition and is saved across
 * recreation. A global layout listener on the window's decor view watches the visible height to
 * pad frame7 while a keyboard is open. calvabexData is loaded in onViewReady, so tab clicks and
 * checks made before it see no menu.
 */
package com.tellania.app.ui.calvabex

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth.model.ConfirmActionItem
import app.auth.model.CalvabexInitItem
import app.calvabex.chat.CalvabexMainViewModel
import app.startup.data.CalvabexMenuData
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.search2.AlertDialogFactory
import app.ui.base.BaseFragment
import calvabex.DismissOnlyListener
import calvabex.CalvabexSubMainFragment
import app.ui.callback.WebViewToolbarViewModel
import app.web.UriLauncher
import styleables.PrefsHelper
import com.tellania.app.R
import app.ui.binding.MainTabBinding
import com.tellania.app.ui.main.ActMain
import com.tellania.app.web.ABWebView
import com.google.gson.Gson
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalvabexMainFragment : BaseFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        /**
         * Pixel margin by which the visible height must change between layout passes before
         * onGlobalLayout adds or clears keyboard padding.
         */
        private const val MIN_KEYBOARD_HEIGHT = 150
    }

    /**
     * Visible frame height from the previous layout pass; 0 means nothing has been measured yet,
     * so the first pass only records a value.
     */
    private var lastVisibleHeight: Int = 0
    private var decorView: View? = null
    private val visibleRect = Rect()

    val calvabexViewModel: CalvabexMainViewModel by viewModel()

    /**
     * Menu data parsed in onViewReady; it stays null when preferences hold nothing usable, and
     * requestCalvabexPage then treats it as stat 0.
     */
    private var calvabexData: CalvabexMenuData? = null

    /**
     * Confirm dialog opened by showDialogCalvabex; while it is set and visible no second one is
     * shown. CalvabexDialogListener and onDestroy clear it.
     */
    var dialogFragment: CalvabexConfirmDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_calvabex_main
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return calvabexViewModel
    }

    override fun findWebView(): ABWebView? {
        // A null tabPosition is not in the list, so it yields null.
        val tab = calvabexViewModel.tabPosition.value
        // Only these tabs host CalvabexSubMainFragment; tab 4 holds ChatListFragment.
        if (tab in listOf(1, 2, 5)) {
            if (findCalvabexFragment(R.id.calvabexContainer) != null &&
                findCalvabexFragment(R.id.calvabexContainer) is CalvabexSubMainFragment
            ) {
                return (findCalvabexFragment(R.id.calvabexContainer) as CalvabexSubMainFragment).findWebView()
            }
        }

        return null
    }

    /**
     * No container of its own; the web view belongs to the child fragment.
     */
    override fun getWebContainer(): FrameLayout? = null

    override fun isBackEnabled(): Boolean {
        // The child handles back first. If it declines and the tab is above 1, this switches to
        // tab 1 and reports back as handled: on tab 4 back goes to tab 1 and returns true, while
        // on tab 1 it returns false.
        var backEnabled = (findCalvabexFragment(R.id.calvabexContainer) as BaseFragment?)?.isBackEnabled() ?: false
        if (!backEnabled) {
            val tab = calvabexViewModel.tabPosition.value ?: 0
            if (tab > 1) {
                backEnabled = true
                requestCalvabexPage("", 1, "", "", "")
            }
        }

        return backEnabled
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Kept so onGlobalLayout measures the same view that onDestroy unregisters from.
        decorView = activity?.window?.decorView
        var calvabexInfo: CalvabexMenuData? = null
        context?.let { context ->
            calvabexInfo = try {
                val prefs = PrefsHelper.prefs(context)
                val json = prefs.getString("CALVABEX_ALL_DATA", "") ?: ""
                // Empty or unparsable JSON leaves calvabexData null, which later removes this
                // fragment.
                if (json.isEmpty()) null else Gson().fromJson(json, CalvabexMenuData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        calvabexData = calvabexInfo

        // After recreation only position comes from the saved state; url and the three params are
        // then empty, so the arguments' link and params are not applied again.
        val bundle = savedInstanceState ?: arguments
        var param: String
        var param2: String
        var param3: String
        if (savedInstanceState == null) {
            param = arguments?.getString("param", "") ?: ""
            param2 = arguments?.getString("param2", "") ?: ""
            param3 = arguments?.getString("param3", "") ?: ""
        } else {
            param = ""
            param2 = ""
            param3 = ""
        }
        // getInt returns 0 when the bundle lacks "position"; requestCalvabexPage turns 0 into tab
        // 1. With no bundle at all the default is 1.
        val position = bundle?.getInt("position") ?: 1
        var url = ""
        if (savedInstanceState == null) {
            url = arguments?.getString("url") ?: ""
        }
        requestCalvabexPage(url, position, param, param2, param3)

        // Registered after the first page request and removed again in onDestroy.
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onBindView(view: View) {
        when (view.id) {
            R.id.btnGigHome,
            R.id.btnGigCate,
            R.id.btnGigReg,
            R.id.btnGigChat,
            R.id.btnGigMyPage
            -> {
                // Each tab button carries its tab number as a String tag, and toInt throws on a
                // non-numeric tag. Tapping another tab requests that page, while tapping the
                // current tab only logs a page event on the current child.
                val tabStr = view.tag as String
                val fragment: Fragment?
                val tab = calvabexViewModel.tabPosition.value
                if (tab != tabStr.toInt()) {
                    requestCalvabexPage("", tabStr.toInt(), "", "", "")
                } else {
                    fragment = findCalvabexFragment(R.id.calvabexContainer)
                    (fragment as BaseFragment?)?.logPageEvent(-1, "", true)
                }
            }
        }
    }

    override fun setTitleText(sendObject: String, openIfPossible: Boolean) {
    }

    fun checkCalvabexList() {
        // Acts only when the menu has at least five entries and the container is empty. An empty
        // login flag on the first entry opens tab 1; otherwise ActMain removes the whole Calvabex
        // fragment.
        val fragment = findCalvabexFragment(R.id.calvabexContainer)
        val menuList = calvabexData?.menu ?: arrayListOf()
        if (menuList.size >= 5) {
            if (fragment == null) {
                if (menuList[0].login.isEmpty()) {
                    requestCalvabexPage("", 1, "", "", "")
                } else {
                    if (activity != null && activity is ActMain) {
                        (activity as ActMain).removeCalvabexFragment()
                    }
                }
            }
        }
    }

    /**
     * @param groupId: 채팅 탭에서 사용 (openChatRoom)
     * @param popTitle: 공용 popup open에서 사용 (openWebPopup)
     * @param popUrl: 공용 popup open에서 사용 (openWebPopup)
     */
    fun showCalvabexPage(url: String, position: Int, groupId: String, popTitle: String, popUrl: String) {
        // Position 3 does not replace the child. It makes sure tab 1 is shown, then asks the
        // server about registration and shows the not-registered dialog when resultCode is not 1;
        // a failed request shows an alert.
        when (position) {
            3 -> {
                if (findCalvabexFragment(R.id.calvabexContainer) == null) {
                    // The recursive call uses position 1, so it goes to the else branch and never
                    // back here.
                    showCalvabexPage("", 1, "", "", "")
                }

                calvabexViewModel.setLoading(false)
                addDisposable(getApiManager().requestCalvabexRegistCheck({ res ->
                    if (res.resultCode != 1) {
                        showDialogCalvabex()
                    }
                }, { error ->
                    showKlip(error.message, R.string.act_signup_label_ok)
                }))
            }

            4 -> {
                calvabexViewModel.selectTab(position)
                // Tab 4 hands url to ChatListFragment as "param" instead of loading it as a page.
                val fragment = ChatListFragment()
                val bundle = Bundle()
                bundle.putString("param", url)
                fragment.arguments = bundle
                addChildFragment(R.id.calvabexContainer, fragment)
            }

            else -> {
                calvabexViewModel.selectTab(position)
                val menuList = calvabexData?.menu ?: arrayListOf()
                // An explicit url wins; otherwise the menu entry at position - 1 supplies it, so
                // position 2 uses menu[1].url. An empty menu or an out-of-range index gives ""
                // through the catch.
                val menuUrl = if (url.isNotEmpty()) {
                    url
                } else {
                    try {
                        menuList[position - 1].url
                    } catch (e: Exception) {
                        ""
                    }
                }
                val fragment = CalvabexSubMainFragment()
                val bundle = Bundle()
                bundle.putString("url", getApiManager().resolveUrl(menuUrl))
                fragment.arguments = bundle
                addChildFragment(R.id.calvabexContainer, fragment)
            }
        }

        // Runs after the tab is placed. A groupId opens a chat room and a popUrl opens a popup,
        // and both can happen in one call. A popUrl starting with "toapp:" in any letter case goes
        // to UriLauncher; any other popUrl is resolved and opened as a web popup.
        activity?.apply {
            if (groupId.isNotEmpty()) {
                Navigator.openChatRoom(this, groupId)
            }

            if (popUrl.isNotEmpty()) {
                if (popUrl.lowercase(Locale.getDefault()).startsWith("toapp:")) {
                    UriLauncher.open(this, Uri.parse(popUrl))
                } else {
                    val url = if (popUrl.isNotEmpty()) getApiManager().resolveUrl(popUrl) else ""
                    Navigator.openWebPopup(this, title = popTitle, url = url)
                }
            }
        }
    }

    /**
     * 기그몬 서버에서 받은 정보로 웹뷰 로드
     * @param groupId: 채팅 탭에서 사용 ()
     * @param popTitle: 공용 popup open에서 사용 ()
     * @param popUrl: 공용 popup open에서 사용 ()
     */
    fun requestCalvabexPage(url: String, pos: Int, groupId: String, popTitle: String, popUrl: String) {
        calvabexViewModel.apply {
            val isNew = calvabexData?.stat == 1
            // The badge follows stat 1 even when the login check below stops the request.
            isNewBadgeVisible.value = isNew

            val loginChecked = loginChecked.value
            // Only an explicit false stops here; null or true continues.
            if (loginChecked == false) return@apply

            // Missing data counts as stat 0, which removes the Calvabex fragment.
            when (calvabexData?.stat ?: 0) {
                1 -> {
                    val menuList = calvabexData?.menu ?: arrayListOf()
                    // This is a non-local return from requestCalvabexPage, because positions 1..5
                    // index this list.
                    if (menuList.size < 5) return

                    var position = pos
                    position = if (pos == -1 && findCalvabexFragment(R.id.calvabexContainer) == null) 4 else position
                    // Any pos outside 1..5 becomes tab 1, for example 0 from a saved state without
                    // a position, or 7.
                    position = if (pos !in 1..5) 1 else position
                    activity?.run {
                        // A login flag of "1" on the menu entry means the tab needs a signed-in
                        // user.
                        if (menuList[position - 1].login == "1") {
                            val isLoggedIn = LoginPreferences.isLoggedIn(this)
                            if (!isLoggedIn) {
                                // With an empty container, this either opens tab 1 or removes the
                                // whole Calvabex fragment before leaving for login.
                                checkCalvabexList()
                                val initItem = CalvabexInitItem()
                                // The login screen receives the raw pos and the other arguments,
                                // serialized as JSON in the "param" extra.
                                initItem.position = pos
                                initItem.groupId = groupId
                                initItem.popupTitle = popTitle
                                initItem.popupUrl = popUrl
                                val intent = Intent(this, ActCalvabexLogin::class.java)
                                // With CLEAR_TOP and SINGLE_TOP, an ActCalvabexLogin already in
                                // the task has the activities above it cleared and receives this
                                // intent itself.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                intent.putExtra("param", Gson().toJson(initItem))
                                Navigator.startActivityWithTransition(this, intent, 2, false)
                                return
                            }

                            val corpType = LoginPreferences.getCorpType(this)
                            // Only corp type 0 may open a login-only tab; any other value shows
                            // the gig_login_type_none alert and stops.
                            if (corpType != 0) {
                                checkCalvabexList()
                                AlertDialogFactory(this).createFromResId(R.string.gig_login_type_none, DismissOnlyListener())
                                return
                            }

                            // When loginChecked is false or the registration dialog is showing,
                            // nothing happens. Otherwise user info is fetched first, and on
                            // success the page opens with the normalised position; a failure shows
                            // an alert.
                            if (calvabexViewModel.loginChecked.value != false && !CalvabexRegDialogFragment.isShowing) {
                                calvabexViewModel.setLoading(false)
                                addDisposable(getApiManager().requestCalvabexUserInfo({ _ ->
                                    showCalvabexPage(url, position, groupId, popTitle, popUrl)
                                }, { error ->
                                    showKlip(error.message, R.string.act_signup_label_ok)
                                }))
                            }
                        } else {
                            // Tabs without login flag "1" open at once, with no server call.
                            showCalvabexPage(url, position, groupId, popTitle, popUrl)
                        }
                    }
                }
                // 기그몬을 사용할 수 없는 상태
                2 -> {
                    // Stat 2 ignores pos and the menu and always shows gigUrl on tab 1, or "" when
                    // gigUrl is null.
                    calvabexViewModel.selectTab(1)
                    val menuUrl = calvabexData?.gigUrl ?: ""
                    val fragment = CalvabexSubMainFragment()
                    val bundle = Bundle()
                    bundle.putString("url", getApiManager().resolveUrl(menuUrl))
                    fragment.arguments = bundle
                    addChildFragment(R.id.calvabexContainer, fragment)
                }

                else -> {
                    // Any other stat, including the 0 used for missing data, removes the fragment,
                    // but only when it is hosted in ActMain.
                    if (activity != null && activity is ActMain) {
                        (activity as ActMain).removeCalvabexFragment()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss does not throw if the state has already been saved, which can
        // be the case by onDestroy.
        if (dialogFragment != null && dialogFragment!!.isVisible) {
            dialogFragment?.dismissAllowingStateLoss()
            dialogFragment = null
        }

        try {
            // Any exception from the removal is printed and does not stop super.onDestroy.
            decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onGlobalLayout() {
        if (decorView == null) return
        decorView!!.getWindowVisibleDisplayFrame(visibleRect)
        val visibleHeight = visibleRect.height()
        if (lastVisibleHeight != 0) {
            // A drop of more than 150 px from the last pass counts as a keyboard opening. Example:
            // the height goes from 2000 to 1200, and 2000 > 1350, so the padding is computed.
            if (lastVisibleHeight > visibleHeight + MIN_KEYBOARD_HEIGHT) {
                val decorHeight = decorView!!.height
                // Padding is the decor height minus the visible bottom, minus the tab height,
                // minus the navigation bar height when the system reports one. Example: 2200 -
                // 1300 = 900, minus a 150 tab gives 750, minus a 100 bar gives 650.
                val heightDifference = decorHeight - visibleRect.bottom
                activity?.let { activity ->
                    var calvabexTabHeight = heightDifference - activity.resources.getDimensionPixelSize(
                        R.dimen.gig_main_tab_height
                    )
                    val resourceId = activity.applicationContext.resources.getIdentifier(
                        "navigation_bar_height",
                        "dimen",
                        "android"
                    )
                    val id = activity.applicationContext.resources.getIdentifier(
                        "config_showNavigationBar",
                        "bool",
                        "android"
                    )

                    if (resources.getBoolean(id)) { // Navigation bar available.
                        if (resourceId > 0) {
                            calvabexTabHeight -= activity.resources.getDimensionPixelSize(resourceId)
                        }
                    }

                    (binding as MainTabBinding).frame7.setPadding(0, 0, 0, calvabexTabHeight)
                }
            } else {
                // Padding is cleared only when the height grows by more than 150 px, for example
                // 1200 to 2000 since 1350 < 2000; smaller changes keep the current padding.
                val visibleBottom = lastVisibleHeight + MIN_KEYBOARD_HEIGHT
                if (visibleBottom < visibleHeight) {
                    (binding as MainTabBinding).frame7.setPadding(0, 0, 0, 0)
                }
            }
        }

        // Stored on every pass, so each pass is compared with the one just before it.
        lastVisibleHeight = visibleHeight
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the tab position is saved; onViewReady reads it back.
        calvabexViewModel.tabPosition.value?.let { outState.putInt("position", it) }
        super.onSaveInstanceState(outState)
    }

    /** An alert with message (empty when null) and one button labelled buttonResId that closes it. */
    private fun showKlip(message: String?, buttonResId: Int) {
        val context = activity ?: return
        AlertDialog.Builder(context).setMessage(message.orEmpty()).setPositiveButton(buttonResId, null).show()
    }

    private fun showDialogCalvabex() {
        activity?.run {
            val dialogText = resources.getString(R.string.gig_mygig_not_regist)
            val dialogActionText2 = resources.getString(R.string.no_talk_popup_btn)
            // Type 1 item whose message is the not-registered text, with the no_talk_popup_btn
            // text as its cancel button.
            val data = ConfirmActionItem().apply {
                type = 1
                message = dialogText
                button = ""
                cancelButton = dialogActionText2
                title = ""
                isCancellable = false
                isPositive = true
                popupUrl = ""
                popupTitle = ""
                profile = null
            }

            // If a dialog is already visible, the item built above is discarded and nothing new is
            // shown.
            if (dialogFragment != null && dialogFragment!!.isVisible) {
                return@run
            }

            dialogFragment = CalvabexConfirmDialog.newInstance(this, data)
            // The listener gets the same item, so its type decides what dismissing does.
            val listener = CalvabexDialogListener(this@CalvabexMainFragment, data, this)
            dialogFragment?.run {
                setConfirmListener(listener)
                setCancelable(true)
                show(supportFragmentManager)
            }
        }
    }

    /**
     * Clearing dialogFragment on cancel or dismiss lets the next showDialogCalvabex create a new
     * dialog.
     */
    class CalvabexDialogListener(private val fragment: CalvabexMainFragment,
                                       private val data: ConfirmActionItem,
                                       private val activity: FragmentActivity) : CalvabexConfirmDialog.ConfirmListener {
        override fun onCancel() {
            fragment.dialogFragment = null
        }

        override fun onDismiss() {
            fragment.dialogFragment = null
            activity.run {
                // Only type 5 opens a web popup, with a resolved url and a title that is empty
                // when null. The item from showDialogCalvabex has type 1, so dismissing that
                // dialog only clears the reference.
                when (data.type) {
                    5 -> {
                        var popupTitle = data.popupTitle
                        if (popupTitle == null) {
                            popupTitle = ""
                        }
                        val popupUrl = fragment.getApiManager().resolveUrl(data.url ?: "")
                        Navigator.openWebPopup(this, title = popupTitle, url = popupUrl)
                    }
                }
            }
        }
    }
}
