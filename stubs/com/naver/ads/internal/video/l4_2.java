// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: an SDK event, and b_2 its receiver.
package com.naver.ads.internal.video;

public class l4_2 {
    public interface b_2 {
    }
}
