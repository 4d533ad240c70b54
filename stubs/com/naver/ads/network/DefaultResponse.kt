// Stand-in for the Naver ad SDK's plain response (absent from the tree): the body text as received.
package com.naver.ads.network

data class DefaultResponse(val body: String)
