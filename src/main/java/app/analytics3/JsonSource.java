/*
 * Converts an object to a JSONObject; conversion may throw JSONException.
 */
package app.analytics3;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSource {

    @NotNull
    JSONObject toJson() throws JSONException;
}
