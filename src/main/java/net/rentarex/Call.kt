/*
 * Defines the callback contract for a call: an optional raw-request hook that does nothing by
 * default, then a failure or success report.
 */
package net.rentarex

import http.client.HttpRequest

interface Call<TResponse> {

    interface Callback<TResponse> {

        fun onRawRequest(rawRequest: HttpRequest) {
            // No-op.
        }

        fun onFailure(call: Call<TResponse>, exception: Exception)

        fun onSuccess(call: Call<TResponse>, response: Response<TResponse>)

    }

}
