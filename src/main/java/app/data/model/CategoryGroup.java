/*
 * Holds a group name and its list of CategoryEntry items in public final fields that the
 * constructor sets once.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A named group of entries.
 *
 * @see CategoryEntry
 */
public final class CategoryGroup {

    public static final int EMPTY_COUNT = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public final String name;

    public final List<CategoryEntry> entries;

    public CategoryGroup(String name, List<CategoryEntry> entries) {
        this.name = name;
        // Stores the caller's list itself, so later changes to that list show through here.
        this.entries = entries;
    }
}
