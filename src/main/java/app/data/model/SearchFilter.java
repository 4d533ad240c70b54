package app.data.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups a header, a list of category groups, a wrapper and a title.
 *
 * @see FilterHeader
 * @see CategoryGroup
 * @see Wrapper
 */
public final class SearchFilter {

    public static final int EMPTY_FLAG = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public final FilterHeader header;

    public final List<CategoryGroup> items;

    public final Wrapper meta;

    public final String title;

    /**
     * No argument is checked, so any field may be null.
     */
    public SearchFilter(FilterHeader header, List<CategoryGroup> items,
                             Wrapper meta, String title) {
        this.header = header;
        // The list is stored as passed, not copied, so later changes by the caller show through.
        this.items = items;
        this.meta = meta;
        this.title = title;
    }

    /**
     * Mutable holder for the fields of a {@link SearchFilter}.
     */
    public static final class Builder {
        /**
         * Builder fields are public and mutable; items is a raw ArrayList.
         */
        public FilterHeader header;
        public ArrayList items;
        public Wrapper meta;
        public String title;
    }
}
