/*
 * Holds a quad as four 2D vertices in a float buffer, along with a copy of a base transform
 * matrix.
 */
package app.render

import androidx.work.l_2
import buffers.TargetItem
import gl.egl.MatrixUtils
import graphics.AdEvent
import java.nio.FloatBuffer

class VertexQuad : l_2(0) {

    /**
     * clear() resets the position to 0 after put, so readers start at the first vertex.
     */
    val vertexBuffer: FloatBuffer = {
        val buffer = TargetItem.allocate(8) // number of floats
        buffer.put(QUAD_VERTICES)
        buffer.clear()
        buffer
    }()

    val componentCount = 2
    val transform = MatrixUtils.copyMatrix(AdEvent.baseMatrix)

    companion object {
        @java.lang.Deprecated
        @JvmField
        val QUAD_VERTICES = floatArrayOf(
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f
        )
    }
}
