/*
 * Event actions whose toString gives the event name; for example, CLICK prints as click.
 */
package app.event;

public enum EventAction {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String eventName;

    EventAction(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public final String toString() {
        return eventName;
    }

}
