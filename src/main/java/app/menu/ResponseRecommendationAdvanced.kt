/*
 * Holds a recommendation response with a code, one story and its keywords. The story's collection
 * and the keywords stay untyped lists of Any?.
 */
package app.menu

import com.google.gson.annotations.SerializedName

data class ResponseRecommendationAdvanced(
    @SerializedName("smartRecommendationCode")
    val smartRecommendationCode: String? = null,
    @SerializedName("story")
    val story: Story? = null,
    @SerializedName("storyKeywords")
    val storyKeywords: List<Any?>? = null
) {
    /**
     * Counts story items, giving 0 when story or its collection is null; a three-element
     * collection gives 3.
     */
    fun getStoryCount() : Int {
        return (this.story?.collection?.size ?: 0)
    }

    /**
     * Nested so that Gson can fill the story's collection and its numbered, titled info from the
     * story object.
     */
    data class Story(
        @SerializedName("collection")
        val collection: List<Any?>? = null,
        @SerializedName("storyInfo")
        val storyInfo: StoryInfo? = null
    ) {
        data class StoryInfo(
            @SerializedName("storyNo")
            val storyNo: Int? = null,
            @SerializedName("storyTitle")
            val storyTitle: String? = null
        )
    }
}
