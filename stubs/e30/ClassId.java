// Stand-in for a library-internal class id (see s20.LazyJavaAnnotationDescriptor): a package and a name.
package e30;

public class ClassId {
    public final Object packageName;
    public final Object name;

    public ClassId(Object packageName, Object name) {
        this.packageName = packageName;
        this.name = name;
    }
}
