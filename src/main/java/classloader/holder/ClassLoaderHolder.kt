/*
 * Holds one ClassLoader in a read-only property set at construction.
 */
package classloader.holder

public class ClassLoaderHolder public constructor(
    public final val loader: ClassLoader
)
