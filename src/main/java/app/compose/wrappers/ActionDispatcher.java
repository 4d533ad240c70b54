/*
 * Runs one of five actions on a stored payload, chosen by the index given at construction. Index 0
 * invokes a wrapped Function0 and returns Unit, and 1 fires a clickable node's onClick and returns
 * TRUE. The remaining indexes return library results for a JSONObject, a Throwable or a string.
 */
package app.compose.wrappers;

import app.ui.compose.ClickableNode;

import com.braze.Braze;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ActionDispatcher implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public ActionDispatcher(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                ((Function0) payload).invoke();
                return Unit.INSTANCE;
            case 1:
                ((ClickableNode) payload).onClick.invoke();
                return Boolean.TRUE;
            case 2:
                return com.braze.models.response.m_2.k((JSONObject) payload);
            case 3:
                return Braze.m((Throwable) payload);
            default:
                return com.braze.storage.p_2.m((String) payload);
        }
    }
}
