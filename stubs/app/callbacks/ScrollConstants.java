// Stand-in for a Compose scroll constant holder under the short name a merged lambda reads (the class
// is not in the tree): the lambda reads defaultValue only to load the class and drops it.
package app.callbacks;

public final class ScrollConstants {
    public static final float defaultValue = 0f;

    private ScrollConstants() {
    }
}
