/*
 * Contract for state that can be saved to a non-null Parcelable and cleared.
 */
package savedstate;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface ParcelableState {
    @NonNull Parcelable saveState();
    void clear();
}
