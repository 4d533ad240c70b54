package ui;

/** Stand-in for the Compose internal naming where an AssetItem update came from (only Default is used). */
public abstract class UpdateSource {
    public static final class Default extends UpdateSource {
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }
}
