/*
 * Holds an Android EGL display handle, which may be null; equality delegates to it.
 */
package gl.egl

import android.opengl.EGLDisplay

data class EglDisplay(val native: EGLDisplay?)
