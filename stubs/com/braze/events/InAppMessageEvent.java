// Stand-in for the Braze SDK's in-app message event (not served): the app only passes it to a log
// line's text.
package com.braze.events;

public class InAppMessageEvent {
}
