/*
 * Maps a NeloEvent to its request body, used as the batch-joining transform.
 */
package app.cyvevik

import com.naver.ads.internal.NeloEvent

internal object NeloEventBodySelector : (NeloEvent) -> CharSequence {
    override fun invoke(neloEvent: NeloEvent): CharSequence {
        return neloEvent.requestBody
    }
}
