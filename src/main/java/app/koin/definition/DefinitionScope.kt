package app.koin.definition

/** The scope a Compose saver saves in, under the name the merged definition classes give it. */
typealias DefinitionScope = androidx.compose.runtime.saveable.SaverScope
