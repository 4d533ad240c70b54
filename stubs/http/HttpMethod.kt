// Stand-in for the Naver ad SDK's HTTP method type (absent from the tree).
package http

enum class HttpMethod {
    GET,
    POST,
}
