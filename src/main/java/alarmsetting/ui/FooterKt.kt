/*
 * Draws a collapsible company footer in Compose. drawFooter owns the expanded flag and hands it,
 * with a toggle lambda, to FooterContent. FooterContent reads company info from stored JSON once,
 * shows the company name with an arrow, animates a details section in and out, and lays out three
 * fixed rows of links through FooterLinks. Every link tap passes the link's visible label up
 * through onLinkClick to the caller's onItemClick, so the caller must map labels to destinations.
 */
@file:JvmName("FooterKt")

package alarmsetting.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.CompanyInfoData
import app.ui.compose2.AppTheme
import unit.DimensionUtil
import app.util.PrefsUtil
import com.google.gson.Gson

/**
 * Draws one row of tappable labels; items are placed left to right in list order, and an empty
 * list draws an empty row.
 */
@Composable
fun FooterLinks(
    items: List<FooterLinkItem>,
    onLinkClick: (String) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        items.forEachIndexed { index, item ->
            if (index > 0) {
                Spacer(modifier = Modifier.width(6.dp))
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(12.dp)
                        .background(Color(0xFFD5D8DC))
                )
                Spacer(modifier = Modifier.width(6.dp))
            }

            // Bold items get both a darker colour and SemiBold weight; other items use a lighter
            // grey at normal weight.
            Text(
                text = item.text,
                style = TextStyle(
                    color = if (item.isBold) Color(0xFF575F6C) else Color(0xFF768091),
                    fontSize = DimensionUtil.toSp(14),
                    fontWeight = if (item.isBold) FontWeight.SemiBold else FontWeight.Normal,
                    lineHeight = DimensionUtil.toSp(20)
                ),
                modifier = Modifier.clickable {
                    // The label text itself is the click key, so renaming a label changes what the
                    // caller receives.
                    onLinkClick(item.text)
                }
            )
        }
    }
}

@Composable
fun FooterContent(
    expanded: Boolean,
    onToggle: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    // With no keys, remember parses only on first composition; later changes to the stored entry
    // are not seen until the footer leaves composition and returns. Any exception during parsing
    // yields null instead of crashing.
    val companyInfo = remember {
        try {
            val json = PrefsUtil.getPreferences().getString("COMPANY_INFO", "") ?: ""
            Gson().fromJson(json, CompanyInfoData::class.java)
        } catch (_: Exception) {
            null
        }
    }
    // The fallback name is shown when parsing failed or the parsed data has no company name.
    val companyName = companyInfo?.companyName ?: "© Example Corp"

    AppTheme {
        // Background is applied before the paddings, so the grey fill also covers the 32dp top,
        // 56dp bottom and 16dp side insets.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF6F7F8))
                .padding(top = 32.dp, bottom = 56.dp)
                .padding(horizontal = 16.dp)
        ) {
            // Top section
            Row(
                modifier = Modifier
                    .clickable { onToggle() }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = companyName,
                    style = TextStyle(
                        color = Color(0xFF3E434B),
                        fontSize = DimensionUtil.toSp(14),
                        fontWeight = FontWeight.Normal,
                        lineHeight = DimensionUtil.toSp(20)
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The arrow and its spoken description both follow expanded, so the icon always
                // shows the action the next tap will take.
                Icon(
                    imageVector = if (expanded) Icons.Filled.KeyboardArrowUp
                    else Icons.Filled.KeyboardArrowDown,
                    contentDescription = if (expanded) "접기" else "펼치기",
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFF3E434B)
                )
            }

            // Company details, shown while expanded
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // companyInfo may be null here, so this section has to cope with missing data.
                CompanyInfoSection(companyInfo, onLinkClick)
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Link rows
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The link rows are fixed; only the privacy policy entry is bold, marking it as
                // the emphasized link.
                FooterLinks(
                    items = listOf(
                        FooterLinkItem("알바몬 제트 이용약관", false),
                        FooterLinkItem("보스몬 이용약관", false)
                    ),
                    onLinkClick = onLinkClick
                )
                FooterLinks(
                    items = listOf(
                        FooterLinkItem("위치기반서비스 이용약관", false),
                        FooterLinkItem("개인정보처리방침", true)
                    ),
                    onLinkClick = onLinkClick
                )
                FooterLinks(
                    items = listOf(
                        FooterLinkItem("회원약관", false),
                        FooterLinkItem("고객센터", false),
                        FooterLinkItem("PC버전", false)
                    ),
                    onLinkClick = onLinkClick
                )
            }
        }
    }
}

@Composable
fun drawFooter(
    onItemClick: (String) -> Unit
) {
    // Plain remember keeps the flag only while this call stays composed; it starts collapsed again
    // after leaving composition or after activity recreation.
    var expanded by remember { mutableStateOf(false) }
    FooterContent(
        expanded = expanded,
        onToggle = { expanded = !expanded },
        onLinkClick = onItemClick
    )
}
