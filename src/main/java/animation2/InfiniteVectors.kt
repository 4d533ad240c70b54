/*
 * Provides all-positive-infinity and all-negative-infinity vectors in one to four dimensions as
 * shared values, built once on first access.
 */
package animation2

object InfiniteVectors {
    /**
     * Every finite float compares below each component of these positive vectors.
     */
    val infiniteVector1 = Vector1D(Float.POSITIVE_INFINITY)

    val infiniteVector2 = Vector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

    val infiniteVector3 =
        Vector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)

    val infiniteVector4 = Vector4D(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY
    )

    /**
     * In these negative counterparts, every finite float compares above each component.
     */
    val negInfiniteVector1 = Vector1D(Float.NEGATIVE_INFINITY)

    val negInfiniteVector2 = Vector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

    val negInfiniteVector3 =
        Vector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)

    val negInfiniteVector4 = Vector4D(
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
    )

}
