/*
 * Shows a four-page onboarding dialog: each pager page shows one guide string, with a close bar
 * above and a primary button and page indicator below. While the current page is below 3, the
 * button scrolls one page forward. On the last page it calls onDismissRequest, and an isStarting
 * flag stops repeated taps from calling it again. A LaunchedEffect clears that flag whenever the
 * page changes. The close bar, the back press and taps outside the dialog also call
 * onDismissRequest, and the close bar's taps pass through a 300 ms debounce.
 */
package app.velvefen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ads.ui.animatedIndicators
import app.state.debouncedClick
import app.ui.compose.PrimaryButton
import kotlinx.coroutines.launch
import theme.Dimens
import theme.dialogCornerRadius

/**
 * 서비스 소개 가이드를 4개의 페이지(Pager)로 보여주는 온보딩 다이얼로그입니다.
 *
 * 마지막 페이지 전까지는 "다음" 버튼으로 다음 페이지로 넘어가고,
 * 마지막 페이지에서는 "바로 시작하기" 버튼으로 다이얼로그를 닫습니다.
 *
 * @param onDismissRequest 다이얼로그를 닫을 때 호출되는 콜백
 */
@Composable
fun OnboardingGuideDialog(onDismissRequest: () -> Unit) {
    // 온보딩 페이지별 안내 문구
    val strings = listOf(
        "나에게 딱 맞는 알바를\n보여줘요",
        "홈에서 맞춤 공고를\n바로 확인해요",
        "나만의 알바 매칭 필터를\n만들어요",
        "이력서는 꼭 필요한\n정보만 입력해요",
    )

    // 온보딩 가이드 페이저 상태 (페이지는 4개)
    val pagerState = rememberPagerState(pageCount = { 4 })
    // A scope tied to the composition, so the button's click handler can launch the suspending
    // page scroll.
    val scope = rememberCoroutineScope()

    // 뒤로 가기나 외부 클릭으로 닫기 요청 시 호출되는 핸들러
    val handleDismiss = remember(onDismissRequest, pagerState) { { onDismissRequest() } }

    // usePlatformDefaultWidth is off, so the fixed 360 dp width of the inner Box sets the size
    // instead of the platform dialog width.
    Dialog(
        onDismissRequest = handleDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        Box(
            modifier = Modifier
                .width(360.dp)
                .padding(horizontal = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            // "바로 시작하기" 처리가 진행 중인지 여부
            var isStarting by remember { mutableStateOf(false) }

            // snapshotFlow emits the current page at once and again on every change, and each
            // emission resets isStarting, so coming back to the last page lets the start button
            // work again.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect { isStarting = false }
            }

            // 온보딩 다이얼로그 메인 컨테이너
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dialogCornerRadius))
                    .background(Color.White)
            ) {
                CloseButtonBar(onClick = remember(pagerState, onDismissRequest) { { onDismissRequest() } })

                // 안내 문구를 페이저 형태로 배치
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
                    Text(text = strings[page])
                }

                // The label follows the page, so only page 3 shows the start text and every
                // earlier page shows the next text.
                PrimaryButton(
                    if (pagerState.currentPage < 3) "다음" else "바로 시작하기",
                    remember(pagerState, scope, onDismissRequest) {
                        {
                            // Pages run from 0 to 3, so page 3 is the last. For example, a tap on
                            // page 1 scrolls to page 2.
                            if (pagerState.currentPage < 3) {
                                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                            } else if (!isStarting) {
                                // The flag is set before the callback, so a second tap on the last
                                // page does nothing while isStarting stays true.
                                isStarting = true
                                onDismissRequest()
                            }
                        }
                    },
                    Modifier.padding(horizontal = 24.dp)
                )

                // 현재 페이지 위치 인디케이터
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Gets the page count 4 and the current page index, so it recomposes as the
                    // pager moves.
                    animatedIndicators(4, pagerState.currentPage)
                }
            }
        }
    }
}

/**
 * 다이얼로그 상단의 닫기 버튼 영역입니다.
 *
 * @param onClick 300ms 디바운스 처리가 적용되는 클릭 콜백
 */
@Composable
fun CloseButtonBar(onClick: () -> Unit) {
    // The wrapped handler from debouncedClick, not onClick itself, is what the icon button
    // receives.
    val debouncedClick = debouncedClick(300L, onClick)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(Color.White)
            .padding(horizontal = Dimens.horizontalPadding),
        contentAlignment = Alignment.CenterEnd
    ) {
        IconButton(onClick = debouncedClick, modifier = Modifier.size(24.dp)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
