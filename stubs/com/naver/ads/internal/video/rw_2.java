// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: the state holder that the SDK's player events are handed to.
package com.naver.ads.internal.video;

public class rw_2 {
}
