/*
 * Shows a scrollable list of work-preference cards fetched once from the API and lets the user
 * pick one. BelriNexScreen collects three state holders from WorkPreferenceViewModel: keywordList
 * for the cards, workState for the picked id, and initData as the loading flag. On first
 * composition it tracks a page view, raises initData, and fetches preferences on the io scheduler,
 * delivering them to setKeywordList on the main thread. BelriNexContent turns each
 * WorkPreferenceItem into a BelriNex, highlights the card whose id equals workState, and covers
 * everything with a spinner while loading. Tapping a card writes its id into mutableWorkState,
 * which flows back through workState and recomposes the highlight.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import analytics.GaPageView
import app.belrinex.WorkPreferenceViewModel
import app.ui.compose.PrimaryButton
import app.ui.compose.nonScaledSp
import app.ui.compose2.AppTheme
import app.ui.compose2.colors
import design.theme.Radius
import design.theme.Spacing
import design.theme.Typography
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import model.BelriNex
import model.WorkPreferenceItem

@Composable
fun BelriNexScreen(
    viewModel: WorkPreferenceViewModel,
    onBack: (() -> Unit)?
) {
    // Each collectAsState recomposes the screen when its holder changes; initData is compared with
    // true below, so a null value counts as not loading.
    val items by viewModel.keywordList.collectAsState()
    val title by viewModel.workState.collectAsState()
    val enabled by viewModel.initData.collectAsState()
    // The Unit key runs this block once each time the screen enters composition, not on
    // recomposition, so re-entering the screen tracks and fetches again.
    LaunchedEffect(Unit) {
        GaPageView.jobTypePreference.track()
        // The flag is raised before subscribing so the overlay appears at once, and doFinally
        // lowers it after success, error or disposal.
        viewModel.initData.value = true
        // The subscription is handed to the view model through addDisposable; an error is only
        // printed, so keywordList keeps whatever it held before.
        viewModel.addDisposable(
            viewModel.apiManager.apiAmBffDisplayService
                .getWorkPreferences()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewModel.initData.value = false }
                .subscribe({ viewModel.setKeywordList(it) }, { it.printStackTrace() })
        )
    }


    // enabled == true maps a null initData to false, so the overlay shows only while the flag is
    // exactly true.
    BelriNexContent(
        list = items,
        title = title,
        // A card picks the work type; the keyword step asks for its keywords (InterestKeywordSubmitEffect).
        onSelect = { viewModel.mutableWorkState.value = it.id },
        onBack = onBack,
        enabled = enabled == true

    )
}

@Composable
internal fun BelriNexContent(
    list: List<WorkPreferenceItem>,
    title: String?,
    onSelect: (BelriNex) -> Unit,
    onBack: (() -> Unit)?,
    enabled: Boolean,
) {
    // remember(list) rebuilds the cards only when a different list instance arrives. A missing
    // type, emoji or title becomes "", while subtitle stays nullable. Two items with the same
    // type, including two with no type, share an id and highlight together.
    val items = remember(list) {
        list.map {
            BelriNex(
                id = it.type ?: "",
                icon = it.emoji ?: "",
                title = it.title ?: "",
                description = it.subtitle
            )
        }
    }

    // title holds the picked id, so it is non-null as soon as any card has been picked, even one
    // whose id is "".
    val canGoNext = title != null

    // Children of this Box are drawn in order: the content column, then the bottom-aligned button,
    // then the loading overlay. The overlay is last so it sits above the button as well as the
    // cards.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding() // 버튼이 바텀에 있으므로 하단 inset도 챙김
    ) {
        // The inner column's weight(1f) gives the scroll area all height left in this column, so
        // scrolling happens inside it.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // ▲ 스크롤 영역
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.medium.dp)
            ) {
                // ▲ 상단 헤더 (타이틀 + 서브타이틀)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.xlarge.dp),
                    verticalArrangement = Arrangement.spacedBy(Spacing.xSmall.dp)
                ) {
                    Text(
                        text = "\uc5b4\ub5a4 \uc54c\ubc14\ub97c \uc120\ud638\ud558\uc138\uc694?",
                        color = AppTheme.colors.textPrimary,
                        style = Typography.title,
                    )
                    Text(
                        text = "\uc2a4\ud0c0\uc77c\uc5d0 \ub9de\ub294 \uc54c\ubc14, \ubc14\ub85c \ucd94\ucc9c\ud574 \ub4dc\ub824\uc694!",
                        color = AppTheme.colors.textSecondary,
                        style = Typography.subtitle,
                    )
                }

                // ▲ 리스트
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.xlarge.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Here enabled means selected: it is true for the card whose id equals title.
                    // For example, with workState "A" only the card with id "A" gets the
                    // highlight.
                    items.forEach { pref ->

                        BelriNexItem(
                            item = pref,
                            enabled = title == pref.id,
                            onClick = { onSelect(pref) }
                        )
                    }
                }
                // 하단 버튼에 가려지지 않도록 살짝 여백
                Spacer(Modifier.height(100.dp))
            }
        }

        // ▼ 하단 고정 CTA(다음)
        PrimaryButton(
            "\ub2e4\uc74c",
            onBack,
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = Spacing.medium.dp)
                .padding(bottom = Spacing.medium.dp),
            canGoNext
        )

        // 로딩 중에는 터치를 막고 인디케이터 표시
        if (enabled) {
            // The empty clickable consumes taps on the transparent layer, so while loading, the
            // cards and the button underneath receive no clicks.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, RectangleShape)
                    .clickable(enabled = true) { }
            ) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * Draws one card. Selection switches the background and adds a border. Because clickable comes
 * before padding, the padded area also responds to taps.
 */
@Composable
fun BelriNexItem(
    item: BelriNex,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (enabled) Color(0xFFFBF4EF) else Color(0xFFF6F7F8),
                RoundedCornerShape(Radius.medium.dp)
            )
            .then(
                if (enabled) Modifier.border(1.dp, Color(0xFFF58C4B), RoundedCornerShape(Radius.medium.dp))
                else Modifier
            )
            .clickable { onClick() }
            .padding(Spacing.large.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.medium.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.icon,
                fontSize = 20.nonScaledSp,
            )
            // weight(1f) lets the text column take the width left after the icon and the row
            // spacing.
            Column(
                modifier = Modifier.weight(1f, fill = true),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(
                    text = item.title,
                    style = Typography.body,
                )
                // A null or empty description adds no Text, and spacedBy only spaces between
                // children, so the title then stands alone with no gap below it.
                item.description?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = it,
                            color = AppTheme.colors.textSecondary,
                            style = Typography.caption,
                        )
                    }
                }
            }
        }
    }
}
