// Stand-in for the Naver ad SDK's HTTP request description (com.naver.ads.network.raw, not served):
// only the type is named by the app's code here; the SDK's network layer does not run.
package com.naver.ads.network.raw

open class HttpRequestProperties
