// Stand-in for the Naver ad SDK's deferred request under its short name (not served): keeps the two
// values a request is sent with.
package rt

open class d_2(@JvmField val a: Any?, @JvmField val b: Any?)
