/*
 * Renders one introduction page, with a Lottie animation taking the space above a centered title.
 * The page index chooses both the animation asset, through LottieAnimationFactory, and the title
 * from pageTitles. pageTitles therefore needs an entry for every page shown.
 */
package app.velvefen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import theme.LocalTheme
import design.theme.Typography as DesignTypography

@Composable
fun ServicePagerContent(
    page: Int,
    pageTitles: List<String>
) {
    val theme = LocalTheme.current

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ){
        // remember(page) keeps one factory per page. AndroidView calls the factory only when it
        // creates the view, and update does nothing, so each view gets its animation once.
        AndroidView(
            factory = remember(page) { LottieAnimationFactory(page) },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            update = {}
        )
        Text(
            text = pageTitles[page],
            style = DesignTypography.title,
            color = theme.textPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
        )
    }
}
