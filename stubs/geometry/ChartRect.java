// Stand-in for an obfuscated library's value type (geometry.ChartRect, not in the tree, no registry
// serves it): only the type that ModelValueSupplier kind 2 casts its payload to and returns.
package geometry;

public class ChartRect {
}
