package app.capture;

/** Stand-in for Compose's content-capture event types (TaskRunnable kind 1). */
public enum EventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
