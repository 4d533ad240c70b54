// Stand-in for a library-internal event class under its short name (the tree does not name the
// library): the value (a) that LoginExecutionCallback's kind 1 hands on; nothing of the app
// builds that branch.
package n3;

public class q_2 {
    public Object a;
}
