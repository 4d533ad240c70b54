/*
 * Renders a white rounded card with company details and, below it, a tappable "business info"
 * label. The details text is the loaded `companyInfo` value when both the data object and that
 * field are non-null. Otherwise it is a built-in list of lines joined with newlines. Tapping the
 * label does not open anything here: it passes a fixed URL string to `onBusinessInfoClick`, and
 * the caller decides what to do with it.
 */
package alarmsetting.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.CompanyInfoData
import unit.DimensionUtil

// Company details box; falls back to a built-in text when no company info is loaded.
@Composable
fun AnimatedVisibilityScope.CompanyInfoSection(
    companyInfo: CompanyInfoData?,
    onBusinessInfoClick: (String) -> Unit,
) {
    // Modifier order matters here. The first padding sits outside the background, which leaves an
    // 8dp transparent gap above the card. The second padding sits inside the white area and insets
    // the content by 16dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        // `joinToString` binds only to the fallback list. The loaded `companyInfo` text is shown
        // exactly as stored, with no joining.
        Text(
            text = companyInfo?.companyInfo ?: listOf(
                "대표이사: 홍길동",
                "주소: 부산시 해운대구 예시로 123 예시빌딩 1층",
                "사업자 등록번호: 000-00-00000",
                "통신판매업 신고번호: 0000-예시-0000호",
                "직업정보제공사업 신고번호: 예시청 제0000-00호",
                "유료직업소개업 등록번호: 제0000-0000000-00-0-00000호",
                "고객센터: 0000-0000",
            ).joinToString("\n"),
            style = TextStyle(
                color = Color(0xFF768091),
                fontSize = DimensionUtil.toSp(13),
                fontWeight = FontWeight.Normal,
                lineHeight = DimensionUtil.toSp(20),
            ),
        )
        Spacer(Modifier.height(16.dp))
        // The full-width `Box` gives `align(CenterStart)` a row to align against. The label
        // therefore sits at the start of the row.
        Box(Modifier.fillMaxWidth()) {
            // `clickable` wraps only the label's own bounds, so only the text itself is tappable,
            // not the whole row.
            Text(
                text = "사업자정보확인",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable { onBusinessInfoClick("https://biz-info.example") },
                style = TextStyle(
                    color = Color(0xFF1A1A1E),
                    fontSize = DimensionUtil.toSp(13),
                    fontWeight = FontWeight.Normal,
                    lineHeight = DimensionUtil.toSp(18),
                ),
            )
        }
    }
}
