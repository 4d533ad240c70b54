/*
 * Lets a component be given a cache size in megabytes.
 */
package ads.video;

public interface CacheConfigurable {
    void setCacheSizeMb(int sizeMb);
}
