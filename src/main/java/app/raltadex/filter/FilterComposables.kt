/*
 * Holds four static composable lambdas for lazy-list items, each a q1.ComposableLambdaInstance
 * wrapping one singleton content object under its own integer key. SectionTitleContent,
 * SectionDividerContent and SectionFooterContent all render SectionDivider(0, composer), so the
 * three draw the same thing, and each must be edited on its own to make them differ.
 * SectionSpacerContent instead emits e2_2.a with a 40f value applied to the base modifier.
 */
package app.raltadex.filter

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer
import j0.e2_2

// Filter UI 컴포넌트
object FilterComposables {
    @JvmField
    val SectionTitleLambda = q1.ComposableLambdaInstance(-1154665147, SectionTitleContent, false)

    /**
     * 섹션 구분선
     */
    @JvmField
    val SectionDividerLambda = q1.ComposableLambdaInstance(916824707, SectionDividerContent, false)

    @JvmField
    val SectionFooterLambda = q1.ComposableLambdaInstance(-1306652735, SectionFooterContent, false)

    /**
     * Section Spacer
     */
    @JvmField
    val SectionSpacerLambda = q1.ComposableLambdaInstance(764837119, SectionSpacerContent, false)

    object SectionTitleContent : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
        override fun invoke(p1: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
            // Each content object skips its body when the change bits are 16 and the composer is
            // skipping, so an unchanged item re-emits nothing.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SectionDivider(0, composer)
            }
        }
    }

    object SectionDividerContent : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
        override fun invoke(p1: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SectionDivider(0, composer)
            }
        }
    }

    object SectionFooterContent : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
        override fun invoke(p1: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SectionDivider(0, composer)
            }
        }
    }

    object SectionSpacerContent : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
        override fun invoke(p1: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The 40f is passed through b_2.d onto x1.i_2.a_2.a, and that modifier is the only
                // thing handed to e2_2.a.
                val spacerHeight = 40f
                e2_2.a(composer, androidx.compose.foundation.layout.b_2.d(x1.i_2.a_2.a, spacerHeight))
            }
        }
    }
}
