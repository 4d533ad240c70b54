/*
 * Exposes one constant array of four integer style attribute ids, read by position.
 */
package app.report;

public final class ReportAttrs {
    public static final int[] styleAttrIds = {2130969685, 2130969686, 2130969687, 2130969700};
}
