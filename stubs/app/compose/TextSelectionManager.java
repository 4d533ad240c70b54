// Stand-in for the text-field selection manager that the app's copy of Compose's text context menu
// names (Compose's own TextFieldSelectionManager keeps these members internal): only the flag the
// select-all action reads, set while select-all is suppressed.
package app.compose;

public class TextSelectionManager {
    public boolean selectAllSuppressed;
}
