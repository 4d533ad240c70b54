// Stand-in for Groupie's adapter of plain view holders (Groupie is not served here).
package com.xwray.groupie

open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
