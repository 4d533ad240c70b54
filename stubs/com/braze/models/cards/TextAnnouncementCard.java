// Stand-in for the Braze SDK's TextAnnouncementCard (not served): a text content card, one kind of
// Card.
package com.braze.models.cards;

public class TextAnnouncementCard extends Card {
}
