// Stand-in for a library-internal error kind (see s20.LazyJavaAnnotationDescriptor).
package x30;

public enum ErrorTypeKind {
    NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION
}
