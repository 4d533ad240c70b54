// Stand-in for a library-internal owner class under its short name (the tree does not name the
// library): FragmentEventDispatcher's kind 2 hands it to f_2; nothing of the app builds that branch.
package y0;

public class b_2 {
}
