/*
 * Holds one composable lambda that draws a 16dp gray right-arrow icon with a content description;
 * because it is an object property, every caller reuses the same lambda.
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

object TermsButtonContent {
    val termsButtonLambda = @Composable {
        Icon(
            painterResource(R.drawable.system_arrow_right2),
            "약관 보기",
            Modifier.size(16.dp),
            Color(0xFF768091)
        )
    }
}
