package ad;

/** The callback listener. */
public interface LoadCallback {

    /** Called when load was successful. */
    void onSuccess();

    /**
     * Called when load was failed.
     */
    void onFailure();

    /**
     * Called when loading starts.
     */
    void onStart();
}
