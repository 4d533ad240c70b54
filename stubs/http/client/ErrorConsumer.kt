// Stand-in for the Naver ad SDK's URL scheme type (absent from the tree; HttpUrlBuilder names it
// ErrorConsumer): the schemes its URL parser accepts.
package http.client

enum class ErrorConsumer {
    HTTP,
    HTTPS,
}
