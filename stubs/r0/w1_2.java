// Stand-in for a library-internal holder under its short name (the tree does not name the
// library): its handler r takes the value of an n3.q_2 event (LoginExecutionCallback's kind 1);
// nothing of the app builds that branch.
package r0;

public class w1_2 {
    public Handler r;

    public interface Handler {
        Object b(Object value);
    }
}
