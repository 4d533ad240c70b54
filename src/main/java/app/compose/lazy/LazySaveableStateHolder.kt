package app.compose.lazy

/** Compose's lazy-layout saveable state holder, through the registry interface it implements (performSave). */
typealias LazySaveableStateHolder = androidx.compose.runtime.saveable.SaveableStateRegistry
