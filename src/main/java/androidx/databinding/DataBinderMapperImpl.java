/*
 * Its only behaviour is in the package-private constructor, which uses addMapper to register the
 * app's mapper by its package name.
 */
package androidx.databinding;

/**
 * DataBindingUtil loads this class by name (the data-binding compiler would generate it). It hands on
 * to the app's own mapper, com.tellania.app.DataBinderMapperImpl, which the runtime loads by the
 * package name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.tellania.app");
    }
}
