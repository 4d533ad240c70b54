package app.obvavik

/**
 * Missing from the first commit, written from its callers: the TNK offerwall's screen has closed
 * (TnkEventListener posts it on EventHub.events); the common web page then runs the page's close
 * callback (ads.ActionFunction kind 2).
 */
class CloseAdEvent
