// Stand-in for the Naver ad SDK's request under its short name (not served): the request's
// properties with the two values its deferred request carried.
package st

import com.naver.ads.network.raw.HttpRequestProperties

open class e_2(val properties: HttpRequestProperties, val b: Any?, val a: Any?)
