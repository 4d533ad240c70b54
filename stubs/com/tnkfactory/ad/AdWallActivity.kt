// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the offerwall's
// activity. It shows the offerwall's offer list, which is empty here (no ad server), and tells the
// SDK's analytics listener when it finishes ("activity_finish"), as the app's listener expects.
package com.tnkfactory.ad

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.FragmentActivity

class AdWallActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, TnkOfferwall(this).getAdList().map { it.app_nm })
        setContentView(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) TnkAdAnalytics.report("activity_finish", HashMap())
    }
}
