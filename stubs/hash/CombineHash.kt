// Stand-in for the hash-combining helper of the Naver ad SDK core (not served by any registry);
// only the member BannerSpec calls.
@file:JvmName("CombineHashKt")

package hash

fun combineHash(hash: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + hash) * multiplier
