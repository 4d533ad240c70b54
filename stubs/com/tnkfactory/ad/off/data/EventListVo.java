// Stand-in for the TNK offerwall SDK core (com.tnkfactory.ad, not in the tree and not served here):
// one event of the offerwall's event list.
package com.tnkfactory.ad.off.data;

public class EventListVo {
}
