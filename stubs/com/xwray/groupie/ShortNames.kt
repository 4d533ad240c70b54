// Groupie's adapter, view holder and item under the short names the bundled TNK UI uses (Groupie is
// not served here; these name the stand-ins beside this file).
package com.xwray.groupie

typealias h_2<VH> = GroupAdapter<VH>
typealias i_2 = GroupieViewHolder
typealias j_2<VH> = Item<VH>
