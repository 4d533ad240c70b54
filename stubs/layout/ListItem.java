// Stand-in for an obfuscated Compose-side positioned item (layout.ListItem, not in the tree): maps a
// packed local offset (x in the high 32 bits, y in the low, as floats) to the packed offset that
// SplashShowAction hands on.
package layout;

public interface ListItem {
    long mapOffset(long offset);
}
