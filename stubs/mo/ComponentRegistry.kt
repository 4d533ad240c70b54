// Stand-in for Firebase components' deferred-component handler (com.google.firebase.inject, under
// the short names mo.*; Firebase is not served here): the listener told when a deferred component
// becomes available, as FlutterChannelHandler implements it.
package mo

class ComponentRegistry {
    interface ComponentListener {
        fun onComponentAvailable(provider: ModelProvider)
    }
}
