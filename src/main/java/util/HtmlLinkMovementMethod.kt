/*
 * lazy's default mode is synchronized, so concurrent first reads still share one instance.
 */
package util

import android.text.method.LinkMovementMethod

/** The link movement method of HTML texts, made once on first use. */
class HtmlLinkMovementMethod : LinkMovementMethod() {
    companion object {
        val lazyInstance: Lazy<HtmlLinkMovementMethod> = lazy { HtmlLinkMovementMethod() }
    }
}
