// Stand-in for the expandable ad event type of the Naver ad SDK core (not served by any registry):
// the event the bundled listeners receive, and the listener the native simple adapter implements.
package ad

interface ExpandableAdEvent {
    interface ExpandableAdEventListener {
        fun onExpandableAdEvent(event: ExpandableAdEvent)
    }
}
