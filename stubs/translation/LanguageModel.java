// Stand-in for ML Kit translate's downloadable model of one language (ML Kit's model internals under
// a short name; ML Kit translate is not served): it names the language code.
package translation;

public class LanguageModel {
    private final String language;

    public LanguageModel(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
