// Stand-in for the Naver login SDK's NidOAuthBridgeActivity (com.navercorp.nid, not served here):
// the members WrappedCallback calls when the login activity it started returns - o() is its state
// with the "login activity started" flag (a0), q(data) takes the result. Like the other sign-in
// stand-ins, a sign-in never succeeds: q reports a cancelled login and closes the bridge.
package com.navercorp.nid.oauth

import android.app.Activity
import android.content.Intent

open class NidOAuthBridgeActivity : Activity() {
    class State {
        @JvmField
        var a0: Boolean = false
    }

    private val state = State()

    fun o(): State = state

    fun q(data: Intent?) {
        setResult(RESULT_CANCELED, data)
        finish()
    }
}
