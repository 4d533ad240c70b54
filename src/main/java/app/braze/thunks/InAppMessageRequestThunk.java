/*
 * Holds a sender, an in-app message and a campaign id, and on invoke passes all three to d_2.a,
 * returning that call's result as is.
 */
package app.braze.thunks;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.requests.d_2;

import kotlin.jvm.functions.Function0;

public final class InAppMessageRequestThunk implements Function0 {
    public final d_2 requestSender;
    public final IInAppMessage message;
    public final String campaignId;

    /**
     * The constructor accepts the concrete InAppMessageBase, but the field keeps only its
     * IInAppMessage view.
     */
    public InAppMessageRequestThunk(d_2 requestSender, InAppMessageBase message, String campaignId) {
        this.requestSender = requestSender;
        this.message = message;
        this.campaignId = campaignId;
    }

    @Override
    public final Object invoke() {
        IInAppMessage message = this.message;
        String campaignId = this.campaignId;
        return d_2.a(requestSender, message, campaignId);
    }
}
