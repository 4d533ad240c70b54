/*
 * Builds the sign-up terms agreement screen in Jetpack Compose. TermsScreen reads five agreement
 * flags from JoinViewModel and passes them to TermsContent, which works out the agree-all state
 * and whether the start button is enabled, then lays out a title bar, TermsLayout and StartButton.
 * Every checkbox change goes back up as one call to the view model's onAgreementChange, carrying
 * an AgreementType and the new value. The composables here hold no agreement state of their own.
 * Detail arrows and the start button call the navigation lambdas given to TermsScreen.
 */
@file:JvmName("TermsAgreementScreenKt")

package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callback2.AgreementType
import app.callback2.JoinViewModel
import app.ui.button.BottomButton
import androidx.compose.runtime.currentComposer
import app.compose.wrappers.titleBar
import app.ads.ui.Checkbox
import theme.LocalTheme
import design.theme.ThemeSpacing

/**
 * Draws the agree-all row on a light grey rounded card. Tapping anywhere on the row calls
 * onCheckedChange with the inverse of checked, so checked=false sends true. Nothing is stored
 * here, so the box only changes when the caller passes a new checked value.
 */
@Composable
fun AgreeAllItem(checked: Boolean, onCheckedChange: Function1<Boolean, Unit>) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(Color(0xFFF6F7F8), RoundedCornerShape(16.dp))
            .clickable { onCheckedChange(!checked) }
            .padding(ThemeSpacing.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox gets the same callback as the row, so both the row tap and the checkbox
        // report through onCheckedChange.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            checkedColor = LocalTheme.current.primary,
            uncheckedColor = Color(0xFFD5D8DC)
        )
        Text(
            text = "모두 동의합니다.",
            color = LocalTheme.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
        )
    }
}

@Composable
fun StartButton(onClick: Function0<Unit>, modifier: Modifier = Modifier, enabled: Boolean) {
    // The caller's modifier comes first and full width plus theme padding are added after it, so
    // any padding from the caller sits outside the theme padding.
    Box(modifier = modifier.fillMaxWidth().padding(ThemeSpacing.contentPadding)) {
        BottomButton(
            text = "워크온 시작하기",
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled
        )
    }
}

/**
 * A stateless list with the agree-all row first and five terms rows below it. Each row takes a
 * checked flag and a change callback from the caller, and three rows also take a callback for
 * their detail arrow.
 */
@Composable
fun TermsLayout(
    modifier: Modifier = Modifier,
    allChecked: Boolean,
    isPrivacyAgreed: Boolean,
    isMarketingAgreed: Boolean,
    isAdultAgreed: Boolean,
    isSmsAgreed: Boolean,
    isEmailAgreed: Boolean,
    onAllChange: Function1<Boolean, Unit>,
    onPrivacyChange: Function1<Boolean, Unit>,
    onMarketingChange: Function1<Boolean, Unit>,
    onAdultChange: Function1<Boolean, Unit>,
    onSmsChange: Function1<Boolean, Unit>,
    onEmailChange: Function1<Boolean, Unit>,
    onPrivacyTermsClick: Function0<Unit>,
    onJetTermsClick: Function0<Unit>,
    onPersonalInfoClick: Function0<Unit>
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(ThemeSpacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        AgreeAllItem(
            checked = allChecked,
            onCheckedChange = onAllChange
        )
        // The extra start padding indents the five single items under the agree-all card.
        Column(modifier = Modifier.fillMaxWidth().padding(start = ThemeSpacing.contentPadding, end = 4.dp)) {
            TermsItem(
                text = "(필수) 만 15세 이상입니다.",
                checked = isPrivacyAgreed,
                onCheckedChange = onPrivacyChange,
                required = true,
                hasDetail = false,
                onDetailClick = null
            )
            // This is a required row with a detail arrow. Its arrow calls onPrivacyTermsClick,
            // which TermsContent fills with onServiceTermsClick.
            TermsItem(
                text = "(필수) 서비스 이용약관 동의",
                checked = isMarketingAgreed,
                onCheckedChange = onMarketingChange,
                required = true,
                hasDetail = true,
                onDetailClick = onPrivacyTermsClick
            )
            // An optional row with no detail arrow, so its text is drawn in the secondary text
            // colour.
            TermsItem(
                text = "(선택) 광고성 정보 이메일/SMS/푸시 수신동의",
                checked = isAdultAgreed,
                onCheckedChange = onAdultChange,
                required = false,
                hasDetail = false,
                onDetailClick = null
            )
            TermsItem(
                text = "(선택) 워크온 제트 이용약관 동의",
                checked = isSmsAgreed,
                onCheckedChange = onSmsChange,
                required = false,
                hasDetail = true,
                onDetailClick = onJetTermsClick
            )
            TermsItem(
                text = "(선택) 개인정보 수집 및 이용 동의 - 알바추천 · 혜택",
                checked = isEmailAgreed,
                onCheckedChange = onEmailChange,
                required = false,
                hasDetail = true,
                onDetailClick = onPersonalInfoClick
            )
        }
    }
}

/**
 * Entry point that unwraps the view model's five flags and passes its onAgreementChange down as
 * the single change handler.
 */
@Composable
fun TermsScreen(
    viewModel: JoinViewModel,
    onAgreementComplete: Function0<Unit>,
    onCloseClick: Function0<Unit>,
    onServiceTermsClick: Function0<Unit>,
    onJetTermsClick: Function0<Unit>,
    onPersonalInfoClick: Function0<Unit>
) {
    val isPrivacyAgreed = viewModel.isPrivacyAgreed.value
    val isMarketingAgreed = viewModel.isMarketingAgreed.value
    val isAdultAgreed = viewModel.isAdultAgreed.value
    val isSmsAgreed = viewModel.isSmsAgreed.value
    val isEmailAgreed = viewModel.isEmailAgreed.value
    // The flags are renamed here and renamed back in TermsContent. Traced end to end, row 1 shows
    // viewModel.isPrivacyAgreed and reports ADULT, row 2 shows isMarketingAgreed and reports
    // SERVICE, row 3 shows isAdultAgreed and reports MARKETING, row 4 shows isSmsAgreed and
    // reports JET, and row 5 shows isEmailAgreed and reports PERSONAL.
    TermsContent(
        isAdultAgreed = isPrivacyAgreed,
        isServiceAgreed = isMarketingAgreed,
        isMarketingAgreed = isAdultAgreed,
        isJetAgreed = isSmsAgreed,
        isPersonalAgreed = isEmailAgreed,
        onAgreementChange = viewModel::onAgreementChange,
        onAgreementComplete = onAgreementComplete,
        onCloseClick = onCloseClick,
        onServiceTermsClick = onServiceTermsClick,
        onJetTermsClick = onJetTermsClick,
        onPersonalInfoClick = onPersonalInfoClick
    )
}

@Composable
fun TermsContent(
    isAdultAgreed: Boolean,
    isServiceAgreed: Boolean,
    isMarketingAgreed: Boolean,
    isJetAgreed: Boolean,
    isPersonalAgreed: Boolean,
    onAgreementChange: Function2<AgreementType, Boolean, Unit>,
    onAgreementComplete: Function0<Unit>,
    onCloseClick: Function0<Unit>,
    onServiceTermsClick: Function0<Unit>,
    onJetTermsClick: Function0<Unit>,
    onPersonalInfoClick: Function0<Unit>
) {
    // The parameters are plain Booleans, not State, so derivedStateOf cannot see them change on
    // its own. The remember keys rebuild it whenever any input differs. For example, four true and
    // one false gives false, and flipping that last one to true rebuilds it and gives true.
    val allChecked by remember(isAdultAgreed, isServiceAgreed, isMarketingAgreed, isJetAgreed, isPersonalAgreed) {
        derivedStateOf { isAdultAgreed && isServiceAgreed && isMarketingAgreed && isJetAgreed && isPersonalAgreed }
    }
    // The start button only depends on the two required agreements.
    val requiredAgreed by remember(isAdultAgreed, isServiceAgreed) {
        // These two flags are the view model's isPrivacyAgreed and isMarketingAgreed. The optional
        // flags play no part, so true, true, false, false, false still enables the button.
        derivedStateOf { isAdultAgreed && isServiceAgreed }
    }
    Column(
        modifier = Modifier.fillMaxWidth().navigationBarsPadding().background(Color.White, RectangleShape)
    ) {
        // titleBar is in lowered form: it takes the composer itself.
        titleBar("약관을 확인해 주세요", onCloseClick, currentComposer, 0)
        TermsLayout(
            allChecked = allChecked,
            isPrivacyAgreed = isAdultAgreed,
            isMarketingAgreed = isServiceAgreed,
            isAdultAgreed = isMarketingAgreed,
            isSmsAgreed = isJetAgreed,
            isEmailAgreed = isPersonalAgreed,
            onAllChange = { onAgreementChange(AgreementType.ALL, it) },
            onPrivacyChange = { onAgreementChange(AgreementType.ADULT, it) },
            onMarketingChange = { onAgreementChange(AgreementType.SERVICE, it) },
            onAdultChange = { onAgreementChange(AgreementType.MARKETING, it) },
            onSmsChange = { onAgreementChange(AgreementType.JET, it) },
            onEmailChange = { onAgreementChange(AgreementType.PERSONAL, it) },
            onPrivacyTermsClick = onServiceTermsClick,
            onJetTermsClick = onJetTermsClick,
            onPersonalInfoClick = onPersonalInfoClick
        )
        // Tapping calls onAgreementComplete directly, and no check beyond the enabled flag happens
        // here.
        StartButton(
            onClick = onAgreementComplete,
            enabled = requiredAgreed
        )
    }
}

/**
 * One terms row. The whole row is clickable and toggles checked, and the text colour marks the row
 * as required or optional.
 */
@Composable
fun TermsItem(
    text: String,
    checked: Boolean,
    onCheckedChange: Function1<Boolean, Unit>,
    required: Boolean,
    hasDetail: Boolean = false,
    onDetailClick: Function0<Unit>? = null
) {
    // defaultMinSize keeps the tap target at least 48dp tall even when the text is short.
    Row(
        modifier = Modifier.fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .clickable { onCheckedChange(!checked) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the checkbox and text all the leftover width, which pushes the arrow to
        // the end of the row.
        Row(
            modifier = Modifier.weight(1.0f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                checkedColor = LocalTheme.current.primary,
                uncheckedColor = Color(0xFFC2C6CD)
            )
            Text(
                text = text,
                color = if (required) LocalTheme.current.textPrimary else LocalTheme.current.textSecondary,
                fontSize = 14.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            )
        }
        // The arrow needs both hasDetail set to true and a non-null onDetailClick; if either is
        // missing, no arrow is shown. The null check also smart-casts onDetailClick, so it can be
        // passed as a non-null onClick.
        if (hasDetail && onDetailClick != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // Opens the full text of the terms
            IconButton(
                onClick = onDetailClick,
                modifier = Modifier.size(16.dp)
            ) {
                // A null contentDescription leaves the arrow without a spoken label.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null
                )
            }
        }
    }
}
