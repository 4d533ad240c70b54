/*
 * Each holder creates one empty Bundle, and that reference never changes.
 */
package app.toolkit

import android.os.Bundle

class BundleHolder {
    val bundle: Bundle = Bundle()
}
