// Stand-in for the Naver video ad SDK's codec description under its short name (the SDK core is not
// in the tree): the app only passes it on to MediaCodecUtil.
package com.naver.ads.internal.video;

public class fw_2 {
}
