// Stand-in for the Naver ad SDK's parse error (absent from the tree): a response body that its
// call could not parse.
package net.rentarex

class ParseException2(cause: Throwable) : Exception(cause.message, cause)
