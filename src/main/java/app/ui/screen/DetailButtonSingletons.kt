/*
 * Holds one shared composable lambda. It draws the right-arrow drawable as a tinted icon, with 16
 * dp padding on every side and a Korean content description for accessibility. Because it lives in
 * an object, every caller uses this one lambda instance.
 */
package app.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tellania.app.R

internal object DetailButtonSingletons {

    val detailButtonLambda: @Composable () -> Unit = {

        val painter = painterResource(
            R.drawable.system_arrow_right2
        )

        val tint = Color(0xFF768091)

        Icon(
            painter = painter,
            contentDescription = "상세보기",
            modifier = Modifier.padding(16.dp),
            tint = tint
        )
    }
}
