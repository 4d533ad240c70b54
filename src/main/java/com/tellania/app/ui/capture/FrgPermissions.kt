/*
 * An empty fragment with only a no-argument constructor.
 */
package com.tellania.app.ui.capture

import androidx.fragment.app.Fragment

class FrgPermissions : Fragment {

    constructor() : super()
}
