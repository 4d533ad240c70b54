package app.capture;

/** Stand-in for Compose's content-capture event (TaskRunnable kind 1): a node id, when, what. */
public final class AppearEvent {
    public final int id;
    public final long timestamp;
    public final EventType type;
    public final Object structure;

    public AppearEvent(int id, long timestamp, EventType type, Object structure) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structure = structure;
    }
}
