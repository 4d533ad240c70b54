/*
 * Serves as three callbacks in one object: a window-insets listener, a component factory and a
 * channel reply handler. The insets path zeroes the root padding and gives any footerView the
 * bottom inset. It then chooses which view gets the top and bottom insets: for an ActMain context
 * by its highest-priority visible fragment, otherwise by whether the layout holds a drawer menu.
 * The companion holds two static helpers, one wrapping null checks around Holder.value() and one
 * calling Updater in a fixed order.
 */
package app.ui.menu

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.ComposerImpl
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.fenvovo.bridge.FlutterMapFragment
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import e30.Holder
import e30.Value
import app.util.EdgeToEdgeUtils
import app.util.FrgSubMainInsetsListener
import i1.Updater
import kotlin.jvm.internal.Intrinsics
import lm.MessageFormatter
import ln.ComponentContainer
import ln.ComponentFactory
import ln.RestrictedContainer
import m4.Insets
import app.home.HomeFragment
import app.home.MainHomeFragment
import app.home.SubMainWebFragment
import tz.BasicMessageChannel
import app.viewtree.OnApplyWindowInsetsListener
import app.viewtree.WindowInsetsCompat
import x2.UiNode
import app.interest.MapFragment
import app.interest.PeopleMapFragment
import zz.DetailedException

/**
 * 시스템 바 인셋을 화면/Fragment 종류에 맞게 패딩으로 적용하고,
 * 채널 응답 처리와 컴포넌트 생성도 함께 담당한다.
 */
class EdgeToEdgeInsetsHandler :
    OnApplyWindowInsetsListener,
    ComponentFactory<Any>,
    BasicMessageChannel.Reply<Any?> {

    /** 채널 응답 처리. 2개 이상의 요소를 가진 리스트는 오류 응답으로 본다. */
    override fun reply(obj: Any?) {
        // A list with more than one element is read as code, message and details strings, in that
        // order, and wrapped in a DetailedException failure; a list of zero or one element counts
        // as success.
        if (obj is List<*>) {
            val params = obj
            if (params.size > 1) {
                val errorCode = params[0] as String
                val errorMessage = params[1] as String
                val errorDetails = params[2] as String?
                Result.failure<Unit>(DetailedException(errorCode, errorMessage, errorDetails))
                return
            }
            Result.success(Unit)
            return
        }
        // Any reply that is not a List, null included, goes to checkAndThrow with the channel
        // name, a "channel-error" code and a connection-failure message.
        FrgSubMainInsetsListener.checkAndThrow(
            "dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance",
            "channelName",
            "channel-error",
            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
            "",
        )
    }

    /**
     * Any container that is not a RestrictedContainer throws ClassCastException at this cast;
     * otherwise the result of FirebaseSessionsRegistrar.b is returned as is.
     */
    override fun create(container: ComponentContainer): Any =
        FirebaseSessionsRegistrar.b(container as RestrictedContainer)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only top, left, right and bottom of these Insets are used; left and right reach padding
        // only in the UNKNOWN case and on the plain-activity path without a menuContainer.
        val systemBars: Insets = insets.getInsets(519)
        Log.d("EdgeToEdgeUtils", "=== WindowInsets \ucf5c\ubc31 \uc2e4\ud589 ===")
        val top = systemBars.top
        val right = systemBars.right
        val left = systemBars.left
        val bottom = systemBars.bottom
        Log.d("EdgeToEdgeUtils", "SystemBars - top: $top, bottom: $bottom")
        val mainContainer: View? = v.findViewById(R.id.mainContainer)
        val subContainer: View? = v.findViewById(R.id.subContainer)
        val footerView: View? = v.findViewById(R.id.footerView)
        val context: Context = v.context
        val isActMain = context is ActMain
        Log.d(
            "EdgeToEdgeUtils",
            "Activity \ud0c0\uc785: ${context.javaClass.simpleName}, isActMain=$isActMain",
        )
        // Root padding is cleared first so padding from an earlier inset pass never lingers; every
        // branch that pads a child view instead of v relies on this zero.
        v.setPadding(0, 0, 0, 0)
        // The footer always takes the bottom inset, whatever branch follows, with its other sides
        // set to 0, so later steps avoid giving that inset a second time.
        footerView?.setPadding(0, 0, 0, bottom)
        if (isActMain) {
            val activity: FragmentActivity = context as ActMain
            // Any exception while reading the fragment list is logged and becomes UNKNOWN, which
            // pads v on all four sides.
            val fragmentType = try {
                val fragments: List<Fragment> = activity.supportFragmentManager.fragments
                Log.d(
                    "EdgeToEdgeUtils",
                    "Fragment \uac80\uc0c9 \uacb0\uacfc: " +
                        fragments.map { "${it.javaClass.simpleName}(visible=${it.isVisible})" },
                )
                val isHome = fragments.any { it is HomeFragment && it.isVisible }
                val isMainHome = fragments.any { it is MainHomeFragment && it.isVisible }
                val isSubMain = fragments.any { it is SubMainWebFragment && it.isVisible }
                val isFlutterMap = fragments.any { it is FlutterMapFragment && it.isVisible }
                val isMap = fragments.any { it is MapFragment && it.isVisible }
                val isPeopleMap = fragments.any { it is PeopleMapFragment && it.isVisible }
                Log.d(
                    "EdgeToEdgeUtils",
                    "Fragment \ubd84\uc11d: FrgMain=$isHome, FrgMainV2=$isMainHome" +
                        ", FrgSubMain=$isSubMain, FrgFlutterQuareMex=$isFlutterMap" +
                        ", AcmeZMap=$isMap, PeopleMap=$isPeopleMap",
                )
                // Order sets priority when several fragments are visible: FlutterMapFragment beats
                // MapFragment, PeopleMapFragment, SubMainWebFragment, HomeFragment and
                // MainHomeFragment, in that order. For example, HomeFragment and MapFragment both
                // visible gives TELLANIA_Z_MAP_FRAGMENT; no matching visible fragment gives
                // UNKNOWN.
                when {
                    isFlutterMap -> EdgeToEdgeUtils.FragmentType.FRG_FLUTTER_ALBA_MAP
                    isMap -> EdgeToEdgeUtils.FragmentType.TELLANIA_Z_MAP_FRAGMENT
                    isPeopleMap -> EdgeToEdgeUtils.FragmentType.FRG_PEOPLE_MAP
                    isSubMain -> EdgeToEdgeUtils.FragmentType.FRG_SUB_MAIN
                    isHome -> EdgeToEdgeUtils.FragmentType.FRG_MAIN
                    isMainHome -> EdgeToEdgeUtils.FragmentType.FRG_MAIN_V2
                    else -> EdgeToEdgeUtils.FragmentType.UNKNOWN
                }
            } catch (e: Exception) {
                Log.e("EdgeToEdgeUtils", "Fragment \uac10\uc9c0 \uc911 \uc624\ub958", e)
                EdgeToEdgeUtils.FragmentType.UNKNOWN
            }
            when (fragmentType) {
                EdgeToEdgeUtils.FragmentType.FRG_MAIN -> {
                    Log.d(
                        "EdgeToEdgeUtils",
                        "\ud83c\udfe0 FrgMain - Status bar + Navigation bar \ud328\ub529 \uc801\uc6a9",
                    )
                    (mainContainer ?: v).setPadding(0, top, 0, bottom)
                    Log.d("EdgeToEdgeUtils", "\ud328\ub529 \uc801\uc6a9: top=$top, bottom=$bottom")
                }
                // Unlike FRG_MAIN, no top inset is applied here, only the bottom one, to
                // mainContainer or to v when it is missing.
                EdgeToEdgeUtils.FragmentType.FRG_MAIN_V2 -> {
                    Log.d("EdgeToEdgeUtils", "\ud83c\udfe0 FrgMainV2 - Navigation bar \ud328\ub529 \uc801\uc6a9")
                    (mainContainer ?: v).setPadding(0, 0, 0, bottom)
                    FrgSubMainInsetsListener.logWithValue(
                        bottom,
                        "\ud328\ub529 \uc801\uc6a9: top=0, bottom=",
                        "EdgeToEdgeUtils",
                    )
                }
                EdgeToEdgeUtils.FragmentType.FRG_SUB_MAIN -> {
                    Log.d(
                        "EdgeToEdgeUtils",
                        "\ud83d\udcc4 FrgSubMain - Fragment \ub0b4\ubd80\uc5d0\uc11c \ud328\ub529 \ucc98\ub9ac",
                    )
                    // subContainer is cleared and v keeps the zero set earlier, so neither view in
                    // this case carries any system-bar inset.
                    subContainer?.setPadding(0, 0, 0, 0)
                    Log.d(
                        "EdgeToEdgeUtils",
                        "subContainer \ud328\ub529 \ucd08\uae30\ud654 (Fragment \ub0b4\ubd80\uc5d0\uc11c \ucc98\ub9ac)",
                    )
                }
                EdgeToEdgeUtils.FragmentType.FRG_FLUTTER_ALBA_MAP -> {
                    Log.d("EdgeToEdgeUtils", "\ud83d\uddfa\ufe0f FrgFlutterAlbaMap - Edge-to-edge \uc801\uc6a9")
                    (subContainer ?: v).setPadding(0, 0, 0, bottom)
                    FrgSubMainInsetsListener.logWithValue(
                        bottom,
                        "\ud328\ub529 \uc801\uc6a9: top=0, bottom=",
                        "EdgeToEdgeUtils",
                    )
                }
                // Both remaining map cases pad subContainer (or v) top and bottom, while the
                // Flutter map case above pads only the bottom.
                EdgeToEdgeUtils.FragmentType.TELLANIA_Z_MAP_FRAGMENT -> {
                    Log.d("EdgeToEdgeUtils", "\ud83d\uddfa\ufe0f AcmeZMapFragment - Edge-to-edge \uc801\uc6a9")
                    (subContainer ?: v).setPadding(0, top, 0, bottom)
                    Log.d("EdgeToEdgeUtils", "\ud328\ub529 \uc801\uc6a9: top=$top, bottom=$bottom")
                }
                EdgeToEdgeUtils.FragmentType.FRG_PEOPLE_MAP -> {
                    Log.d("EdgeToEdgeUtils", "\ud83d\udc65 FrgPeopleMap - Edge-to-edge \uc801\uc6a9")
                    (subContainer ?: v).setPadding(0, top, 0, bottom)
                    Log.d("EdgeToEdgeUtils", "\ud328\ub529 \uc801\uc6a9: top=$top, bottom=$bottom")
                }
                EdgeToEdgeUtils.FragmentType.UNKNOWN -> {
                    Log.d(
                        "EdgeToEdgeUtils",
                        "\u2753 ActMain \uae30\ud0c0 Fragment - \uae30\ubcf8 \ud328\ub529 \uc801\uc6a9",
                    )
                    // UNKNOWN is the only case here that applies left and right insets, and it
                    // always pads v itself, even when mainContainer or subContainer exists.
                    v.setPadding(left, top, right, bottom)
                }
            }
        } else {
            Log.d("EdgeToEdgeUtils", "\ud83d\udcf1 \uc77c\ubc18 Activity - \uae30\ubcf8 \ud328\ub529 \uc801\uc6a9")
            // A menuContainer anywhere under v selects the drawer path: the root stays at zero and
            // the insets go to the drawer's content instead.
            if (v.findViewById<View>(R.id.menuContainer) != null) {
                Log.d(
                    "EdgeToEdgeUtils",
                    "\ud83d\udcf1 DrawerLayout \uad6c\uc870 \uac10\uc9c0 - \ub8e8\ud2b8 \ud328\ub529 0 \uc720\uc9c0",
                )
                v.setPadding(0, 0, 0, 0)
                val drawerLayout: View? = v.findViewById(R.id.drawerLayout)
                // Nothing more is padded if drawerLayout is missing, not a ViewGroup, or
                // childless; otherwise child 0 is treated as the content and gets only the top
                // inset.
                if (drawerLayout is ViewGroup && drawerLayout.childCount > 0) {
                    val content = drawerLayout.getChildAt(0)
                    content.setPadding(0, top, 0, 0)
                    Log.d(
                        "EdgeToEdgeUtils",
                        "\uba54\uc778 \ucee8\ud150\uce20 \ud328\ub529 \uc801\uc6a9: top=$top, bottom=0",
                    )
                    if (content is ViewGroup) {
                        // footerView를 제외한 자식 뷰에 하단 인셋 적용
                        for (i in 0 until content.childCount) {
                            val child = content.getChildAt(i)
                            // A child with the footerView id is skipped because the footer already
                            // has the bottom inset; other children keep their own left, top and
                            // right padding.
                            if (child.id != R.id.footerView) {
                                child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, bottom)
                                Log.d(
                                    "EdgeToEdgeUtils",
                                    "\ucf58\ud150\uce20 \uc601\uc5ed bottom \ud328\ub529 \uc801\uc6a9: " +
                                        "${child.id}, bottom=$bottom",
                                )
                            }
                        }
                    }
                }
            } else {
                // footerView가 있으면 하단 인셋은 footerView가 처리
                val bottomPadding = if (footerView != null) 0 else bottom
                // For example, with top=63, bottom=126 and a footerView present, the root gets
                // (left, 63, right, 0) and the footer (0, 0, 0, 126); without a footer the root
                // gets (left, 63, right, 126).
                v.setPadding(left, top, right, bottomPadding)
                Log.d(
                    "EdgeToEdgeUtils",
                    MessageFormatter.build(top, bottomPadding, "\ud328\ub529 \uc801\uc6a9: top=", ", bottom=", " (footerView=")
                        .append(footerView != null).append(')').toString(),
                )
            }
        }
        Log.d(
            "EdgeToEdgeUtils",
            "\uc2e4\uc81c \uc801\uc6a9\ub41c \ud328\ub529: top=${v.paddingTop}, bottom=${v.paddingBottom}",
        )
        return insets
    }

    companion object {
        /** 두 값의 null 여부를 주어진 메시지로 검사하고 next.value()를 돌려준다. */
        @JvmStatic
        fun createDefaultApplier(insets: Holder, insetsMessage: String, next: Holder, resultMessage: String): Value {
            // Throws with the given message if insets or the result of next.value() is null;
            // next.value() runs only after the first check passes, and its non-null result is
            // returned.
            Intrinsics.checkNotNullExpressionValue(insets, insetsMessage)
            val value = next.value()
            Intrinsics.checkNotNullExpressionValue(value, resultMessage)
            return value
        }

        @JvmStatic
        fun bindPanels(
            l: Int,
            composer: ComposerImpl,
            applier: UiNode.Companion.IntSetter,
            nextComposer: ComposerImpl,
            positions: UiNode.Companion.NodeSetter,
        ) {
            // Updater.set on composer with l and applier runs before Updater.update on
            // nextComposer with positions.
            Updater.set(composer, l, applier)
            Updater.update(nextComposer, positions)
        }
    }
}
