package app.data.model;

/**
 * The header of a {@link SearchFilter}; nothing in the tree reads its contents.
 */
public final class FilterHeader {
}
