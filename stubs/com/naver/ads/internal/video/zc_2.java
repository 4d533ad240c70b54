// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: a player component that the SDK's events are handed to.
package com.naver.ads.internal.video;

public class zc_2 {
}
