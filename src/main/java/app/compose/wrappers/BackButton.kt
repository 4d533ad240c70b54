/*
 * Draws a full-width 56dp bar in the theme's background colour, with a 24dp left-arrow icon at its
 * start edge. Tapping the icon runs onClick through debouncedClick, with debounceMs as the window
 * (300 ms by default).
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tellania.app.R
import app.state.debouncedClick
import app.ui.compose2.LocalAppColors
import theme.Dimens

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    debounceMs: Long = 300L
) {
    val safeOnClick = debouncedClick(debounceMs, onClick)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(LocalAppColors.current.background, RectangleShape)
            .padding(horizontal = Dimens.screenHorizontalPadding)
    ) {
        // Only the 24dp icon carries the click, so taps elsewhere on the bar do nothing. The
        // content description is the Korean for "go back".
        Icon(
            painter = painterResource(R.drawable.system_arrow_left),
            contentDescription = "뒤로가기",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(24.dp)
                .clickable { safeOnClick() }
        )
    }
}
