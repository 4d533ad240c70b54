/*
 * Runs the main screen as a stack of layers: a drawer holding LeftMenuFragment, a main fragment in
 * mainContainer (HomeFragment or MainHomeFragment, chosen by the menu repository's layout type),
 * an optional sub page in subContainer, and an optional calvabex fragment in
 * calvabexMainContainer. Requests come from launch and new intents, push extras, deep links, the
 * buses subscribed in initViewModel and view taps. Most of them end in selectMenu or
 * startMenuById, which open a sub page, a web page, a browser, calvabex or the login screen.
 * Events that arrive while the screen is not in front wait in the pending fields until onResume
 * replays them.
 */
package com.tellania.app.ui.main

import app.ui.callbacks2.ActionCallback
import action.HomeRefreshHandler
import action.MainSelectMenuNumberHandler
import albatalk.AlbatalkErrorHandler
import albatalk.AlbatalkResultHandler
import app.ui.callbacks2.AdRenderer
import app.ui.callbacks2.ErrorConsumer
import action.ShowMainAreaPopupHandler
import action.ServiceIntroduceHandler
import app.navigation.events.ServiceIntroduceEvent
import address.LocationItem
import analytics.ActivityTracker
import analytics.Ga4Tracker
import analytics.LinkState
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.api2.ApiManager
import b00.l_2
import app.ui.base.BaseFragment
import app.ui.base.BaseWebActivity
import app.dispatch.DispatchActionFunction
import callback.LoadMainContentHandler
import app.dispatch.ListenerAction
import app.dispatch.MultiActionFunction
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import com.tellania.app.ui.footer.FooterView
import com.tellania.app.ui.calvabex.CalvabexMainFragment
import com.tellania.app.ui.map.data.QuareMexInfo
import com.tellania.app.ui.map.data.MenuInfoItem
import com.tellania.app.ui.map.view.NaverMapView
import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity
import com.tellania.app.ui.search.ActKeywordSearchTypeB
import com.tellania.app.ui.splash.ActSplash
import com.tellania.app.web.ABWebView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.igaworks.ssp.AdPopcornSSP
import common.ActivityHelper
import app.fenvovo.bridge.FlutterMapFragment
import app.data.AppPrefs
import app.data.LaboratoryData
import app.ui.binding.MainBaseBinding
import app.ui.binding.MapLayoutBinding
import api.model.NoticeItem as EventData
import event.NeverEventFilter
import app.navigation.events.HomeRefreshEvent
import app.navigation.events.HomeTarget
import events.MainActionEvent
import events.MainNavigateEvent
import app.navigation.events.MainSelectMenu
import app.navigation.events.MainSelectMenuNumber
import app.navigation.events.MainToApp
import app.navigation.events.NavEventBus
import app.navigation.events.ShowMainAreaPopup
import app.navigation.events.ShowMainFilterPopup
import calvabex.CalvabexData
import calvabex.CalvabexMenuRunnable
import calvabex.CalvabexSplashRunnable
import app.search2.AlertDialogFactory
import com.facebook.applinks.AppLinkData
import global.AppEvent
import app.search2.EventBus
import app.search2.ShowHideWebViewModal as ResultEvent
import app.search2.SearchCodeStore
import app.search2.GeoLocationPermissionsData
import helper.MainHelper
import animation2.AdvertisingIdHandler
import home.AlarmSaveErrorHandler
import app.home.AlarmNoticeCallback
import home.AppEventHandler
import home.CoachMarkCallback
import touch.MyPlaceTouchRunnable
import app.home.EventPopupFragment as EventDialogFragment
import app.home.DialogDismissListener
import home.FavEditConfirmListener
import app.home.GeoLocationPermissionHandler
import app.home.HomeFragment
import app.home.AdvertisingIdCallable
import home.MainActionEventHandler
import home.RegAbleCheckHandler
import home.RegAbleErrorHandler
import app.home.MainHomeFragment
import app.home.MainMenuHandler
import app.home.PushAgreeFragment
import app.home.ActionHandler
import app.home.SubMainWebFragment
import home.HomeViewModel
import app.laboratory.LaboratoryDataStore
import app.laboratory.LaboratoryDataType
import app.lifecycle.LaunchIntentHolder
import app.deeplink.DeepLinkHandler
import app.recent.LoginPreferences
import app.main.viewmodel.MainViewModel
import app.jobfilter.CoachMarkContext
import app.home.ActMainPostRunnable
import app.interest.QuareMexFragment
import app.interest.MapFragment
import app.interest.PeopleMapFragment
import app.menu.MenuItem2
import app.login.LoginAfterMoveMenu
import app.login.LoginMoveData
import app.navigation2.MenuRepository
import app.navigation2.Navigator
import app.compose.lambdas.ResponseHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper
import app.system.model.AgreePushData
import app.system.model.RxBus
import result.ActivityResultHandler
import runnable.MainHomeRestoreRunnable
import runnable.SubFragmentClosedRunnable
import app.translate.UiTaskRunnable
import app.translate.DismissDialogClickListener
import app.translate.LaboratoryRedirectListener
import app.translate.WebViewTranslator
import app.util.BackPressExitHandler
import app.util.DeviceInfo
import app.util.DeviceInfo2
import app.util.Logger2
import app.util.PrefsUtil
import app.ui.callback.WebViewToolbarViewModel
import app.ui.viewmodel.BaseViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Looked up by id from the root on every read instead of being held in the binding; the drawer
 * open and close checks pass this view to drawerLayout as the drawer child.
 */
val MainBaseBinding.menuContainer: FrameLayout
  get() = root.findViewById(R.id.menuContainer)

/**
 * Plain alias of contentContainer, used here only as a handle for postDelayed after a sub page or
 * calvabex is removed.
 */
val MainBaseBinding.contentLayout: FrameLayout
  get() = contentContainer

/**
 * The toolbar layout's root; moveCalvabex uses it only to post the first-entry splash runnable one
 * second later.
 */
val MainBaseBinding.calvabexLayout: View
  get() = toolbarLayout.root

/**
 * The activity registers itself as its own drawer listener in initViewModel, so onDrawerOpened and
 * onDrawerClosed below are that listener's callbacks.
 */
class ActMain : BaseWebActivity(), DrawerLayout.DrawerListener {

  /**
   * The base binding is cast on every read, so the layout from getLayoutId has to inflate to
   * MainBaseBinding or any binding access throws ClassCastException.
   */
  override val binding: MainBaseBinding
    get() = super.binding as MainBaseBinding

  /**
   * This screen, as the code below names it.
   */
  val activity: ActMain
    get() = this

  /**
   * Written in onNewIntent from the IS_FROM_ONBOARDING extra whenever an intent reaches the
   * menu-move part of that method.
   */
  @JvmField
  var fromOnboarding = false

  /**
   * Assigned in initViewModel when the menu fragment is added; the drawer callbacks dereference it
   * with !!, so they rely on initViewModel having run first.
   */
  @JvmField
  var leftMenuFragment: LeftMenuFragment? = null

  @JvmField
  var lastAppEvent: AppEvent? = null

  /**
   * onResume replays the pending fields below only while this is true and then sets it back to
   * false, so a pending field stored without also setting this flag waits for a later resume that
   * finds the flag set.
   */
  @JvmField
  var hasPendingResume: Boolean = false  // 화면 복귀 후 처리할 이벤트 존재 여부
  /**
   * Replayed by onResume in a fixed order: menu, then menu number (as a move after login), then
   * home target through moveMain(null), then refresh through moveMyPage, then deep link. All of
   * them are cleared there whether or not their handler acted. For the page and refresh fields
   * only their presence counts, not their contents.
   */
  @JvmField
  var pendingMenuEvent: MainSelectMenu? = null
  @JvmField
  var pendingActionEvent: MainSelectMenuNumber? = null
  @JvmField
  var pendingPageEvent: HomeTarget? = null
  @JvmField
  var pendingRefresh: HomeRefreshEvent? = null
  @JvmField
  var pendingDeepLink: MainToApp? = null
  /**
   * When set, the next onResume removes the main fragment with commitNow and calls
   * ensureMainFragment, which builds the fragment again for the current layout type. The flag is
   * reset even when no main fragment was present.
   */
  @JvmField
  var needsMainFragmentChange = false
  /**
   * Delivered only while the main page is visible, either in onResume or after leaving calvabex;
   * until then it stays pending.
   */
  @JvmField
  var pendingResultEvent: ResultEvent? = null

  /**
   * Set together with showDialogFlag when a moveHome intent carries SHOW_LOCATION_AGREE.
   */
  @JvmField
  var showLocationAgree = false

  /**
   * Forces the next onResume to run the coach-mark check even on the V1 layout; onResume resets it
   * to false after the check.
   */
  @JvmField
  var showDialogFlag = false

  /**
   * A web page's geolocation request waiting for the location permission answer.
   */
  @JvmField
  var pendingLoginEvent: GeoLocationPermissionsData? = null

  /**
   * Asks for the location permission that a web page's geolocation request needs
   * (GeoLocationPermissionHandler); granted, the pending request is answered to the page.
   */
  @JvmField
  val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
    val pending = pendingLoginEvent
    // A denial, or no stored request, answers nothing back to the page.
    if (granted && pending != null) pending.callback?.invoke(pending.origin, true, false)
  }

  /**
   * Koin's viewModel() returns a Lazy, and the getters below read .value, so each view model is
   * created or fetched on first use and scoped to this activity.
   */
  private val mainViewModelLazy = viewModel<MainViewModel>()

  private val homeViewModelLazy = viewModel<HomeViewModel>()

  /**
   * MainHelper is built on the first getMainHelper call and reused after that.
   */
  private val mainHelperLazy = lazy { MainHelper(this) }
  // The popups' sheets are composed over the binding's root, as LazyResultSupplier's kind 3 gives it.
  private val dialogViewModelLazy = lazy {
    CoachMarkContext(this, this, getMainViewModel()) { binding.root as? ViewGroup }.also { it.callback = ScriptBridge(this, it) }
  }

  /**
   * The same handler serves startLinkAction (push extras and intent URIs) and the pending deep
   * link that onResume replays.
   */
  private val deepLinkManagerLazy = lazy { DeepLinkHandler(this, apiManager, WebNavigationCallback(this)) }

  /**
   * Back press priority: calvabex, then open drawer, then expanded footer, then pending search
   * keyword, then sub page, then missing main fragment, and only then app exit. Each step that
   * acts returns, so a single press triggers at most one of them.
   */
  private val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      val main = this@ActMain
      val calvabex = getCalvabexFragment()
      // While calvabex is shown, only this branch runs. If the fragment reports isBackEnabled, the
      // press does nothing more here, and drawer, footer, keyword and sub-page handling are all
      // skipped.
      if (calvabex != null) {
        // 기가몬 화면일 시 뒤로가기 처리
        if (!calvabex.isBackEnabled()) {
          removeCalvabexFragment()

          // 메인 페이지 플래그 처리
          getMainViewModel().setCurrentMainPage(getSubFragment() == null)
          // The main page counts as visible after calvabex closes only when no sub page lies
          // underneath, so refreshing the tab and delivering pendingResultEvent happen only in
          // that case.
          if (getMainViewModel().mainPageVisible.value == true) {
            getHomeViewModel().refreshSelectedTab()

            val resultEvent = pendingResultEvent
            if (resultEvent != null) {
              val mainFragment = getMainFragment()
              if (mainFragment is HomeFragment) {
                mainFragment.handleShowHide(resultEvent)
              } else if (mainFragment is MainHomeFragment) {
                mainFragment.handleRouteState(resultEvent)
              }
              pendingResultEvent = null
            }
          }

          // After calvabex closes, the main fragment is refreshed for either layout.
          // getMainFragment may add a main fragment if none exists, and any exception is only
          // logged.
          try {
            val mainFragment = getMainFragment()
            if (mainFragment is HomeFragment) {
              mainFragment.refreshHome()
              return
            }
            if (mainFragment is MainHomeFragment) {
              mainFragment.refreshWebView()
              return
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      } else {
        // 메뉴 오픈 상태일 시
        if (binding.drawerLayout.isDrawerOpen(binding.menuContainer)) {
          val menuFragment = leftMenuFragment
          if (menuFragment != null) {
            // 즐겨찾기 편집 상태의 경우 확인 다이얼로그 노출
            val favMenuView = menuFragment.getFavMenuView()
            // In favourites edit mode the press only asks for confirmation; the drawer stays open
            // and FavEditConfirmListener decides what happens on yes.
            if (favMenuView != null && favMenuView.favAdapter.editMode) {
              val context = activity
              val message = activity.getString(R.string.fav_message_7)
              val positiveName = activity.getString(R.string.btn_yes)
              val negativeName = activity.getString(R.string.btn_no)
              val confirmListener = FavEditConfirmListener(main)
              val cancelListener = DialogDismissListener(0)
              AppCompatAlertDialog.Builder(context)
                .setTitle(null)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(positiveName, confirmListener)
                .setNegativeButton(negativeName, cancelListener)
                .show()
              return
            }
          }
          // closeDrawerIfOpen posts the close to the menu container, so the drawer shuts after
          // this press has returned.
          closeDrawerIfOpen()
          return
        }

        // closeExpanded returning true means the footer used this press, so nothing further is
        // checked.
        if (binding.footerView.closeExpanded()) return

        // 검색어가 남아있으면 검색창에 되돌려 놓기
        val mainViewModel = getMainViewModel()
        // A keyword left in the search bar is handed back to a page instead of navigating. For
        // example, " cafe " is sent as "cafe" to the sub page's web view, or to the main page's
        // web view when no sub page took it. The three map sub pages count as handled without
        // receiving it, and the keyword is cleared in every case.
        if ((mainViewModel.searchKeyword.value ?: "").length > 0 && mainViewModel.isSearchBarVisible.value!!) {
          var isHandled = false
          val subF = getSubFragment()
          if (subF != null) {
            if (subF is QuareMexFragment) {
              isHandled = true
            } else if (subF is FlutterMapFragment) {
              isHandled = true
            } else if (subF is PeopleMapFragment) {
              isHandled = true
            } else if (subF is MapFragment) {
              val abView = subF.findWebView()
              if (abView != null) {
                abView.sendKeyword((mainViewModel.searchKeyword.value ?: "").trim())
                isHandled = true
              }
            } else {
              // Any other sub page is treated as SubMainWebFragment. A failing cast or a missing
              // web view is only logged, and the step still counts as handled, so the main page
              // never gets the keyword while a sub page is open.
              try {
                (subF as SubMainWebFragment).findWebView()!!
                  .sendKeyword((mainViewModel.searchKeyword.value ?: "").trim())
              } catch (t: Throwable) {
                t.printStackTrace()
              }
              isHandled = true
            }
          }

          if (!isHandled) {
            val mainF = getMainFragment()
            if (mainF is HomeFragment) {
              mainF.findWebView()?.sendKeyword((mainViewModel.searchKeyword.value ?: "").trim())
            } else if (mainF is MainHomeFragment) {
              mainF.findWebView()?.sendKeyword((mainViewModel.searchKeyword.value ?: "").trim())
            }
          }
          mainViewModel.searchKeyword.value = ""
          return
        }

        // 서브 -> 메인
        val sub = getSubFragment()
        if (sub != null) {
          // A sub page that handles back itself keeps the press, and no main-page state changes.
          if (sub.isBackEnabled()) return

          val menuNum = getSubFragmentType()
          // Menu numbers 502 to 599 go back to menu 501 instead of closing; for example, menu 507
          // leads to startMenuById(501).
          if (menuNum in 502..599) {
            startMenuById(501)
            return
          }

          run restore@{
            // Menus 106 and 607 remove only their own fragment and post SubFragmentClosedRunnable;
            // every other sub page clears the whole back stack. In both cases the main-page flag
            // is set to true afterwards.
            if (menuNum != 106 && menuNum != 607) {
              clearBackStack()
              val mainF = getMainFragment()
              if (mainF is HomeFragment) {
                try {
                  val f = mainF.findWebView()
                  // A main web view scrolled 10 px or more leaves the restore block early, so the
                  // footer is not shown again. For example, scrollY 9 shows it, while scrollY 10
                  // skips it and also skips MainHomeRestoreRunnable.
                  if (f != null && f.scrollY >= 10) return@restore
                } catch (ignore: Exception) {}
                setFooterVisible(true)
              } else if (mainF is MainHomeFragment) {
                try {
                  val f = mainF.findWebView()
                  if (f != null && f.scrollY >= 10) return@restore
                } catch (ignore: Exception) {}
                Handler(Looper.getMainLooper()).post(MainHomeRestoreRunnable(main))
                setFooterVisible(true)
              }
            } else {
              val ft = supportFragmentManager.beginTransaction()
              ft.remove(sub)
              ft.commitAllowingStateLoss()
              supportFragmentManager.executePendingTransactions()
              // The removal has already run synchronously through executePendingTransactions; the
              // runnable follows 100 ms later on the content layout's queue.
              binding.contentLayout.postDelayed(SubFragmentClosedRunnable(main), 100L)
            }
          }

          // 홈 상태 관리
          getMainViewModel().setCurrentMainPage(true)
          // Both paths return, so closing a sub page never reaches the exit step; the selected tab
          // is refreshed only when the main page is visible.
          if (getMainViewModel().mainPageVisible.value == true) {
            getHomeViewModel().refreshSelectedTab()
            return
          }
          return
        }

        // ensureMainFragment returns true only when it had to add a main fragment, so a press with
        // no main fragment restores one instead of closing the app.
        if (ensureMainFragment()) {
          try {
            getHomeViewModel().refreshBannerVisibility(false)
          } catch (e: Exception) {
            e.printStackTrace()
          }

          getMainViewModel().setCurrentMainPage(true)
          if (getMainViewModel().mainPageVisible.value == true) {
            getHomeViewModel().refreshSelectedTab()
          }
          return
        }

        // 앱 종료 처리
        if (BackPressExitHandler.handleBackPress(activity)) {
          // 웹뷰 캐시 삭제
          getWebView()?.clearCache(true)

          // Reached only when BackPressExitHandler accepted the press as an exit; the current web
          // view's cache is cleared first, and an exception from exitApp is only logged.
          try {
            DeviceInfo.exitApp(main)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }
  }

  /**
   * registerForActivityResult has to be called before the activity reaches STARTED, which is why
   * both launchers are property initializers instead of being created on demand.
   */
  val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

  private fun showMenuItemFragment(addParam: String, menuItem: MenuItem2) {
    // Opening menu 106 while its map is already the sub page does nothing, so repeated requests do
    // not stack a second copy.
    if (getSubFragment() is FlutterMapFragment) return

    val item = MenuInfoItem(menuItem.getName(), menuItem.getUrl(), menuItem.hasSchedule(), menuItem.getId(), addParam)
    // popBackStack only queues pops, and the executePendingTransactions inside addSubFragment runs
    // those queued pops before the new add, in the order they were queued.
    clearBackStack()
    val fragment = FlutterMapFragment().apply {
      arguments = Bundle().apply {
        putParcelable("menu_info", item)
      }
    }
    addSubFragment(fragment, menuItem.getName())
    onSubPageOpened()
  }

  /**
   * 헤더 클릭 이벤트 전송
   */
  fun sendHeaderClickEvent(label: String) {
    // Builds a GA4 click event whose only variable field is label, then posts ActMainPostRunnable
    // to the menu container so it runs after the current frame.
    val pushEml = JSONObject()
    pushEml.put("type", "E")
    pushEml.put("event_name", "click_event")
    pushEml.put("category", "공통_MO")
    pushEml.put("action", "헤더")
    pushEml.put("label", label)

    Ga4Tracker.sendGa4Data(pushEml)
    binding.menuContainer.post(ActMainPostRunnable(this, -1, false))
  }

  /**
   * The base web activity gets the main view model as its toolbar view model.
   */
  override fun getViewModel(): WebViewToolbarViewModel = getMainViewModel()

  /**
   * 딥링크 또는 푸시 데이터로 진입 시 이동 처리
   */
  fun startLinkAction(intent: Intent): Boolean {
    // Returns true only when a push map or a data URI was handed to the link handler without an
    // exception; initViewModel opens onboarding or the default main page when it gets false.
    val linkManager = deepLinkManagerLazy.value
    val main = this
    Logger2.d("startLinkAction deeplink :: " + intent.data)
    Logger2.d("startLinkAction push :: " + DeviceInfo2.getHashMapExtra(intent))
    var result = false
    try {
      // With neither push extras nor a URI, a pending link flag left in LinkState is cleared and
      // false is returned.
      if (DeviceInfo2.getHashMapExtra(intent) == null && intent.data == null) {
        if (LinkState.isLinkPending) {
          LinkState.isLinkPending = false
        }
        return false
      }
      main.closeDrawerIfOpen()
      var uri: Uri? = null
      try {
        uri = intent.data
      } catch (ignore: Exception) {}
      // Push extras take precedence over the intent's data URI; the URI is used only when no push
      // map is present.
      val pushData = DeviceInfo2.getHashMapExtra(intent) as HashMap<String, String>?
      if (pushData != null) {
        linkManager.handlePush(pushData, main)
      } else {
        if (uri == null) return result
        linkManager.handleUri(uri, main)
      }
      result = true
    } catch (ignore: Exception) {}
    return result
  }

  /**
   * 알림 저장 요청
   */
  fun requestAlarmSave(menuId: Int, param: String?) {
    // The request runs on the io scheduler, and AlarmNoticeCallback runs on the main thread with
    // menuId; the disposable joins the activity's disposables.
    val api = apiManager
    Logger2.d("ApiManager", "requestAlarmSaveMsa")
    val service = api.apiHttpsMsaGeneralService
    val successHandler = AlarmNoticeCallback(this, menuId)
    val errorHandler = AlarmSaveErrorHandler()
    val disposable = service
      .requestAlarmSave(menuId, 1, param)
      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { successHandler(it) },
        { errorHandler(it) }
      )
    addDisposable(disposable)
  }

  /**
   * true raises the footer through the view itself, and false goes through FooterView.hide.
   */
  fun setFooterVisible(visible: Boolean) {
    if (visible) {
      binding.footerView.show() // 풋터 위로 올리기
      return
    }
    FooterView.hide(binding.footerView) // 풋터 아래로 내리기
  }

  fun setBannerShown(show: Boolean) {
    // Writes the same value to the plain bannerShown flag and to the observable isLoading field.
    getHomeViewModel().bannerShown = show
    getHomeViewModel().isLoading.set(show)
  }

  /**
   * 기가몬 > 서브 > 메인 순으로 웹뷰 가져오기
   */
  override fun getWebView(): ABWebView? {
    // Resolved in order calvabex, then sub, then main. Any exception yields null.
    var view: ABWebView? = null
    try {
      val fragment: BaseFragment?
      if (getCalvabexFragment() != null) {
        fragment = getCalvabexFragment()
      } else if (getSubFragment() != null) {
        fragment = getSubFragment()
      } else {
        fragment = getMainFragment()
      }
      if (fragment != null) {
        view = fragment.findWebView()
      }
    } catch (ignore: Exception) {}
    return view
  }

  /**
   * This screen's web views live inside its fragments (see getWebView), so there is no
   * activity-level container.
   */
  override fun getWebContainer(): FrameLayout? = null

  override fun initViewModel(savedInstanceState: Bundle?) {
    // Registering with this activity as owner means the callback only receives presses while the
    // activity is at least STARTED and is removed when it is destroyed.
    onBackPressedDispatcher.addCallback(this, backPressedCallback)
    // isLoaded is reset on every init; onViewReady and onPageAction set it again.
    SearchCodeStore.isLoaded = false
    // The flag is true from init until onDestroy, and onNewIntent and onResume set it again.
    TellaniaApp.isMainActive = true

    // 메뉴 화면
    addFragment(R.id.menuContainer, LeftMenuFragment().also { leftMenuFragment = it })
    // The menu fragment and leftMenuFragment must exist before this point, since the listener
    // below is attached to it with !!.
    Logger2.d("initView intent.data :: " + intent.data)
    Logger2.d("initView intent.extras :: " + intent.extras)
    try {
      // Removing before adding keeps a single registration if initViewModel runs more than once on
      // the same drawer.
      binding.drawerLayout.removeDrawerListener(this)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    binding.drawerLayout.addDrawerListener(this)

    // 메뉴 리스너 세팅
    val menuFragment = leftMenuFragment!!
    val menuListener = object : LeftMenuFragment.OnLeftMenuInterface {
      override fun setLock(isLock: Boolean) {
        // 잠금 모드 2: 열린 상태 고정, 0: 잠금 해제
        if (isLock) {
          binding.drawerLayout.setDrawerLockMode(2, binding.menuContainer)
          return
        }
        binding.drawerLayout.setDrawerLockMode(0, binding.menuContainer)
      }

      override fun closeMenu() {
        closeDrawerIfOpen()
      }
    }
    // Setting this listener lets the menu fragment lock the drawer open or close it through this
    // activity.
    menuFragment.onLeftMenuInterface = menuListener

    ActivityTracker.start(activity)

    getMainViewModel().setCurrentMainPage(true)

    // First-user path: search codes were loaded and the user is not logged in. The main fragment
    // and event popup appear, FIRST_USER_CHECK is stored, and on a fresh start a link is followed
    // or, failing that, onboarding opens.
    if (SearchCodeStore.hasSearchCodes && !PrefsUtil.mPreferences.getBoolean("isLogin", false)) {
      SearchCodeStore.hasSearchCodes = false
      ensureMainFragment()
      showEventPopup()

      val editor = PrefsUtil.mPreferences.edit()
      editor.putBoolean("FIRST_USER_CHECK", true)
      editor.apply()
      if (savedInstanceState == null) {
        if (!startLinkAction(intent)) {
          // 온보딩 화면으로
          Navigator.startActivityWithTransition(this, Intent(this, OnboardingSocialLoginActivity::class.java), 5, false)
        }
      }
    } else {
      // Fresh start without a link shows the default main page. A restored instance instead takes
      // its main-page flag from pOBJECT, which onSaveInstanceState wrote, defaulting to true when
      // absent.
      if (savedInstanceState == null) {
        if (!startLinkAction(intent)) {
          ensureMainFragment()

          // Corp types 1 and 2 open menu 501 on top of the main page at start.
          if (LoginPreferences.getSavedCorpType() == 1 || LoginPreferences.getSavedCorpType() == 2) {
            startMenuById(501)
          }

          // A non-empty emptyText shows the push agreement dialog (type 4) unless
          // EVENT_NOTICE_ALARM_STATUS is already true; emptyText is cleared either way, so the
          // dialog is considered once per value.
          if (SearchCodeStore.emptyText.length > 0) {
            if (!PrefsHelper.getPreferences(this).getBoolean("EVENT_NOTICE_ALARM_STATUS", false)) {
              val title = SearchCodeStore.emptyText
              val frgDialog = PushAgreeFragment().apply {
                arguments = Bundle().apply {
                  putInt("type", 4)
                  putString("param", title)
                  putString("value", "")
                }
              }
              frgDialog.show(activity.supportFragmentManager, "FrgPushAgreeDialog")
            }
            SearchCodeStore.emptyText = ""
          } else if (SearchCodeStore.hasAreaTree) {
            // Only checked when emptyText was empty; the flag is cleared before the page opens, so
            // the password-change page opens once per flag.
            SearchCodeStore.hasAreaTree = false
            Navigator.openWebPage(
              activity, activity.getString(R.string.reg_set_title),
              apiManager.getWebUrl("user-account/password-change-campaign"), showTitleBar = false
            )
          }
        }
      } else {
        val isMainPage = savedInstanceState.getBoolean("pOBJECT", true)
        getMainViewModel().setCurrentMainPage(isMainPage)
      }
      // showEventPopup reads SearchCodeStore.cachedText, which is emptied a few lines below, so
      // the event popup can appear only during this init and not on later calls.
      showEventPopup()
    }

    // Runs the advertising-id check on a background thread; it does nothing if the view is not
    // created yet.
    fetchConfig()
    SearchCodeStore.cachedText = ""
    SearchCodeStore.hasAreaTree = false

    (binding.footerView).bindViewModel(getHomeViewModel())
    // The deferred app link is fetched on every init and again for each non-moveHome new intent;
    // DeferredAppLinkHandler receives the result.
    AppLinkData.fetchDeferredAppLinkData(this, DeferredAppLinkHandler(this))

    //////////////////////////////////////////////////////////////////////////////////////
    // 받은 이벤트 타입별 작업 설정
    val appEventHandler = AppEventHandler(this)
    // Each handler is built once, and every subscription goes into addDisposable, so they are
    // released together with the activity's other disposables.
    addDisposable(EventBus.observe(AppEvent::class.java).subscribe { appEventHandler(it) })
    val selectMenuHandler = MainMenuHandler(this, 0)
    addDisposable(NavEventBus.observeType(MainSelectMenu::class.java).subscribe { selectMenuHandler(it) })
    val selectMenuNumberHandler = MainSelectMenuNumberHandler(this)
    addDisposable(NavEventBus.observeType(MainSelectMenuNumber::class.java).subscribe { selectMenuNumberHandler(it) })
    val homeTargetHandler = DispatchActionFunction(this, 2)
    addDisposable(NavEventBus.observeType(HomeTarget::class.java).subscribe { homeTargetHandler(it) })
    val homeRefreshHandler = HomeRefreshHandler(this)
    addDisposable(NavEventBus.observeType(HomeRefreshEvent::class.java).subscribe { homeRefreshHandler(it) })
    val mainToAppHandler = ResponseHandler(this, 2)
    addDisposable(NavEventBus.observeType(MainToApp::class.java).subscribe { mainToAppHandler(it) })
    val agreePushHandler = ActionCallback(this, 1)
    addDisposable(RxBus.observeEvent(AgreePushData::class.java).subscribe { agreePushHandler(it) })
    val serviceIntroduceHandler = ServiceIntroduceHandler(this)
    addDisposable(RxBus.observeEvent(ServiceIntroduceEvent::class.java).subscribe { serviceIntroduceHandler(it as ServiceIntroduceEvent) })
    val resultEventHandler = ActionHandler(this, 0)
    addDisposable(EventBus.observe(ResultEvent::class.java).subscribe { resultEventHandler(it) })
    // A web page's location request, while this screen is in front (ActCommonWebView answers its own).
    val geoLocationHandler = GeoLocationPermissionHandler(this)
    // Requests that arrive while this screen is below RESUMED are dropped, not queued.
    addDisposable(EventBus.observe(GeoLocationPermissionsData::class.java).subscribe {
      if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) geoLocationHandler(it)
    })
    //////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////
    // 뷰모델 이벤트 변경 처리
    val loadMainContentHandler = LoadMainContentHandler(this)
    // LiveData observers bound to this activity only deliver while it is at least STARTED and are
    // removed on destroy.
    getHomeViewModel().navigationEvent.observe(this, Observer { loadMainContentHandler(it) })

    // A new AdRenderer is built for every message; the viewClicks observer below does the same
    // with MultiActionFunction.
    getHomeViewModel().messageEvent.observe(this, Observer { AdRenderer(this, 1)(it) })
    // The footer's and ticker's taps (views bound to the home view model) reach onViewReady, as
    // MultiActionFunction's kind 3 hands them on.
    getHomeViewModel().viewClicks.observe(this, Observer { MultiActionFunction(this, 3)(it) })

    val refreshEventHandler = ErrorConsumer(this, 1)
    // Refresh events from the main view model go to ErrorConsumer with kind 1, built once above.
    getMainViewModel().refreshEvent.observe(this, Observer { refreshEventHandler(it) })

    val mainActionEventHandler = MainActionEventHandler(this)
    addDisposable(NavEventBus.observeType(MainActionEvent::class.java).subscribe { mainActionEventHandler(it) })
    val mainNavigateEventHandler = MainNavigateEventHandler(this)
    addDisposable(NavEventBus.observeType(MainNavigateEvent::class.java).subscribe { mainNavigateEventHandler(it) })
    val areaPopupHandler = ShowMainAreaPopupHandler(this)
    // throttleFirst passes the first event and drops the rest for 1 s; taps at 0, 400 and 1200 ms
    // open the popup twice, at 0 and 1200 ms. The filter popup below uses the same window.
    addDisposable(
      NavEventBus.observeType(ShowMainAreaPopup::class.java)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .subscribe { areaPopupHandler(it) }
    )
    val filterPopupHandler = ListenerAction(this, 3)
    addDisposable(
      NavEventBus.observeType(ShowMainFilterPopup::class.java)
        .throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .subscribe { filterPopupHandler(it) }
    )
    //////////////////////////////////////////////////////////////////////////////////////

    // 번역 안내 팝업
    if (!PrefsUtil.mPreferences.getBoolean("IS_SHOWED_SUGGEST_TRANSLATE_POPUP", false)) {
      // The count goes up while it is below 3: the first three runs store 1, 2 and 3, and only a
      // run that reads 3 goes on to check the lab data, so the suggestion can first appear on the
      // fourth run.
      val appRunCount = PrefsUtil.mPreferences.getInt("APP_RUN_COUNT_FOR_TRANSLATE", 0)

      if (appRunCount < 3) {
        // 실행 횟수 증가
        val editor = PrefsUtil.mPreferences.edit()
        editor.putInt("APP_RUN_COUNT_FOR_TRANSLATE", appRunCount + 1)
        editor.apply()
      } else {
        // 세 번째 실행부터 번역 안내 팝업 노출
        var laboratoryData: LaboratoryData?
        try {
          val itemType = LaboratoryDataType().type
          val gson = Gson()
          // Any parse failure, including a null result assigned to the non-null data, is caught by
          // the Throwable handler and treated as no lab data.
          val data: LaboratoryData = gson.fromJson(LaboratoryDataStore.getLaboratoryData() ?: "", itemType)
          laboratoryData = data
          Logger2.d("getLaboratoryData :: $data")
        } catch (e: Throwable) {
          laboratoryData = null
        }
        if (laboratoryData != null) {
          val items = laboratoryData.labList
          if (items != null) {
            for (i in 0 until items.size) {
              if (items[i].labItem == "TRANSLATE") {
                val deviceLanguage = Locale.getDefault().language
                val isKorean = deviceLanguage == "ko"
                val isEnabled = items[i].isShow == true
                val isTranslateEnabled = WebViewTranslator.isLabTranslateEnabled()

                // All three must hold: device language other than ko, the TRANSLATE lab entry
                // marked shown, and lab translation not yet enabled. The stored flag then stops
                // this check on later runs.
                if (!isKorean && isEnabled && !isTranslateEnabled) {
                  // 한국어가 아닌 단말기 사용 시 영어 번역 안내
                  Logger2.d("Device language not Korean, showing translate suggestion: $deviceLanguage")

                  val builder = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.translate_suggestion_title))
                    .setMessage(getString(R.string.translate_suggestion_message))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.btn_move_en), LaboratoryRedirectListener(this))
                    .setNegativeButton(getString(R.string.btn_cancel_en), DismissDialogClickListener())

                  // The prepared builder is handed to UiTaskRunnable on the UI thread instead of
                  // being shown directly here.
                  runOnUiThread(UiTaskRunnable(builder, 0))

                  // 노출 처리
                  val editor = PrefsUtil.mPreferences.edit()
                  editor.putBoolean("IS_SHOWED_SUGGEST_TRANSLATE_POPUP", true)
                  editor.apply()
                }
              }
            }
          }
        }
      }
    }

    // 알바톡 정보 조회
    val mainViewModel = getMainViewModel()
    // The info request runs for corp type 0 or when no info is stored yet; its result goes to
    // AlbatalkResultHandler with the main view model.
    if (LoginPreferences.getSavedCorpType() == 0 || !LoginPreferences.hasAlbatalkInfo()) {
      val albatalkResultHandler = AlbatalkResultHandler(mainViewModel)
      val albatalkService = ApiManager().apiHttpsAlbatalkService
      val albatalkErrorHandler = AlbatalkErrorHandler()
      val disposable = albatalkService
        .getAlbatalkInfo()
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { albatalkResultHandler(it) },
          { albatalkErrorHandler(it) }
        )
      // This disposable belongs to the main view model, not to the activity's disposables.
      mainViewModel.addDisposable(disposable)
    }
  }

  override fun onViewReady(view: View) {
    Logger2.d("onclick")
    when (view.id) {
      // The ticker tap hides the ticker, selects tab 0 and marks SearchCodeStore as loaded before
      // opening menu 207 with its list URL.
      R.id.clSuggestTicker -> {
        val vm = getHomeViewModel()
        vm.isVisible.set(false)
        vm.selectedIndex.set(0)
        SearchCodeStore.isLoaded = true

        startMenuById(207, apiManager.getWebUrl("member/suggestsms-list?app_menu_first=true"))
      }

      // 스크롤 탑 이동
      R.id.ivScrollTop -> {
        // Scrolls the sub page if one is open, otherwise the main page.
        scrollToTop()

        // 풋터 올라가있을 시 리셋 요청
        binding.footerView.show()
      }

      // 마이페이지 or 기업홈 or 로그인 이동
      R.id.tvFooterMyPage -> moveMyPage()

      else -> {}
    }
  }

  override fun reloadWebView() {
    val subF = getSubFragment()
    // The sub page is refreshed before the base reload, and only when one is open.
    if (subF != null) subF.refreshOnMain()
    super.reloadWebView()
  }

  override fun onPageAction(sendObject: String, closePage: Boolean) {
    // The header state is refreshed on every call, whether or not the page closes.
    SearchCodeStore.isLoaded = false
    val footerViewModel = binding.footerView.viewModel
    if (footerViewModel != null) footerViewModel.updateHeaderState()
    // closePage: menu 104 is opened again if it is the current sub page, the home widget is hidden
    // for non-zero corp types, and corp type 0 sends the pending ActMainPostRunnable request.
    if (closePage) {
      if (getSubFragmentType() == 104) startMenuById(104)
      if (LoginPreferences.getCorpType(activity) != 0) {
        getHomeViewModel().isVisible.set(false)
      }
      val vm = getMainViewModel()
      if (LoginPreferences.getSavedCorpType() == 0 && ActMainPostRunnable.isPending) {
        vm.addDisposable(ActMainPostRunnable.request())
      }
    } else {
      // Without closing, the user state is cleared and the home widget is hidden.
      getMainViewModel().userState.postValue(null)
      getHomeViewModel().isVisible.set(false)
    }
    // The current main-page value is passed back through setCurrentMainPage, so whatever that
    // setter derives runs again with an unchanged flag.
    val isMain = getMainViewModel().mainPageVisible.value
    if (isMain != null) {
      getMainViewModel().setCurrentMainPage(isMain)
    }
  }

  fun openMenu(menuId: Int, addParam: String, isMoveAfterLogin: Boolean) {
    // The drawer is closed after navigation has been requested.
    Navigator.openMenu(this, menuNo = menuId, param = addParam, value2 = isMoveAfterLogin)
    closeDrawerIfOpen()
  }

  /**
   * Both are required by DrawerLayout.DrawerListener; only opening and closing are handled here.
   */
  override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

  override fun onDrawerStateChanged(newState: Int) {}

  /**
   * 서브 영역에 fragment 추가
   */
  fun addSubFragment(fragment: BaseFragment, name: String?) {
    val fm = supportFragmentManager
    val ft = fm.beginTransaction()
    // The fragment goes onto the back stack under name, which clearBackStack pops later.
    ft.addToBackStack(name)
    ft.add(R.id.subContainer, fragment)
    ft.commit()
    // Running the transaction now makes getSubFragment return the new page right away, and the
    // main-page flag becomes false only after that.
    fm.executePendingTransactions()
    getMainViewModel().setCurrentMainPage(false)
  }

  fun onSubPageOpened() {
    // Marks home as not the main fragment and hides the home widget; each path that opens a sub
    // page calls this after addSubFragment or loadPage.
    getHomeViewModel().isMainFragment = false
    getHomeViewModel().isVisible.set(false)
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    val subF = getSubFragment()
    if (subF != null && subF is MapFragment) {
      // Action 0 is MotionEvent.ACTION_DOWN. With the map sub page's my-place view visible,
      // MyPlaceTouchRunnable gets the down time 50 ms later.
      if (event != null && event.action == 0) {
        val downTime = event.downTime
        val clMyPlace = subF.binding.clMyPlace
        if (clMyPlace.visibility == View.VISIBLE) {
          Handler(Looper.getMainLooper()).postDelayed(MyPlaceTouchRunnable(downTime, subF), 50L)
        }
      }
    }
    // An exception from normal dispatch is logged, and the event is reported as not handled.
    return try {
      super.dispatchTouchEvent(event)
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
  }

  fun getMainHelper(): MainHelper = mainHelperLazy.value

  fun getSubFragmentType(): Int {
    val subF = getSubFragment()
    // Returns 0 when no sub page is open; the back handler compares this to 106, 607 and the 502
    // to 599 range.
    if (subF != null) return subF.getMenuId()
    return 0
  }

  /**
   * The found fragment is cast to BaseFragment, so another fragment type in this container throws.
   */
  fun getCalvabexFragment(): BaseFragment? =
    if (findFragment(R.id.calvabexMainContainer) != null) {
      findFragment(R.id.calvabexMainContainer) as BaseFragment
    } else {
      null
    }

  fun getHomeViewModel(): HomeViewModel = homeViewModelLazy.value

  fun getMainViewModel(): MainViewModel = mainViewModelLazy.value

  fun getDialogViewModel(): CoachMarkContext = dialogViewModelLazy.value

  // 메인 페이지 프래그먼트 가져오기
  fun getMainFragment(): BaseFragment {
    // This getter has side effects: ensureMainFragment sets isMainFragment, may switch the layout
    // type to V2 and adds a main fragment when the container is empty.
    ensureMainFragment()
    return findFragment(R.id.mainContainer) as BaseFragment
  }

  fun getSubFragment(): BaseFragment? =
    if (findFragment(R.id.subContainer) != null) {
      findFragment(R.id.subContainer) as BaseFragment
    } else {
      null
    }

  // 기가몬 화면 노출
  fun showCalvabex(param: String) {
    // Does nothing once the activity is no longer alive.
    if (!isActivityAlive()) return

    var calvabexData: CalvabexData
    // An empty param, a malformed JSON, an exception or a null parse result all give a default
    // CalvabexData.
    if (param.length > 0) {
      calvabexData = try {
        Gson().fromJson(param, CalvabexData::class.java) ?: CalvabexData()
      } catch (e: Exception) {
        CalvabexData()
      }
    } else {
      calvabexData = CalvabexData()
    }
    // Positions outside 1 to 5 become 1: 0 and 7 become 1, while 3 stays 3.
    if (calvabexData.position > 5 || calvabexData.position <= 0) {
      calvabexData.position = 1
    }

    // An existing calvabex fragment is updated in place instead of adding a second one.
    if (getCalvabexFragment() == null) {
      val position = calvabexData.position
      val url = calvabexData.url
      val groupId = calvabexData.groupId
      val popTitle = calvabexData.popTitle
      val popUrl = calvabexData.popUrl
      val fragment = CalvabexMainFragment().apply {
        arguments = Bundle().apply {
          putInt("position", position)
          putString("url", url)
          putString("param", groupId)
          putString("param2", popTitle)
          putString("param3", popUrl)
        }
      }
      addFragment(R.id.calvabexMainContainer, fragment)

      // 메인 페이지 숨기기 처리
      getMainViewModel().setCurrentMainPage(false)
    } else {
      val frag = getCalvabexFragment()
      // Only CalvabexMainFragment gets the new page request; another BaseFragment in the container
      // is left as it is.
      if (frag != null && frag is CalvabexMainFragment) {
        frag.requestCalvabexPage(
          calvabexData.url,
          calvabexData.position,
          calvabexData.groupId,
          calvabexData.popTitle,
          calvabexData.popUrl
        )
      }
    }
  }

  // 기가몬 이동
  fun moveCalvabex(param: String) {
    // Does nothing once the activity is no longer alive; FIRST_CALVABEX_SPLASH is read with
    // default true, so a missing key counts as the first entry.
    if (!isActivityAlive()) return
    // The first calvabex entry shows the splash. The flag is stored as false before showing, so the
    // splash appears only once, and CalvabexSplashRunnable runs after 1 s.
    if (PrefsHelper.getPreferences(activity).getBoolean("FIRST_CALVABEX_SPLASH", true)) {
      val editor = PrefsHelper.getPreferences(activity).edit()
      editor.putBoolean("FIRST_CALVABEX_SPLASH", false)
      editor.apply()

      getMainViewModel().isSplashShown.postValue(true)
      showCalvabex(param)

      binding.calvabexLayout.postDelayed(CalvabexSplashRunnable(this), 1000L)
      return
    }
    showCalvabex(param)
  }

  // 메인으로 이동
  fun moveMain(menu: String?) {
    // Requires a created view; before that the call returns without closing the drawer or changing
    // state.
    if (!isViewCreated()) return

    closeDrawerIfOpen()
    val frag = getSubFragment()
    // The main-page flag is set before calvabex and the sub page are removed.
    getMainViewModel().setCurrentMainPage(true)
    removeCalvabexFragment()

    if (frag != null) {
      // Map sub pages are removed directly and the menu move waits 100 ms in CalvabexMenuRunnable.
      // Other sub pages pop the back stack and call moveMenu on the main fragment synchronously.
      if (frag !is QuareMexFragment && frag !is PeopleMapFragment) {
        try {
          clearBackStack()

          ensureMainFragment()
          val main = getMainFragment()
          if (main is HomeFragment) {
            main.loadHomeUrl(menu)
          } else if (main is MainHomeFragment) {
            main.loadMainUrl(menu)
          }

          scrollToTop()
          // 풋터 올라가있을 시 리셋 요청
          binding.footerView.show()
          return
        } catch (e: Exception) {
          e.printStackTrace()
          return
        }
      }

      try {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.remove(frag)
        ft.commitAllowingStateLoss()
        fm.executePendingTransactions()
      } catch (e: Exception) {
        e.printStackTrace()
      }

      binding.contentLayout.postDelayed(CalvabexMenuRunnable(this, menu), 100L)
    } else {
      // With no sub page, MainMenuRunnable runs 100 ms later, while the tab refresh happens now if
      // the main page is visible.
      Handler(Looper.getMainLooper()).postDelayed(MainMenuRunnable(this, menu), 100L)
      if (getMainViewModel().mainPageVisible.value == true) {
        getHomeViewModel().refreshSelectedTab()
      }
    }
  }

  override fun beforeCreate(savedInstanceState: Bundle?): Boolean {
    // Runs only for a fresh create without the isInit extra; restored instances and intents that
    // carry isInit skip it.
    if (!activity.intent.getBooleanExtra("isInit", false) && savedInstanceState == null) {
      val currentIntent = activity.intent
      val pushData: HashMap<String, String>? = if (DeviceInfo2.getHashMapExtra(currentIntent) != null) {
        DeviceInfo2.getHashMapExtra(activity.intent) as HashMap<String, String>?
      } else {
        null
      }

      // 스플래시 화면부터 다시 시작
      Logger2.d("NavigationManager.startIntro")
      val act: Activity = activity
      val data = activity.intent.data
      val splashIntent = Intent(act, ActSplash::class.java)
      // NEW_TASK, CLEAR_TOP and SINGLE_TOP restart the flow at the splash screen, which receives
      // the push map under hashMap and the same data URI.
      splashIntent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
      if (pushData != null) {
        splashIntent.putExtra("hashMap", pushData)
      }
      splashIntent.data = data
      act.startActivity(splashIntent)
      // Returns false to the caller after the splash has been started.
      return false
    }
    // The base result is not used; this path always returns true.
    super.beforeCreate(savedInstanceState)
    return true
  }

  /**
   * Shows or hides the search bar of the main screen; pages hide it while scrolled down.
   */
  fun setPendingState(visible: Boolean) {
    getMainViewModel().isSearchBarVisible.value = visible
  }

  /**
   * Drops a keyword left in the search bar, so a back press no longer hands it back to the page.
   */
  fun resetSearchState() {
    getMainViewModel().searchKeyword.value = ""
  }

  /**
   * The favourite menu changed: the main page (V1 or V2) reloads so it shows the new menu.
   */
  fun reqMainPunchUpdate() {
    val main = getMainFragment()
    if (main is HomeFragment) {
      main.refreshHome()
    } else if (main is MainHomeFragment) {
      main.refreshWebView()
    }
  }

  fun closeDrawerIfOpen() {
    if (binding.drawerLayout.isDrawerOpen(binding.menuContainer)) {
      // The close is posted to the menu container's queue, so it happens after the current call
      // stack.
      binding.menuContainer.post(CloseDrawerRunnable(this))
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    var firstItem: Any? = null
    // Codes other than 2001, 4004 and 4005 fall through to super without local handling.
    if (requestCode != 2001) {
      // RESULT_OK without moveHome in the result finishes this activity. With moveHome,
      // moveHomeType and no are read from this activity's current intent, not from the result
      // data. Code 4004 never reaches super.
      if (requestCode == 4004) {
        if (resultCode == RESULT_OK) {
          if (!data!!.getBooleanExtra("moveHome", false)) {
            activity.finish()
            return
          }
          if (intent.getIntExtra("moveHomeType", 0) == 1) {
            startMenuById(intent.getIntExtra("no", 0))
            return
          }
        }
        return
      }
      // Code 4005 with RESULT_OK refreshes an open QuareMex; the call still reaches super.
      if (requestCode == 4005 && resultCode == RESULT_OK) {
        val subF = getSubFragment()
        if (subF != null && subF is QuareMexFragment) {
          // 4005 is also the request code of the keyword search opened in onNewIntent. An open
          // QuareMex is refreshed after 1 s.
          Handler(Looper.getMainLooper()).postDelayed(QuareMexRefreshRunnable(subF), 1000L)
        }
      }
    } else if (resultCode == RESULT_OK) {
      val subF = getSubFragment()
      if (subF != null) {
        val isQuareMex = subF is QuareMexFragment
        // Results for 2001 are used only by QuareMex and PeopleMap. Other sub pages return without
        // calling super.
        if (!isQuareMex && subF !is PeopleMapFragment) return

        // The code extra holds a JSON array of LocationItem, and only its first element is used; a
        // missing, empty or empty-list code moves nothing.
        if (data != null) {
          val code = data.getStringExtra("code")
          if (code != null && code.length > 0) {
            val list: ArrayList<LocationItem>? =
              Gson().fromJson(code, object : TypeToken<ArrayList<LocationItem>>() {}.type)
            if (list != null && !list.isEmpty()) {
              firstItem = list[0]
            }
          }
        }
        val item = firstItem as LocationItem?
        if (item != null) {
          if (isQuareMex) {
            (subF as QuareMexFragment).moveLocation(item.lat, item.lng, item.address, item.name)
          } else if (subF is PeopleMapFragment) {
            // PeopleMap recentres its map view on the chosen point; QuareMex gets the full place
            // through moveLocation above.
            NaverMapView.moveCameraTo((subF.binding as MapLayoutBinding).mapView, item.lat, item.lng, true)
          }
        }
      }
    }
    // Reached for 2001 with a QuareMex or PeopleMap sub page, for 2001 results that are not OK or
    // have no sub page, for 4005, and for codes this method does not handle.
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null) {
      // A fresh launch marks isNewLaunch under ActivityHelper.lock; a restored instance only logs.
      synchronized(ActivityHelper.lock) {
        ActivityHelper.isNewLaunch = true
      }
      return
    }
    Log.d("ActMain", "Skipping onActivityRestart() during Fragment restoration")
  }

  override fun onDestroy() {
    TellaniaApp.isMainActive = false
    // The ad SDK is released before the base teardown.
    AdPopcornSSP.destroy()
    super.onDestroy()
  }

  override fun onDrawerClosed(drawerView: View) {
    val mMenuFragment = leftMenuFragment
    // Tells the menu fragment the drawer closed; requires leftMenuFragment to be set.
    mMenuFragment!!.onMenuClosed()
  }

  override fun onDrawerOpened(drawerView: View) {
    val mMenuFragment = leftMenuFragment
    mMenuFragment!!.onMenuOpened()

    // 키보드 있으면 숨기기
    val act = activity
    // Hides the soft keyboard and clears focus from the focused view when the drawer opens; errors
    // are only logged.
    try {
      val inputMethodManager = act.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
      val currentFocusedView = act.currentFocus
      if (currentFocusedView != null) {
        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        currentFocusedView.clearFocus()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onNewIntent(intent: Intent) {
    Logger2.d("onNewIntent")
    // The new intent is stored before anything else, so LaunchIntentHolder holds it even if the
    // handling below returns early.
    LaunchIntentHolder.launchIntent = intent
    super.onNewIntent(intent)

    TellaniaApp.isMainActive = true
    fetchConfig()

    var param = ""
    try {
      // Without moveHome, the intent is treated as a push or deep link, and the deferred app link
      // is fetched again.
      if (!intent.getBooleanExtra("moveHome", false)) {
        startLinkAction(intent)
        AppLinkData.fetchDeferredAppLinkData(this, DeferredAppLinkHandler(this))
        return
      }
      // MOVE_DATA is parsed only when non-empty; a parse error is caught below and ends this call.
      val moveDataJson = intent.extras?.getString("MOVE_DATA")
      val moveData: LoginMoveData? = if (moveDataJson != null && moveDataJson.length != 0) {
        Gson().fromJson(moveDataJson, LoginMoveData::class.java)
      } else {
        null
      }
      // Types 0, 2 and 3 finish inside this when, type 1 continues to the menu move below, and
      // other values return.
      val moveHomeType = intent.getIntExtra("moveHomeType", 0)
      param = ""
      when (moveHomeType) {
        0 -> {
          // Type 0 always goes to the main page first; then at most one follow-up runs, in this
          // order: logout, finish, chat, location agreement, login with move data.
          moveMain(null)
          if (intent.getBooleanExtra("moveLogout", false)) {
            Navigator.openLogin(activity, type = 1)
            return
          }
          if (intent.getBooleanExtra("moveFinish", false)) {
            activity.finish()
            return
          }
          if (intent.getBooleanExtra("MOVE_CHAT", false)) {
            getHomeViewModel().postChatNavigation(null)
            return
          }
          if (intent.getBooleanExtra("SHOW_LOCATION_AGREE", false)) {
            getMainViewModel().locationAgreeEvent.setValue(Unit)

            val vm = getMainViewModel()
            // The location request is posted as a LocationAgreeTask on the main view model, and
            // the flags make the next onResume run the coach-mark check.
            vm.locationRequestEvent.setValue(LocationAgreeTask(vm))

            showDialogFlag = true
            showLocationAgree = true
            return
          }
          if (moveData != null) {
            var uri: Uri? = null
            val afterMoveMenu = moveData.loginAfterMoveMenu
            if (afterMoveMenu != null) {
              val url = afterMoveMenu.moveUrl
              if (url != null) {
                uri = Uri.parse(url)
              }
            }
            // The login type, userId and isOnly come from the query of the move URL; for example
            // ?type=2&userId=a&isOnly=1 opens login with type 2, user a and isOnly true. Without a
            // URL the type is 0 and isOnly false.
            val type = uri?.getQueryParameter("type") ?: "0"
            val loginType = Integer.parseInt(type)
            if (uri != null) {
              val userId = uri.getQueryParameter("userId")
              if (userId != null) {
                param = userId
              }
            }
            val context = activity
            var isOnly = "0"
            if (uri != null) {
              val only = uri.getQueryParameter("isOnly")
              if (only != null) {
                isOnly = only
              }
            }
            Navigator.openLogin(context, isOnly == "1", loginType, moveData = moveData, userId = param)
            return
          }
          return
        }

        // 메뉴 이동은 아래에서 처리
        1 -> {}

        2 -> {
          // Type 2: corp type 0 opens the personal my page, types 1 and 2 open menu 501, and any
          // other non-zero type returns to the main page.
          val loginType = LoginPreferences.getSavedCorpType()
          if (loginType != 0) {
            if (loginType != 1 && loginType != 2) {
              moveMain(null)
              return
            }
            startMenuById(501)
            return
          }
          Navigator.openWebPage(
            activity, activity.getString(R.string.my_page),
            apiManager.getWebUrl("personal/mypage")
          )
          return
        }

        // Type 3 opens the keyword search with value as pParam and param as pParam2, and waits for
        // result code 4005, which onActivityResult uses to refresh an open QuareMex.
        3 -> { // 검색
          val keyword = intent.getStringExtra("value") ?: ""
          val searchParam = intent.getStringExtra("param")
          if (searchParam != null) {
            param = searchParam
          }
          val context = activity
          val searchIntent = Intent(context, ActKeywordSearchTypeB::class.java)
          searchIntent.putExtra("pParam", keyword)
          searchIntent.putExtra("pParam2", param)
          Navigator.startActivityForResultWithTransition(context, searchIntent, 4005, 1)
          return
        }

        else -> return
      }
    } catch (e: Exception) {
      // Any exception in the moveHome handling is logged, and the menu move below does not run.
      e.printStackTrace()
      return
    }

    try {
      val paramMenu = intent.getStringExtra("MenuData") ?: ""
      val paramUrl = intent.getStringExtra("url") ?: ""
      val menuParam = intent.getStringExtra("param")
      if (menuParam != null) {
        param = menuParam
      }
      // value is used as isMoveAfterLogin and passed through to the login screen when the menu
      // needs a login.
      val isMoveAfterLogin = intent.getBooleanExtra("value", false)
      intent.getBooleanExtra("value2", false)
      fromOnboarding = intent.getBooleanExtra("IS_FROM_ONBOARDING", false)

      // A MenuData JSON selects that menu with the given url and param; without it the main page
      // is shown. A parse failure falls back to moveMain(null), and a second failure is only
      // logged.
      if (paramMenu.length > 0) {
        val menu: MenuItem2 = Gson().fromJson(paramMenu, MenuItem2::class.java)
        selectMenu(menu, paramUrl, param, isMoveAfterLogin)
        return
      }
      moveMain(null)
      return
    } catch (e: Exception) {
      try {
        moveMain(null)
        return
      } catch (e3: Exception) {
        e3.printStackTrace()
      }
    }
  }

  override fun onResume() {
    Logger2.d("onResume")
    super.onResume()
    TellaniaApp.isMainActive = true

    Logger2.d("getSubMainFragment() :: " + getSubFragment())
    Logger2.d("SystemUtil.getTopActivityName() :: " + DeviceInfo2.getTopActivityClassName())

    var isMainV2 = false
    // The V2 coach-mark check applies only when no sub page is open and this activity is the top
    // activity.
    if (getSubFragment() == null && DeviceInfo2.getTopActivityClassName() == ActMain::class.java.name) {
      if (getMainViewModel().menuRepository.getLayoutType() == MainLayoutState.MainLayoutType.V2) {
        isMainV2 = true
      }
    }

    // 메인 코치마크 노출 여부 확인
    if (showDialogFlag || isMainV2) {
      val coachMarkCallback = CoachMarkCallback(this)
      // CoachMarkCallback gets true only for corp types other than 1 and 2 whose
      // FIRST_MAIN_COACH_MARK_V2 is still true or missing.
      if (LoginPreferences.getSavedCorpType() != 1 && LoginPreferences.getSavedCorpType() != 2) {
        if (PrefsUtil.mPreferences.getBoolean("FIRST_MAIN_COACH_MARK_V2", true)) {
          coachMarkCallback(true)
        } else {
          coachMarkCallback(false)
        }
      } else {
        coachMarkCallback(false)
      }
      showDialogFlag = false
    }

    // Same delivery as after leaving calvabex: with the main page visible, the stored result event
    // goes to whichever main fragment type is present and is then cleared.
    if (getMainViewModel().mainPageVisible.value == true) {
      getHomeViewModel().refreshSelectedTab()

      val resultEvent = pendingResultEvent
      if (resultEvent != null) {
        val frag = getMainFragment()
        if (frag is HomeFragment) {
          frag.handleShowHide(resultEvent)
        } else if (frag is MainHomeFragment) {
          frag.handleRouteState(resultEvent)
        }
        pendingResultEvent = null
      }
    }

    // 화면 복귀 전 받은 이벤트 처리
    if (hasPendingResume) {
      // A menu stored while away is selected as a move after login, so a login screen would carry
      // the menu on.
      val menuEvent = pendingMenuEvent
      if (menuEvent != null) {
        selectMenu(menuEvent.menuItem, "", "", true)
      }

      val actionEvent = pendingActionEvent
      if (actionEvent != null) {
        startMenuById(actionEvent.menuNumber, isMoveAfterLogin = true)
      }

      if (pendingPageEvent != null) {
        moveMain(null)
      }

      if (pendingRefresh != null) {
        moveMyPage()
      }

      pendingMenuEvent = null
      pendingActionEvent = null
      pendingPageEvent = null
      pendingRefresh = null

      // The deep link runs after the other pending actions and is cleared even when its URI
      // handling throws nothing back.
      val deepLink = pendingDeepLink
      if (deepLink != null) {
        deepLinkManagerLazy.value.handleUri(deepLink.uri, this)
      }
      pendingDeepLink = null

      hasPendingResume = false
    }

    if (needsMainFragmentChange) {
      if (findFragment(R.id.mainContainer) != null) {
        Logger2.d("changeMainFragment")
        val mainFragment = findFragment(R.id.mainContainer)
        if (mainFragment != null) {
          val ft = supportFragmentManager.beginTransaction()
          ft.remove(mainFragment)
          // commitNow removes the old fragment at once, so ensureMainFragment below sees an empty
          // container and adds the new one.
          ft.commitNow()
        }
        ensureMainFragment()
      }
      needsMainFragmentChange = false
    }

  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Stores the flag that initViewModel reads back on restore; with no value set, nothing is
    // written, and restore then defaults to true.
    getMainViewModel().mainPageVisible.value?.let {
      outState.putBoolean("pOBJECT", it)
    }
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    // The home view model is active exactly between onStart and onStop.
    getHomeViewModel().setActive(true)
  }

  override fun onStop() {
    getHomeViewModel().setActive(false)
    super.onStop()
  }

  /**
   * 마이페이지 이동 처리
   */
  fun moveMyPage() {
    // Corp type -1 goes to login with move data set for the my page. Type 0 relaunches this
    // activity with moveHome type 2, which onNewIntent turns into the personal my page. Types 1
    // and 2 open menu 501. Every other value does nothing.
    when (LoginPreferences.getSavedCorpType()) {
      -1 -> {
        val pushEml = JSONObject()
        pushEml.put("type", "E")
        pushEml.put("event_name", "click_event")
        pushEml.put("category", "공통_MO")
        pushEml.put("action", "하단_gnb")
        pushEml.put("label", "마이페이지")

        Ga4Tracker.sendGa4Data(pushEml)

        // 로그인 후 마이페이지로 이동
        val context = activity
        // The after-login move targets menu 0 with its third flag set to true; the login type is
        // the last one stored in preferences.
        val moveData = LoginMoveData(LoginAfterMoveMenu(0, 0, true, null, ""), null)
        val lastLoginType = PrefsUtil.mPreferences.getInt("IS_LAST_LOGIN_TYPE", 0)
        Navigator.openLogin(context, type = lastLoginType, moveData = moveData)
      }

      0 -> {
        val pushEml = JSONObject()
        pushEml.put("type", "E")
        pushEml.put("event_name", "click_event")
        pushEml.put("category", "공통_MO")
        pushEml.put("action", "하단_gnb")
        pushEml.put("label", "마이페이지")

        Ga4Tracker.sendGa4Data(pushEml)

        val context = activity
        // CLEAR_TOP with SINGLE_TOP brings the existing ActMain forward, so the request arrives
        // through onNewIntent instead of a new instance.
        val intent = Intent(context, ActMain::class.java)
        intent.putExtra("moveHome", true)
        intent.putExtra("moveHomeType", 2)
        intent.flags =
          Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        Navigator.startActivityWithTransition(context, intent, 6, false)
      }

      1, 2 -> {
        val pushEml = JSONObject()
        pushEml.put("type", "E")
        pushEml.put("event_name", "click_event")
        pushEml.put("category", "공통_MO")
        pushEml.put("action", "하단_gnb")
        pushEml.put("label", "기업홈")

        Ga4Tracker.sendGa4Data(pushEml)
        startMenuById(501)
      }

      else -> return
    }
  }

  /**
   * 백스택 전체 제거
   */
  fun clearBackStack() {
    // Banner reset and calvabex removal run first, and failures there are only logged, so the pops
    // below are still queued.
    try {
      getHomeViewModel().refreshBannerVisibility(false)
      removeCalvabexFragment()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // popBackStack is asynchronous, so this queues one pop per current entry and they run later.
    // The calvabex fragment above is removed synchronously.
    val count = supportFragmentManager.backStackEntryCount
    for (i in 0 until count) {
      supportFragmentManager.popBackStack()
    }
  }

  fun removeCalvabexFragment() {
    if (getCalvabexFragment() != null) {
      val calvabexMain = findFragment(R.id.calvabexMainContainer)
      if (calvabexMain != null) {
        val ft = supportFragmentManager.beginTransaction()
        ft.remove(calvabexMain)
        // commitNow so getCalvabexFragment returns null right after this call.
        ft.commitNow()
      }
    }
  }

  fun scrollToTop() {
    val sub = getSubFragment()
    if (sub != null) {
      sub.scrollToTop()
      return
    }
    // With no sub page, the main fragment is scrolled, and getMainFragment adds one if the
    // container is empty.
    getMainFragment().scrollToTop()
  }

  /**
   * 메뉴 선택 처리
   */
  fun selectMenu(menuItem: MenuItem2, reUrl: String, addParam: String, isMoveAfterLogin: Boolean) {
    Logger2.d("selectMenu")
    try {
      // The banner is hidden for every selection; only menu 609 turns it on again below.
      getHomeViewModel().refreshBannerVisibility(false)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    Logger2.d("menu = " + menuItem.getId())
    Logger2.d("menu url = " + menuItem.getUrl())
    val currentTab = getHomeViewModel().selectedIndex.get()
    // Any tab other than 5 resets to 0; tab 5 stays selected, and a null index leaves the value
    // unchanged.
    if (currentTab != null && currentTab != 5) {
      getHomeViewModel().selectedIndex.set(0)
    }

    var url = ""
    // A non-empty reUrl wins over menuItem.getUrl(). If both are empty, url stays "" and that is what
    // the web fragment receives.
    if (reUrl.length > 0) {
      url = apiManager.getWebUrl(reUrl)
    }
    if (url.length == 0 && menuItem.getUrl() != "") {
      url = apiManager.getWebUrl(menuItem.getUrl())
    }

    // Only logged-out users with login values 1, 2 or 3 are sent to login; every other login value
    // skips this check. The member-type check that follows runs only for logged-in users.
    run loginCheck@{
      if (!LoginPreferences.isLoggedIn(activity)) {
        // 로그인이 필요한 메뉴면 로그인 화면으로 이동
        when (menuItem.getLogin()) {
          "1", "2", "3" -> {}
          else -> return@loginCheck
        }
        // Login value 1 becomes type 0, 2 becomes 1, and 3 becomes 0; parseInt cannot fail here
        // because the when above allowed only these three strings.
        val loginType = if (Integer.parseInt(menuItem.getLogin()) < 3) Integer.parseInt(menuItem.getLogin()) - 1 else 0
        if (isMoveAfterLogin) {
          val afterMoveMenu = LoginAfterMoveMenu(loginType, menuItem.getId(), false, null, "")
          val moveData = LoginMoveData(afterMoveMenu, null)
          Navigator.openLogin(activity, type = loginType, moveData = moveData)
          return
        }
        Navigator.openLogin(activity, type = loginType)
        return
      }
      // 회원 유형이 맞지 않는 메뉴면 안내 메시지 노출
      val memberType = LoginPreferences.getCorpType(activity)
      // onlyLoginType lists allowed member digits: corp type 0 needs 1, corp type 1 needs 2, corp
      // type 2 needs 3. For example, 23 blocks corp type 0 and shows the item's message, while an
      // empty value allows everyone.
      if (menuItem.getOnlyLoginType() != "" && (memberType == 0 && !menuItem.getOnlyLoginType().contains("1")
            || LoginPreferences.getCorpType(activity) == 1 && !menuItem.getOnlyLoginType().contains("2")
            || LoginPreferences.getCorpType(activity) == 2 && !menuItem.getOnlyLoginType().contains("3"))
      ) {
        AlertDialogFactory(activity).createMessage(menuItem.getOnlyLoginTypeMessage())
        return
      }
    }

    closeDrawerIfOpen()
    // Menu 9094 opens calvabex and passes addParam as its JSON settings.
    if (menuItem.getId() == 9094) {
      moveCalvabex(addParam)
      return
    }

    // openType 1 opens a separate web page activity. Menu 503 first asks for registration
    // permission and lets RegAbleCheckHandler act on the menu and url.
    if (menuItem.getOpenType() == "1") {
      if (menuItem.getId() == 503) {
        val api = apiManager
        Logger2.d("ApiManager", "requestRegAbleCheck")
        // The shared header map gets type n before this request is built.
        ApiManager.getHeaders()["type"] = "n"
        val service = api.apiHttpsMsaCompanyService
        val successHandler = RegAbleCheckHandler(this, menuItem, url)
        val errorHandler = RegAbleErrorHandler(this)
        val disposable = service
          .getRegistrationPermission()
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { successHandler(it) },
            { errorHandler(it) }
          )
        addDisposable(disposable)
      } else {
        Navigator.openWebPage(activity, menuItem.getName(), url, addParam)
      }
      return
    }

    // openType 2 hands the resolved url to the external browser.
    if (menuItem.getOpenType() == "2") {
      Navigator.openBrowser(activity, url)
      return
    }

    // Any openType other than 1 and 2 is shown inside this activity as a sub page, chosen by menu
    // id.
    when (menuItem.getId()) {
      106 -> showMenuItemFragment(addParam, menuItem)

      // If PeopleMap is already the sub page, the request is ignored and nothing is refreshed.
      607 -> {
        if (getSubFragment() !is PeopleMapFragment) {
          // A malformed addParam or a null parse result falls back to QuareMexInfo().
          // requestTime is stamped afterwards so every open carries a fresh value.
          var info: QuareMexInfo? = try {
            Gson().fromJson(addParam, QuareMexInfo::class.java)
          } catch (e: JsonSyntaxException) {
            QuareMexInfo()
          }
          if (info == null) {
            info = QuareMexInfo()
          }
          // uuid is set to the current time in milliseconds after parsing, so each open gets a new
          // value even when addParam is the same.
          info.uuid = System.currentTimeMillis().toString()
          val item = MenuInfoItem(menuItem.getName(), menuItem.getUrl(), menuItem.hasSchedule(), menuItem.getId(), addParam)
          clearBackStack()
          val fragment = PeopleMapFragment().apply {
            arguments = Bundle().apply {
              putParcelable("menu_info", item)
              putParcelable("people_map_info", info)
            }
          }
          addSubFragment(fragment, menuItem.getName())
          onSubPageOpened()
        }
      }

      620 -> {
        val subF = getSubFragment()
        // An open map sub page is refreshed in place: a visible recruit popup is dismissed, the
        // map view model is refreshed and its web view reloads.
        if (subF is MapFragment) {
          // 열려있는 팝업 닫고 지도 새로고침
          val popup = subF.recruitDialog
          if (popup != null && popup.isVisible) {
            subF.recruitDialog?.dismiss()
          }
          subF.mapViewModel.refresh()
          subF.findWebView()?.reload()
        } else {
          var info: QuareMexInfo? = try {
            Gson().fromJson(addParam, QuareMexInfo::class.java)
          } catch (e: JsonSyntaxException) {
            QuareMexInfo()
          }
          if (info == null) {
            info = QuareMexInfo()
          }
          // A non-empty reUrl overwrites the menu item's own url before MenuInfoItem copies it, so
          // the caller's object is changed.
          if (reUrl.length > 0) {
            menuItem.setUrl(reUrl)
          }
          val item = MenuInfoItem(menuItem.getName(), menuItem.getUrl(), menuItem.hasSchedule(), menuItem.getId(), addParam)
          clearBackStack()
          val fragment = MapFragment().apply {
            arguments = Bundle().apply {
              putParcelable("menu_info", item)
              putParcelable("albamonz_map_info", info)
            }
          }
          addSubFragment(fragment, menuItem.getName())
          onSubPageOpened()
        }
      }

      else -> {
        val webUrl = url
        val subF = getSubFragment()
        var name = menuItem.getName()
        // Menu 507 on a cash-point-use URL gets the payment-history title, and menus 101 and 102
        // get the favourites title; every other menu uses its own name.
        if (menuItem.getId() == 507 && webUrl.contains("business/payment-history/cash-point-use")) {
          name = getString(R.string.payment_history)
        } else if (menuItem.getId() == 101 || menuItem.getId() == 102) {
          name = getString(R.string.fav_alba)
        }
        // An open SubMainWebFragment loads the new page in place without a new back stack entry;
        // otherwise the stack is cleared and a new fragment is added.
        if (subF != null && subF is SubMainWebFragment) {
          subF.loadPage(name, webUrl, "", addParam, menuItem.hasSchedule(), menuItem.getId())
        } else {
          clearBackStack()
          val menuId = menuItem.getId()
          val showTitle = menuItem.hasSchedule()
          val fragment = SubMainWebFragment().apply {
            arguments = Bundle().apply {
              putInt("id", menuId)
              putString("COMMON_POPUP_TITLE", name)
              putBoolean("value", showTitle)
              putString("url", webUrl)
              putString("param", addParam)
            }
          }
          addSubFragment(fragment, name)
        }
        if (menuItem.getId() == 609) {
          getHomeViewModel().refreshBannerVisibility(true)
        }
        onSubPageOpened()
      }
    }
  }

  /**
   * 메뉴 번호로 메뉴 이동
   */
  fun startMenuById(
    menuId: Int,
    reUrl: String = "",
    addGetParam: String = "",
    isMoveAfterLogin: Boolean = false,
    uri: Uri? = null
  ) {
    // Searches every group's children and uses the first item whose id matches; an unknown id, or
    // no stored menu data, does nothing.
    val menuList = MenuRepository.loadMenuData(activity) ?: arrayListOf()
    for (group in menuList) {
      for (m in group.getChildren()) {
        if (m.getId() == menuId) {
          try {
            // A non-blank reUrl replaces the menu's own URL, and the per-menu rules below add to
            // it.
            var realUrl = if (reUrl.trim().isNotEmpty()) reUrl else m.getUrl()

            when (menuId) {
              105 -> if (uri != null) {
                val param = uri.toString()
                // Menu 105 copies the query of uri: a URI ending in ?a=1 turns page into page?a=1.
                // A URI without ? throws here, and the catch falls back to selectMenu with the raw
                // reUrl.
                realUrl = realUrl + "?" + param.split("?")[1]
              }
              // Menu 106 opens its map here and then again through selectMenu, where the second
              // call returns early because FlutterMapFragment is already the sub page.
              106 -> showMenuItemFragment("", m)
              // Menu 501 gets appNo=17 and the stored app key, joined with & when the URL already
              // has a query; for example, /biz becomes /biz?appNo=17&Key_No= followed by the key.
              501 -> {
                val pAdd = "appNo=17&Key_No=" + AppPrefs.getAppKey()
                val symbol = if (realUrl.contains("?")) "&" else "?"
                realUrl += symbol + pAdd
              }
            }
            // The extra query goes after any parameters added above, with & or ? chosen the same
            // way.
            if (addGetParam.trim().isNotEmpty()) {
              realUrl += (if (realUrl.contains("?")) "&" else "?") + addGetParam
            }
            selectMenu(m, realUrl, "", isMoveAfterLogin)
            return
          } catch (e: Exception) {
            selectMenu(m, reUrl, "", isMoveAfterLogin)
            return
          }
        }
      }
    }
  }

  /**
   * The layout whose binding the binding getter casts to MainBaseBinding.
   */
  override fun getLayoutId(): Int = R.layout.activity_main

  companion object {
    /**
     * Read by the main screen's callbacks when they are first used; it carries no state.
     */
    const val DEFAULT_INDEX = 0
  }

  fun fetchConfig() {
    // Skipped before the view exists, which matters because onNewIntent also calls this.
    if (!isViewCreated()) return

    // 백그라운드 스레드에서 확인 후 UI 스레드에서 결과 처리
    val observable = l_2
      .fromCallable(AdvertisingIdCallable(this))
      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    // The callable runs on the io scheduler, and its result reaches AdvertisingIdHandler on the
    // main thread; errors go to the same handler type that requestAlarmSave uses.
    val resultHandler = AdvertisingIdHandler(this, 1)
    val errorHandler = AlarmSaveErrorHandler()
    addDisposable(observable.subscribe({ resultHandler(it) }, { errorHandler(it) }))
  }

  fun ensureMainFragment(): Boolean {
    // Every call sets isMainFragment, even when a main fragment already exists and nothing is
    // added.
    getHomeViewModel().isMainFragment = true
    // Loaded search codes force the V2 layout before the choice below, so the first-user path in
    // initViewModel always gets MainHomeFragment.
    if (SearchCodeStore.hasSearchCodes) {
      getMainViewModel().menuRepository.setLayoutType(MainLayoutState.MainLayoutType.V2)
    }
    val frag: BaseFragment =
      if (getMainViewModel().menuRepository.getLayoutType() == MainLayoutState.MainLayoutType.V2) {
        Logger2.d("main v2")
        MainHomeFragment()
      } else {
        Logger2.d("main old")
        HomeFragment()
      }
    // A fragment instance is built on every call, but it is added only when the container is
    // empty; the return value tells callers whether one was added.
    if (findFragment(R.id.mainContainer) == null) {
      addFragment(R.id.mainContainer, frag)
      return true
    }
    return false
  }

  fun getScrollTargetView(): View? {
    // The sub page's header wins; otherwise the main fragment's header, which may first add a main
    // fragment. Any exception gives null.
    return try {
      if (getSubFragment() != null) {
        getSubFragment()!!.getHeaderView()
      } else {
        getMainFragment().getHeaderView()
      }
    } catch (e: Exception) {
      null
    }
  }

  /**
   * 이벤트 팝업 노출
   */
  fun showEventPopup() {
    try {
      if (SearchCodeStore.cachedText.length > 0) {
        // cachedText is a JSON array of notices; a parse error is caught by the outer handler and
        // nothing is shown.
        val list: ArrayList<EventData>? =
          Gson().fromJson(SearchCodeStore.cachedText, object : TypeToken<ArrayList<EventData>>() {}.type)
        try {
          if (list != null && !list.isEmpty()) {
            val context = activity

            // 다시 보지 않기 처리한 이벤트 목록
            val neverEvents = ArrayList<String>()
            val preferences = PrefsHelper.getPreferences(context)
            var filteredList: List<EventData>? = null
            // events_never holds a JSON array of keys the user chose not to see again; a malformed
            // value is logged and treated as empty.
            val saved = preferences.getString("events_never", null)
            if (saved != null) {
              try {
                val array = JSONArray(saved)
                val length = array.length()
                for (i in 0 until length) {
                  neverEvents.add(array.optString(i))
                }
              } catch (e: JSONException) {
                Logger2.e(e)
              }
            }

            // 다시 보지 않기 이벤트 제거
            for (key in neverEvents) {
              // Each stored key removes every notice that NeverEventFilter matches for it.
              list.removeAll(NeverEventFilter(key))
            }

            if (!list.isEmpty()) {
              try {
                // 회원 유형별 필터링
                when (LoginPreferences.getCorpType(activity)) {
                  -1 -> filteredList = list.filter { it.memTypeCode == -1 }
                  // Corp type -1 sees only memTypeCode -1, while types 0 and 1 also see -1. For
                  // example, codes -1, 0 and 1 leave -1 and 0 for type 0. Any other corp type,
                  // including 2, leaves the list null, and no popup is shown.
                  0 -> filteredList = list.filter { it.memTypeCode == 0 || it.memTypeCode == -1 }
                  1 -> filteredList = list.filter { it.memTypeCode == 1 || it.memTypeCode == -1 }
                }

                if (filteredList != null && !filteredList.isEmpty()) {
                  // One remaining notice is picked at random, so with several matches a different
                  // one may appear on each start.
                  val eventData = filteredList.random()
                  // showType 0 suppresses the popup for the picked notice, even when other
                  // matching notices exist.
                  if (eventData.showType != 0) {
                    val param = Gson().toJson(eventData)
                    val frgDialog = EventDialogFragment().apply {
                      arguments = Bundle().apply { putString("param", param) }
                    }
                    frgDialog.show(activity.supportFragmentManager, "FrgEventDialog")
                  }
                }
              } catch (e: Exception) {
                e.printStackTrace()
              }
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
