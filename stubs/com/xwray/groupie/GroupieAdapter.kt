// Stand-in for Groupie's default adapter (com.github.lisawray.groupie, not served by the registry
// here): a GroupAdapter over plain view holders.
package com.xwray.groupie

open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
