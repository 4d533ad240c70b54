/*
 * Contract for a drawable target: callers read its surface, shader name and source, push size,
 * matrix and an int mode, and call onDestroy at the end.
 */
package render;

import androidx.annotation.NonNull;

public interface Renderer {

    @NonNull
    TargetItem getSurface();
    @NonNull
    String getShaderName();
    void setSize(int width, int height);
    void updateMatrix(@NonNull float[] matrix);
    void setMode(int mode);
    void onDestroy();
    @NonNull
    String getShaderSource();
}
