// Stand-in for the dispose step of an obfuscated library's effect (not in
// the tree): the DisposableEffectResult that MultiActionFunction kind 4 returns for its owner; the
// library's own dispose work is not here, so disposing does nothing.
package app.compose.lambdas

import androidx.compose.runtime.DisposableEffectResult

class OwnerDisposableEffectResult(private val owner: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}
