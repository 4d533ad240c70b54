// Stand-in for a merged one-argument callback that PigeonChannelHandler's other kinds forward to
// (the class is not in the tree): only its shape, a function of one value, is known.
package chatroom

typealias ChatRoomCallback = (Any?) -> Any?
