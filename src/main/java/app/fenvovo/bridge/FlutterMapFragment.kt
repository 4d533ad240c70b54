/*
 * Embeds a Flutter map screen in a native fragment, using an engine kept in FlutterEngineCache
 * under "alba_map_engine". The engine is prepared in onAttach and onCreate, the FlutterFragment
 * child is built in onViewReady once Dart runs, and menu parameters then go to Flutter through
 * FlutterChannelManager. Back presses go to Flutter first, and ActionCallback kind 0 decides
 * between a Flutter pop and native handling. FlutterChannelManager's shared fields are filled
 * while this fragment lives and cleared in onDestroy.
 */
package app.fenvovo.bridge

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.credential.CredentialHelper
import app.ui.base.BaseFragment
import app.ui.callback.WebViewToolbarViewModel
import app.ui.binding.MainBaseBinding
import app.tellania.albamonz.AppViewModel
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.map.data.QuareMexInfo
import com.tellania.app.ui.map.data.MenuInfoItem
import com.tellania.app.web.ABWebView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import app.navigation.events.NavEventBus
import app.navigation.events.ActiveBottomBarItem
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the map as a FlutterFragment child fragment. The engine itself is owned by FlutterEngineHolder, so
 * this fragment only drops its reference on destroy.
 */
class FlutterMapFragment : BaseFragment() {

    /**
     * Read from the "menu_info" argument in onViewReady; its param JSON decides which map event
     * sendParamsToFlutter sends.
     */
    private var menuInfo: MenuInfoItem? = null

    /**
     * Current FlutterFragment child; removeFlutterFragments nulls it, and goBack forwards to
     * Flutter only while it is added.
     */
    private var flutterFragment: FlutterFragment? = null
    /**
     * Set by initFlutterEngine and nulled by resetFlutterEngine and onDestroy;
     * setupFlutterFragment does nothing but log while it is null.
     */
    private var flutterEngine: FlutterEngine? = null

    // BackPressedCallback 중복 실행 방지
    var processingBack = false

    // 키보드 모드 백업
    private var savedSoftInputMode: Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_flutter_alba_map

    val viewModel: AppViewModel by viewModel()

    override fun getViewModel(): WebViewToolbarViewModel = viewModel

    override fun findWebView(): ABWebView? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 키보드 모드 백업 후 변경
        activity?.window?.let { window ->
            savedSoftInputMode = window.attributes.softInputMode
            // The mode saved just above is put back in onDestroy.
            window.setSoftInputMode(50)
        }

        Log.d("FrgFlutterQuareMex", "EdgeToEdgeUtils가 자동으로 Top edge-to-edge, Bottom 패딩 처리함")

        // 전달받은 메뉴 정보 저장
        menuInfo = arguments?.getParcelable("menu_info")

        // Flutter MethodChannel에서 사용할 CredentialHelper 설정
        FlutterChannelManager.cachedHelper = CredentialHelper(this@FlutterMapFragment)

        // Flutter 초기화
        setupFlutterFragment()

        // Marks only the AI recommendation popup item as active in the bottom bar.
        NavEventBus.post(
            ActiveBottomBarItem(
                isHome = false,
                isRecommandAI = false,
                isRecommandAIPopup = true,
                isQuareMex = false,
                isManager = false,
            )
        )

        val activity = getActivity()
        // Search state is reset only when the host is ActMain.
        if (activity != null && activity is ActMain) {
            activity.setPendingState(false)
            activity.resetSearchState()
        }
    }

    override fun onBindView(view: View) {
    }

    override fun getWebContainer(): FrameLayout? {
        return null
    }

    override fun setTitleText(sendObject: String, isShowJobCode: Boolean) {
        // Both arguments are ignored; every call sends the same scrap result (0, true).
        FlutterChannelManager.sendScrapResult(0, true)
    }

    /**
     * Returns true only when a FlutterFragment is added and its engine runs Dart; the real
     * decision comes later, when Flutter's can-pop answer reaches ActionCallback kind 0. Returns
     * false when a back action is already in progress or Flutter is not ready.
     */
    fun goBack(): Boolean {
        Log.d("FlutterMap", "=== goBack called ===")

        if (processingBack) {
            Log.d("FlutterMap", "goBack: Already processing back action")
            return false
        }

        val frag = flutterFragment
        if (frag != null && frag.isAdded) {
            val engine = flutterEngine
            if (engine != null && engine.dartExecutor.isExecutingDart) {
                // The Boolean answer reaches ActionCallback kind 0, which either pops inside
                // Flutter or runs native back handling on the UI thread.
                FlutterChannelManager.notifyAndroidPop(ActionCallback(this@FlutterMapFragment, 0)::invoke)
                return true
            } else {
                Log.w("FlutterMap", "Flutter engine is not ready, returning false")
            }
        } else {
            Log.w("FlutterMap", "Flutter fragment is not ready, returning false")
        }

        return false
    }

    /**
     * 완전한 리셋: FlutterEngine 파괴 → MethodChannel 리셋 → 재생성
     */
    fun resetFlutterEngine() {
        // The engine is destroyed through the holder and the channel state is cleared before any
        // rebuild, so the rebuild starts from an empty cache.
        try {
            FlutterEngineHolder.destroyEngine()
            flutterEngine = null
            FlutterChannelManager.reset()

            // After 2000 ms the engine and fragment are rebuilt, but only if the fragment is still
            // added and has a view.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded && view != null) {
                    initFlutterEngine()
                    setupFlutterFragment()
                }
            }, 2000)

        } catch (e: Exception) {
            Log.e("FlutterMap", "Full reset failed", e)
        }
    }

    /**
     * Polls until the engine is usable: it retries every 200 ms while Dart is not executing, and
     * every 300 ms while the isolate service id is null. Only then does it replace any
     * FlutterFragment children with a new one on the cached engine.
     */
    private fun setupFlutterFragment() {
        // 엔진이 초기화되었는지 확인
        flutterEngine?.let { engine ->
            // Dart 실행 상태 확인
            val isDartExecuting = try {
                engine.dartExecutor?.isExecutingDart ?: false
            } catch (e: Exception) {
                Log.e("FlutterMap", "Error checking Dart execution state", e)
                false
            }
            if (!isDartExecuting) {
                Log.w("FlutterMap", "⚠️ Dart가 실행되지 않음 - Fragment 생성 지연")
                // 0.2초 후 재시도
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && view != null) {
                        setupFlutterFragment()
                    }
                }, 200)
                return
            }

            try {
                // JNI attach 상태도 확인
                val isJniAttached = try {
                    engine.dartExecutor?.isolateServiceId != null
                } catch (e: Exception) {
                    Log.e("FlutterMap", "Error checking JNI attach state", e)
                    false
                }
                if (!isJniAttached) {
                    Log.w("FlutterMap", "⚠️ FlutterJNI not properly attached - retrying")
                    Handler(Looper.getMainLooper()).postDelayed({
                        setupFlutterFragment()
                    }, 300)
                    return
                }

                // 기존 FlutterFragment 제거 (Engine은 유지)
                removeFlutterFragments()

                // FlutterFragment 생성
                try {
                    Log.d("FlutterMap", "✅ Creating FlutterFragment with healthy engine")
                    // Earlier FlutterFragment instances were removed just above, so the container holds only
                    // this one.
                    flutterFragment = FlutterFragment.withCachedEngine("alba_map_engine")
                        .renderMode(RenderMode.surface)
                        .transparencyMode(TransparencyMode.opaque)
                        .shouldAttachEngineToActivity(true)
                        .build<FlutterFragment>()

                    // Fragment 추가
                    childFragmentManager.beginTransaction().apply {
                        add(R.id.flutter_container, flutterFragment!!)
                        // commitAllowingStateLoss does not throw if state has already been saved,
                        // and the add runs asynchronously after this call.
                        commitAllowingStateLoss()
                    }

                    // Flutter에 파라미터 전달
                    sendParamsToFlutter()
                } catch (e: Exception) {
                    Log.e("FlutterMap", "❌ FlutterFragment 생성 중 오류", e)
                    return
                }

            } catch (e: Exception) {
                Log.e("FlutterMap", "❌ FlutterFragment 초기화 중 오류", e)
                e.printStackTrace()
            }
        } ?: run {
            Log.e("FlutterMap", "❌ Flutter 엔진이 null - Fragment 생성 불가")
        }
    }

    private fun removeFlutterFragments() {
        try {
            // Removes every FlutterFragment child, not only flutterFragment, so fragments left from earlier
            // setups go too.
            val fragmentsToRemove = childFragmentManager.fragments.filterIsInstance<FlutterFragment>()

            if (fragmentsToRemove.isNotEmpty()) {
                Log.d("FlutterMap", "Removing ${fragmentsToRemove.size} existing FlutterFragments")

                childFragmentManager.beginTransaction().apply {
                    fragmentsToRemove.forEach { fragment ->
                        if (fragment.isAdded) {
                            remove(fragment)
                            Log.d("FlutterMap", "Removing FlutterFragment: ${fragment.hashCode()}")
                        }
                    }
                    commitAllowingStateLoss()
                }

                // Blocks the calling thread for 100 ms after the asynchronous removal commit is
                // scheduled.
                Thread.sleep(100)
            }

            // Nulled even when nothing was removed, so callers must assign a new fragment
            // afterwards.
            flutterFragment = null

        } catch (e: Exception) {
            Log.e("FlutterMap", "Error removing FlutterFragments", e)
        }
    }

    /**
     * Sends nothing when param is null or empty.
     */
    private fun sendParamsToFlutter() {
        // 현재 프래그먼트의 메뉴 정보에서 파라미터를 추출하고 Flutter로 전송
        menuInfo?.param?.let { paramsJson ->
            if (paramsJson.isNotEmpty()) {
                try {
                    val quareMexInfo = Gson().fromJson(paramsJson, QuareMexInfo::class.java)
                    Log.d("FlutterMap", "Sending params to Flutter: $quareMexInfo")

                    // Example: mapType "" with attrFilterNo "3" sends the QuareMex event with
                    // mapPinType null and attrFilterNo "3"; if both are empty, the hot-spot event
                    // is sent instead.
                    if (quareMexInfo.mapType.isNotEmpty() || quareMexInfo.attrFilterNo.isNotEmpty()) {
                        // mapType 또는 attrFilterNo 파라미터가 있는 경우
                        FlutterChannelManager.sendGoQuareMexEvent(
                            latitude = quareMexInfo.latitude,
                            longitude = quareMexInfo.longitude,
                            hotSpotName = quareMexInfo.hotSpotName,
                            mapPinType = quareMexInfo.mapType.ifEmpty { null },
                            attrFilterNo = quareMexInfo.attrFilterNo.ifEmpty { null }
                        )
                    } else {
                        // 기본 HotSpot 처리
                        FlutterChannelManager.sendGoMapToHotSpotEvent(
                            latitude = quareMexInfo.latitude,
                            longitude = quareMexInfo.longitude,
                            hotSpotName = quareMexInfo.hotSpotName,
                            isHotSpot = quareMexInfo.isHotSpot
                        )
                    }
                } catch (e: JsonSyntaxException) {
                    Log.e("FlutterMap", "Failed to parse QuareMexInfo JSON: $paramsJson", e)
                    // 파싱 실패 시 기본값으로 HotSpot 처리
                    FlutterChannelManager.sendGoMapToHotSpotEvent(
                        latitude = 0.0,
                        longitude = 0.0,
                        hotSpotName = "",
                        isHotSpot = false
                    )
                }
            }
        }
    }

    /**
     * Creates the engine before super.onAttach when the cache lacks "alba_map_engine"; a failure
     * is only logged, and setupFlutterFragment later reports the null engine.
     */
    override fun onAttach(context: Context) {
        // 【중요】 onAttach에서 미리 엔진 생성 (onCreate 전에 호출됨)
        if (FlutterEngineCache.getInstance().get("alba_map_engine") == null) {
            Log.w("FlutterMap", "🔥 onAttach: Engine not in cache - pre-creating before onCreate() to prevent crash")

            try {
                // 【핵심】 onAttach에서 동기적으로 엔진 생성
                FlutterEngineHolder.createEngine(context)
                Log.d("FlutterMap", "✅ onAttach: Engine pre-created and cached successfully")
            } catch (e: Exception) {
                Log.e("FlutterMap", "❌ onAttach: Failed to pre-create engine", e)
            }
        } else {
            Log.d("FlutterMap", "✅ onAttach: Engine already in cache")
        }

        super.onAttach(context)
    }

    /**
     * initFlutterEngine here fills flutterEngine before onViewReady calls setupFlutterFragment,
     * which needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("FlutterMap", "onCreate called - savedInstanceState: ${if (savedInstanceState == null) "FRESH" else "RESTORING"}")
        super.onCreate(savedInstanceState)

        // 엔진 초기화
        initFlutterEngine()
    }

    override fun onDestroy() {
        Log.d("FlutterMap", "onDestroy called")

        // 키보드 모드 복원
        activity?.window?.setSoftInputMode(savedSoftInputMode)

        // Only the child fragments and the references are dropped; the engine is destroyed only by
        // resetFlutterEngine.
        removeFlutterFragments()

        // 엔진은 Holder에서 관리되므로 참조만 null로 설정
        FlutterChannelManager.cachedHelper = null
        flutterEngine = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Pairs with onStop, which switches the footer overlay from white to white_80.
        val mainAct = activity as? ActMain
        mainAct?.let { (it.binding as MainBaseBinding).footerView.setBlurOverlayColor(R.color.white) }
    }

    override fun onStop() {
        super.onStop()

        val mainAct = activity as? ActMain
        mainAct?.let { (it.binding as MainBaseBinding).footerView.setBlurOverlayColor(R.color.white_80) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the launcher to the channel manager once the view exists.
        FlutterChannelManager.pendingValue = permissionLauncher
    }

    // Permission Launcher (권한 요청용)
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
    }

    /**
     * Publishes the activity, creates the engine and sets up the method channel. If the engine
     * parts are not ready yet, channel setup is tried once more after 1000 ms, and any exception
     * triggers a full reset.
     */
    fun initFlutterEngine() {
        try {
            // ActivityRef 설정
            activity?.let {
                // Held weakly so FenvoVoFactory does not keep the activity alive.
                FenvoVoViewFactory.activityRef = WeakReference(it)
                Log.d("FenvoVoFactory", "Activity 설정: ${it.javaClass.simpleName}")
            }

            val engine = FlutterEngineHolder.createEngine(requireContext())
            flutterEngine = engine

            // 엔진 구성 요소가 준비되었는지 확인
            val isEngineReady = try {
                // Any exception while reading the engine parts counts as not ready.
                engine.dartExecutor != null && engine.platformViewsController != null
            } catch (e: Exception) {
                false
            }

            if (isEngineReady) {
                activity?.let {
                    try {
                        FlutterChannelManager.setUpMethodChannel(it)
                    } catch (e: Exception) {
                        // A failed channel setup is retried once after 500 ms, without checking
                        // whether the fragment is still added.
                        Handler(Looper.getMainLooper()).postDelayed({
                            FlutterChannelManager.setUpMethodChannel(it)
                        }, 500)
                    }
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && view != null) {
                        activity?.let { FlutterChannelManager.setUpMethodChannel(it) }
                    }
                }, 1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The reset destroys the engine and rebuilds it after 2000 ms, which calls this method
            // again.
            resetFlutterEngine()
        }
    }
}
