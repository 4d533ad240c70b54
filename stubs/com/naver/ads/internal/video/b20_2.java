// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: a player state holder that the SDK's player events are handed to (hj_2.a).
package com.naver.ads.internal.video;

public class b20_2 extends rw_2 {
}
