/*
 * Describes how a banner is laid out: its size, paddings, column count and suppressed flag, plus
 * overridable hooks for visibility, span, full width and transparency. shouldShow is the gate that
 * combines the suppressed flag with isVisibleAt. The base hooks return the most restrictive
 * defaults, so a subclass must override isVisibleAt before any banner can show. The nested
 * RemovePadding turns a bit mask into per-side flags.
 */
package ad.mediation;

import hash.CombineHashKt;

import org.jetbrains.annotations.NotNull;

public abstract class BannerSpec {

    @NotNull
    public final MinHeightLayout adSize;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int columns;
    public final boolean suppressed;
    @NotNull
    public final RemovePadding removePadding;

    /**
     * Suppression wins: a suppressed spec never shows, whatever isVisibleAt returns.
     */
    public final boolean shouldShow(int index) {
        if (!this.suppressed) {
            return this.isVisibleAt(index);
        }
        return false;
    }

    public boolean isVisibleAt(int index) {
        return false;
    }

    /**
     * Ignores the column count and spans a single cell unless a subclass overrides it.
     */
    public int getSpan(int columns) {
        return 1;
    }

    public boolean isFullWidth() {
        return false;
    }

    @NotNull
    public RemovePadding getRemovePadding() {
        return removePadding;
    }

    public boolean isTransparent() {
        return false;
    }

    public BannerSpec(MinHeightLayout adSize, float horizontalPadding, float verticalPadding, int columns, boolean suppressed) {
        this.adSize = adSize;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.columns = columns;
        this.suppressed = suppressed;
        // Every spec starts with NO_PADDING, and the field is final. Subclasses can change it only
        // by overriding getRemovePadding.
        this.removePadding = RemovePadding.NO_PADDING;
    }

    public static final class RemovePadding {

        @NotNull
        public static final RemovePadding NO_PADDING = new RemovePadding(15);
        @NotNull
        public static final RemovePadding HORIZONTAL_PADDING = new RemovePadding(10);

        public final boolean left;
        public final boolean top;
        public final boolean right;

        // 비트가 0인 방향의 패딩을 제거
        public RemovePadding(int flags) {
            boolean left = (flags & 1) == 0;
            boolean top = (flags & 2) == 0;
            boolean right = (flags & 4) == 0;
            this.left = left;
            this.top = top;
            this.right = right;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof RemovePadding) {
                RemovePadding removePadding = (RemovePadding) o;
                if (this.left == removePadding.left &&
                        this.top == removePadding.top &&
                        this.right == removePadding.right) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int result = CombineHashKt.combineHash(CombineHashKt.combineHash(Boolean.hashCode(this.left) * 31, 31, this.top), 31, this.right);
            // Bottom is not stored; the constant Boolean.hashCode(false) stands in for it,
            // matching the bottom=false that toString prints.
            return Boolean.hashCode(false) + result;
        }

        @Override
        @NotNull
        public final String toString() {
            return "RemovePadding(left=" + this.left + ", " +
                    "top=" + this.top + ", " +
                    "right=" + this.right + ", " +
                    "bottom=false)";
        }
    }

}
