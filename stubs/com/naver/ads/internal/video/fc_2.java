// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: a one-argument callback of the SDK's.
package com.naver.ads.internal.video;

public interface fc_2<T> {
    void a(T value);
}
