/*
 * The test saves six ids into SavedItemStore, one of them twice with a different tag. It checks
 * the loaded order, the tag kept for the resaved id, and that the raw preference holds no id in
 * plain text. It also checks that remove takes out one entry and keeps the rest in order.
 */
package app.recent

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import styleables.PrefsHelper

/** The saved login ids (J5): encrypted at rest, newest first, one entry an id, at most five. */
@RunWith(RobolectricTestRunner::class)
class SavedItemStoreTest {

    @Test
    fun resavedIdMovesToTopAndOldestFallsOff() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // After five saves the list is full, newest first: id5, id4, id3, id2, id1.
        for (id in listOf("id1", "id2", "id3", "id4", "id5")) SavedItemStore.save(context, id, "ID")
        // Resaving id2 moves it to the front with its new tag and adds no entry: id2, id5, id4,
        // id3, id1.
        SavedItemStore.save(context, "id2", "KAKAO")
        // id6 would make a sixth entry, so the oldest, id1, falls off.
        SavedItemStore.save(context, "id6", "ID")

        val saved = SavedItemStore.load(context)
        assertEquals(listOf("id6", "id2", "id5", "id4", "id3"), saved.map { it.decrypt() })
        assertEquals("KAKAO", saved[1].tag)
        // The raw "user_saved" value does not contain "id6", so the id is not stored in plain
        // text.
        assertFalse(PrefsHelper.getPreferences(context).getString("user_saved", "")!!.contains("id6"))

        SavedItemStore.remove(context, "id5")
        // remove takes out only the given id; the others keep their order.
        assertEquals(listOf("id6", "id2", "id4", "id3"), SavedItemStore.load(context).map { it.decrypt() })
    }
}
