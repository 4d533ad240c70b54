// Stand-in for the Naver ad SDK's typed request (absent from the tree): a request that describes
// itself as a map for the SDK's logs.
package request

interface TypedRequest<T> {
    fun toMap(): Map<String, Any>
}
