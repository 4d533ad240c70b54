package runtime

/** The app's name for what a DisposableEffect hands back. */
typealias Disposable = androidx.compose.runtime.DisposableEffectResult
