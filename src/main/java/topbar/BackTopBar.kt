/*
 * Keeps no state: one 24dp arrow, tinted with LocalTheme's textPrimary, sits at the box's start
 * and calls onBackClick on every tap.
 */
package topbar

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tellania.app.R
import theme.LocalTheme

/** A 56dp top bar with only a back icon at the start. */
@Composable
fun BackTopBar(onBackClick: () -> Unit) {
    // The 16dp side padding sets the arrow in from the edge.
    Box(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
        // clickable comes after size, so only the 24dp icon takes taps, not the whole bar; the
        // Korean string is its accessibility description.
        Icon(
            painter = painterResource(R.drawable.system_arrow_left),
            contentDescription = "뒤로가기",
            tint = LocalTheme.current.textPrimary,
            modifier = Modifier.align(Alignment.CenterStart).size(24.dp).clickable { onBackClick() }
        )
    }
}
