// Stand-in for an obfuscated library's exception (core.NullRequiredException, not in the tree): what
// ValueOrThrowSupplier throws when a required value is null; the int is the library's reason code.
package core;

public class NullRequiredException extends IllegalStateException {
    public NullRequiredException(int code) {
        super("Required value was null.");
    }
}
