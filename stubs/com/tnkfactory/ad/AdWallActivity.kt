// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the offerwall's
// activity. No offerwall is opened here, so nothing starts it.
package com.tnkfactory.ad

import androidx.fragment.app.FragmentActivity

class AdWallActivity : FragmentActivity()
