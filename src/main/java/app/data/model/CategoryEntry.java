package app.data.model;

/**
 * One entry of a {@link CategoryGroup}; nothing in the tree reads its contents.
 */
public final class CategoryEntry {
}
