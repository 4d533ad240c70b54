/*
 * Wraps t: get uses it as a provider, and openScreen casts it to FragmentActivity to open menu
 * 104.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import app.navigation2.Navigator

class MainProvider(val t: Any) : pp.Factory {
    override fun get(): Any {
        return np.t0_2((t as pp.Provider).get() as np.u0_2)
    }

    fun openScreen() {
        Navigator.openMenu(t as FragmentActivity, menuNo = 104)
    }
}
