/*
 * Reports a request's outcome: the response on success, or the exception on failure.
 */
package ad.mediation;

import org.jetbrains.annotations.NotNull;

public interface AdLoadListener {

    void onSuccess(@NotNull com.naver.gfpsdk.internal.f_2 request, @NotNull ResourceResponse response);

    void onFailure(@NotNull com.naver.gfpsdk.internal.f_2 request, @NotNull Exception exception);

}
