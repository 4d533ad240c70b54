// Stand-in for a library-internal annotation descriptor (the library's
// reflection internals are not on the class path): the class name c(), annotation b and context a
// that ResolverTask's kind 1 reads; nothing of the app builds that branch, so nothing is resolved.
package s20;

public class LazyJavaAnnotationDescriptor {
    public Context a;
    public Annotation b;

    public Name c() {
        return null;
    }

    public static class Name {
        public Object e() {
            return null;
        }
    }

    public static class Annotation {
        public Object n() {
            return null;
        }
    }

    public static class Context {
        public Components a;
    }

    public static class Components {
        public Module o;
        public Resolver k;
        public Deserializer d;
    }

    public static class Module {
        public Object j() {
            return null;
        }
    }

    public static class Resolver {
        public Type a(Object annotation) {
            return null;
        }
    }

    public static class Deserializer {
        public Deserialized c() {
            return null;
        }
    }

    public static class Deserialized {
        public Object l;
    }

    public static class Type {
        public Object m() {
            return null;
        }
    }
}
