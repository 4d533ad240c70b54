/*
 * Never instantiated; serves only as the namespace for Resource and ReleasableHolder, which keeps
 * one Resource fixed for its lifetime.
 */
package clustering;

/**
 * Missing from the first commit, written from its caller (StringHelper.release): the holders of
 * pooled resources; releasing a holder releases the resource it holds.
 */
public final class ResourcePool {
    /**
     * Private so the outer class is never created.
     */
    private ResourcePool() {
    }

    /** A pooled resource. */
    public interface Resource {
        void release();
    }

    public static final class ReleasableHolder {
        public final Resource resource;

        public ReleasableHolder(Resource resource) {
            this.resource = resource;
        }
    }
}
