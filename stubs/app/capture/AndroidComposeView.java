package app.capture;

/**
 * Stand-in for Compose's AndroidComposeView as its content-capture change check (TaskRunnable
 * kind 1) sees it (javac cannot read the real class's generic signature): a(true) measures and
 * lays out, getSemanticsOwner().a() gives the unmerged semantics root.
 */
public interface AndroidComposeView {
    void a(boolean sendPointerUpdate);

    SemanticsOwner getSemanticsOwner();

    interface SemanticsOwner {
        Object a();
    }
}
