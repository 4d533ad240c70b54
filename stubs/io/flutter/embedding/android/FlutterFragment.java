// Stand-in for the Flutter engine's FlutterFragment (the engine is not served here): a fragment bound to
// a cached engine by id; with no engine to draw, it shows an empty view.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class FlutterFragment extends Fragment {
    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    /**
     * Nothing here looks the id up in FlutterEngineCache; the real fragment throws on attach when
     * the cache lacks it.
     */
    public String getCachedEngineId() {
        Bundle args = getArguments();
        return args == null ? null : args.getString("cached_engine_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns an empty FrameLayout; the real FlutterFragment builds a FlutterView that renders
        // the cached engine.
        return new FrameLayout(inflater.getContext());
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private RenderMode renderMode = RenderMode.surface;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;
        private boolean shouldAttachEngineToActivity = true;

        public CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        public CachedEngineFragmentBuilder shouldAttachEngineToActivity(boolean shouldAttach) {
            this.shouldAttachEngineToActivity = shouldAttach;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString("cached_engine_id", engineId);
            args.putString("flutterview_render_mode", renderMode.name());
            args.putString("flutterview_transparency_mode", transparencyMode.name());
            args.putBoolean("should_attach_engine_to_activity", shouldAttachEngineToActivity);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }
}
