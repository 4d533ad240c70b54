// Stand-in for the Naver video SDK's MediaCodecInfo, its codec description (the SDK core is not
// in the tree): the app only passes it on to MediaCodecUtil.
package com.naver.ads.internal.video;

public class MediaCodecInfo {
}
