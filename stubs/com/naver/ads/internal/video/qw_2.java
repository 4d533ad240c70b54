// Stand-in for an internal data class of the Naver video ad SDK under its short name (the SDK core
// is not in the tree): the payload handed to the SDK's callbacks; the app only passes it on.
package com.naver.ads.internal.video;

public class qw_2 {
}
