// Stand-in for the Naver ad SDK's server error (absent from the tree): a call answered with a
// non-2xx status.
package net.rentarex

class ServerException(val statusCode: Int) : Exception("Server responded with status $statusCode.")
