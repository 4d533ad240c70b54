package nl

/** The app's short name for appcompat's AlertDialog.Builder (context, theme). */
typealias b_2 = androidx.appcompat.app.AlertDialog.Builder
