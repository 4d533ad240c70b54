/*
 * Three static int arrays of fixed attribute ID values; each entry is reached by its position
 * within its array.
 */
package app.navigation;

public final class AttrIds {
    public static final int[] themeAttrs = new int[]{
            16842755, 2130968587, 2130969069, 2130969070, 2130970080};
    public static final int[] attrIdsB = new int[]{
            2130969684};
    public static final int[] attrIdsC = new int[]{
            2130969296};
}
