/*
 * Holds an Android EGL surface handle, which may be null; equality delegates to it.
 */
package gl.egl

import android.opengl.EGLSurface

data class EglSurface(val native: EGLSurface?)
