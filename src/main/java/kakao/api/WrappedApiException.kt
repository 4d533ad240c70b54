/*
 * An IOException that carries another throwable; ApiCallback.onFailure reports origin in place of
 * the wrapper.
 */
package kakao.api

import java.io.IOException

internal class WrappedApiException(val origin: Throwable) : IOException()
