/*
 * Holds a non-null Android EGL config handle; equality and hashing delegate to it.
 */
package gl.egl

import android.opengl.EGLConfig

data class EglConfig(val native: EGLConfig)
