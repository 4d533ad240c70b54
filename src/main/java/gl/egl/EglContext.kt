/*
 * Holds an Android EGL context handle, which may be null; equality delegates to it.
 */
package gl.egl

import android.opengl.EGLContext

data class EglContext(val native: EGLContext?)
