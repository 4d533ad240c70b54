// Stand-in for an internal of Google Mobile Ads (its copy of protobuf's coded output, not served) under
// its short name: zzA is the size in bytes of an int written as an unsigned varint, which
// app.animation.StringHelper adds sizes to.
package com.google.android.gms.internal.ads;

public final class zzhzw {
    private zzhzw() {
    }

    public static int zzA(int value) {
        if ((value & ~0x7F) == 0) return 1;
        if ((value & ~0x3FFF) == 0) return 2;
        if ((value & ~0x1FFFFF) == 0) return 3;
        if ((value & ~0xFFFFFFF) == 0) return 4;
        return 5;
    }
}
