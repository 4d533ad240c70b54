/*
 * Supplies a list of items as a JSONArray declared never null.
 */
package app.analytics3;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public interface ItemSource {

    @NotNull
    JSONArray getItems();
}
