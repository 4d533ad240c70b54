// Stand-in for an RxJava consumer type under the short name the merged callbacks implement (the
// repackaged copy is not in the tree): accept() takes each value.
package functions;

public interface ResultCallback {
    void accept(Object value);
}
