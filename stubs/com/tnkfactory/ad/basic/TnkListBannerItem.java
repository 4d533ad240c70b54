// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the banner row of
// the offer list. HorizontalHolder.AdListItem.a is a banner's tap inside the SDK's UI, which does not
// run here (no offerwall is opened), so it does nothing.
package com.tnkfactory.ad.basic;

import android.view.View;

public class TnkListBannerItem {
    public static class HorizontalHolder {
        public static class AdListItem {
            public static void a(TnkListBannerItem banner, AdListItem item, View clicked) {
            }
        }
    }
}
