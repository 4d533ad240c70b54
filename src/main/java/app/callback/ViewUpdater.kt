/*
 * Callback whose type, set at construction, selects one of three branches. Type 0 stores new text
 * in a text node's substitution state: it creates the state and its AdRenderer on first use, or
 * otherwise updates the renderer and resets its cached layout, and then requests semantics,
 * measure and draw updates. Type 1 opens a chat room or shows an error toast, depending on a group
 * lookup result. Any other type reloads a fragment's web view when a favourites refresh applies to
 * it. Only type 0 returns a Boolean, and it is always true.
 */
package app.callback

import android.content.Context
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import app.auth.model.ChatGroupIdData
import app.home.SubMainWebFragment
import app.navigation2.Navigator
import app.search2.FavRefresh
import app.text.style.ChartPoint
import app.ui.base.BaseWebActivity
import app.ui.capture.ToastUtil
import com.tellania.app.R
import uinode.DrawInvalidation
import uinode.NodeLookup

/**
 * 뷰 업데이트 핸들러
 * 텍스트 치환, 채팅방 이동, 웹뷰 새로고침 등을 담당
 */
class ViewUpdater(val target: Any, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(parameter: Any?): Any {
        return when (type) {
            0 -> {
                val node = target as TextAnnotatedStringNode
                val annotatedString = parameter as ChartPoint
                val paragraphState = node.D0
                // With no state yet, a new TextSubstitutionValue and AdRenderer are built from the
                // node's current fields and stored in D0, without any comparison.
                if (paragraphState == null) {
                    val newParagraphState = TextAnnotatedStringNode.TextSubstitutionValue(
                        node.n0,
                        annotatedString
                    )
                    val newParagraph = AdRenderer(
                        annotatedString,
                        node.o0,
                        node.p0,
                        node.r0_3,
                        node.s0,
                        node.t0,
                        node.u0,
                        d10.i0_2.Z
                    )
                    // The renderer takes its density from U1() before it is attached to the state.
                    newParagraph.updateDensity(node.U1().density)
                    newParagraphState.d = newParagraph
                    node.D0 = newParagraphState
                } else if (annotatedString != paragraphState.b) {
                    paragraphState.b = annotatedString
                    val paragraph = paragraphState.d
                    if (paragraph != null) {
                        val style = node.o0
                        val fontFamilyResolver = node.p0
                        val overflow = node.r0_3
                        val softWrap = node.s0
                        val maxLines = node.t0
                        val minLines = node.u0
                        val placeholders = d10.i0_2.Z
                        paragraph.text = annotatedString
                        // The comparison must run before the renderer's style is overwritten,
                        // because style.c is given the previous style.
                        val sameLayout = style.c(paragraph.style)
                        paragraph.style = style
                        // 레이아웃에 영향을 주는 스타일이 바뀌면 캐시를 비움
                        if (!sameLayout) {
                            // changeFlags is shifted here and again below, so 1 becomes 4 and then
                            // 18; when style.c returns true, 1 goes straight to 6.
                            paragraph.changeFlags = paragraph.changeFlags shl 2
                            paragraph.paragraphIntrinsics = null
                            paragraph.layoutResult = null
                            paragraph.cachedHeight = -1
                            paragraph.cachedHeightInputWidth = -1
                        }
                        paragraph.fontFamilyResolver = fontFamilyResolver
                        paragraph.overflow = overflow
                        paragraph.softWrap = softWrap
                        paragraph.maxLines = maxLines
                        paragraph.minLines = minLines
                        paragraph.placeholders = placeholders
                        // paragraphIntrinsics, layoutResult and both height fields are reset on
                        // every text change, whether or not the style changed.
                        paragraph.changeFlags = (paragraph.changeFlags shl 2) or 2L
                        paragraph.paragraphIntrinsics = null
                        paragraph.layoutResult = null
                        paragraph.cachedHeight = -1
                        paragraph.cachedHeightInputWidth = -1
                    }
                }
                // These requests run on all three paths, which is why the branch always returns
                // true.
                NodeLookup.layoutNodeOf(node).refreshSemantics()
                NodeLookup.layoutNodeOf(node).requestRemeasure()
                DrawInvalidation.invalidate(node)
                true
            }
            1 -> {
                val context = target as Context
                val parameter1 = parameter as ChatGroupIdData
                (context as BaseWebActivity).viewModel.setHeaderVisible(true)
                if (parameter1.resultCode == 1) {
                    // A null groupId is passed as an empty string.
                    Navigator.openChatRoom(context, parameter1.groupId ?: "")
                } else {
                    // An empty server message falls back to the error_502 string.
                    val errorMessage = if (parameter1.message.isNotEmpty()) parameter1.message else context.getString(R.string.error_502)
                    ToastUtil.showToast(context, errorMessage, "text", errorMessage)
                }
                Unit
            }
            else -> {
                val fvrRefresh = target as SubMainWebFragment
                val refreshTrigger = parameter as FavRefresh
                // menuNo 0 reloads every fragment that receives it; any other number reloads only
                // a fragment whose menuCode matches it, so menuNo 3 reloads a fragment with
                // menuCode 3 only, and nothing happens when no web view is found.
                if (refreshTrigger.menuNo == 0) {
                    fvrRefresh.findWebView()?.reload()
                } else if (fvrRefresh.subMainViewModel.menuCode == refreshTrigger.menuNo) {
                    fvrRefresh.findWebView()?.reload()
                }
                Unit
            }
        }
    }
}
