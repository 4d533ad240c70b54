package app.obvavik

/**
 * Missing from the first commit, written from its callers: a page's request for the TNK offerwall,
 * posted on EventHub.events; the common web page's TnkRewardHandler opens the offerwall for it.
 */
class TnkRewardEvent
