/*
 * Holds one composable lambda that draws a 24dp dark-gray close icon with a content description,
 * so every caller can pass the same shared instance as button content.
 */
package app.velvefen

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.tellania.app.R

import androidx.compose.material3.Icon

object CloseButtonContent {
    val closeButtonLambda = @Composable {
        Icon(
            painterResource(R.drawable.system_close),
            "닫기",
            Modifier.size(24.dp),
            Color(0xFF222222)
        )
    }
}
