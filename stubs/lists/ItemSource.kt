// Stand-in for a list source that a merged callback (bridge.CallbackWrapper's invoke) hands its item
// list to (the class is not in the tree): a Receiver takes the items.
package lists

interface ItemSource {
    interface Receiver {
        fun onItems(items: List<Any?>)
    }
}
