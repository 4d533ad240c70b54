/*
 * One static int array holding a single fixed attribute ID value.
 */
package attrs;

public final class ViewAttrIds {
    public static final int[] viewAttrs = new int[]{
            2130970040};
}
