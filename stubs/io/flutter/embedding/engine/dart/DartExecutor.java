// Stand-in for the Flutter engine's DartExecutor (the engine is not served here): it records the
// entrypoint it was asked to run and offers the in-process messenger; no Dart code runs.
package io.flutter.embedding.engine.dart;

import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();
    private DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
        // Only records the entrypoint, replacing any earlier one; the real method runs Dart and
        // ignores a second call.
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    /** Set once an entrypoint runs; null before. */
    public String getIsolateServiceId() {
        return entrypoint == null ? null : entrypoint.dartEntrypointFunctionName;
    }

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    public void stop() {
        entrypoint = null;
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }
}
