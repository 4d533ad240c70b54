// Stand-in for the Flutter shared_preferences plugin's options (the plugin is not served here): which
// preferences file a call addresses and whether DataStore backs it.
package io.flutter.plugins.sharedpreferences;

public final class SharedPreferencesPigeonOptions {
    private final String fileName;
    private final boolean useDataStore;

    public SharedPreferencesPigeonOptions(String fileName, boolean useDataStore) {
        this.fileName = fileName;
        this.useDataStore = useDataStore;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean getUseDataStore() {
        return useDataStore;
    }
}
