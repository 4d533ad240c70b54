// Stand-in for Groupie's view holder (com.github.lisawray.groupie, not served by the registry here):
// the holder of one item's inflated layout.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(val root: View) : RecyclerView.ViewHolder(root)
