/*
 * Returns an independent copy of a float matrix, callable statically from Java.
 */
package gl.egl

object MatrixUtils {

    @JvmStatic
    fun copyMatrix(matrix: FloatArray): FloatArray {
        return matrix.copyOf()
    }

}
