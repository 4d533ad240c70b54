/*
 * Captures five booleans and, when invoked, returns a boxed Boolean that is true only if all five
 * are true.
 */
package app.ui.screen;

public final class AllTrueAction implements kotlin.jvm.functions.Function0 {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final boolean fourth;
    public final boolean fifth;

    public AllTrueAction(boolean first, boolean second, boolean third, boolean fourth, boolean fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        // The operands are plain fields, so short-circuiting has no side effects; a single false
        // field, such as third, gives Boolean.FALSE.
        return Boolean.valueOf(this.first && this.second && this.third && this.fourth && this.fifth);
    }
}
