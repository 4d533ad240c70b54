// Stand-in for a library-internal class under its short name (the tree does not name the library):
// made for an owner (b_2) by FragmentEventDispatcher's kind 2; nothing of the app builds that branch.
package y0;

public class f_2 {
    public final b_2 owner;

    public f_2(b_2 owner) {
        this.owner = owner;
    }
}
