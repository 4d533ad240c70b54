package app.ui.slider

/** Material 3's slider state. */
typealias SliderState = androidx.compose.material3.SliderState
