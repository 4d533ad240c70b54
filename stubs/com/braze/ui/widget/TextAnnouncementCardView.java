// Stand-in for the Braze SDK's TextAnnouncementCardView (not served): i(view, card, clicked) is a
// tap on a content card; no Braze content card is shown here, so it does nothing.
package com.braze.ui.widget;

import android.view.View;

import com.braze.models.cards.TextAnnouncementCard;

public class TextAnnouncementCardView {
    public static void i(TextAnnouncementCardView view, TextAnnouncementCard card, View clicked) {
    }
}
