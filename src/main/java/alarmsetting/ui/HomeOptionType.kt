/*
 * Each constant carries its lowercase name as its key, and the order is OLD then NEW.
 */
package alarmsetting.ui

/** The two home screens the home setting offers; [key] tells them apart when saving a change. */
enum class HomeOptionType(val key: String) {
    OLD("old"),
    NEW("new"),
}
