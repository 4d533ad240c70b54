package app.compose.wrappers

import androidx.compose.runtime.*
import com.tellania.app.R

/**
 * Close icon with a fixed tint.
 */
object CloseIconHolder {
    @JvmField
    val closeIcon = q1.ComposableLambdaInstance(-1971649067, CloseIconContent, false)

    object CloseIconContent : Function2<androidx.compose.runtime.Composer, Int, Unit> {
        override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
            // Drawing is replaced by skipToGroupEnd() only when changed's low two bits equal 2 and skipping is true.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val painter = d3.b_2.a(R.drawable.system_close, 6, composer)
                // The tint is fixed and does not follow LocalAppColors.
                val tint = e2.p0_2.c(4280427042L)
                f1.d0_2.a(
                    painter,
                    "\ub2eb\uae30",
                    androidx.compose.foundation.layout.b_2.i(androidx.compose.ui.Modifier, 24f),
                    tint,
                    composer,
                    3512,
                    0
                )
            }
        }
    }
}
