/*
 * Function object that pairs a send result and a read result, in that order, into one Pair of
 * ApiErrorResponse2.
 */
package app.calvabex.messaging

import api.model.ApiErrorResponse2

/**
 * SendCalvabexMessage 에 사용되는 익명 클래스
 */
class PairSendAndRead : (ApiErrorResponse2, ApiErrorResponse2) -> Pair<ApiErrorResponse2, ApiErrorResponse2> {
    override fun invoke(send: ApiErrorResponse2, read: ApiErrorResponse2): Pair<ApiErrorResponse2, ApiErrorResponse2> {
        return Pair(send, read)
    }
}
