/*
 * One-method interface: callers trigger update(), and each implementer decides what gets
 * refreshed.
 */
package compose;

/**
 * Missing from the first commit, written from its one caller (app/dispatch/DismissDialogFunction1,
 * kind 2): a holder of composed content that its update() refreshes.
 */
public interface ComposeHolder {
    void update();
}
