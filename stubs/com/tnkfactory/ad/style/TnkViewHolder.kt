// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the base of one
// chip of the header's category and filter rows, a Groupie item.
package com.tnkfactory.ad.style

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

abstract class TnkViewHolder : Item<GroupieViewHolder>()
