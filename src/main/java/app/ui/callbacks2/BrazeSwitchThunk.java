/*
 * Wraps seven deferred actions behind one Function0, chosen by kind when invoke runs. Kind 0 ends
 * a login execution and returns Unit. Kind 3 builds a case-insensitive Regex from a lazily
 * computed pattern. The remaining kinds pass target to a static helper and return its result.
 */
package app.ui.callbacks2;

import navigation.DeepLinkPattern;
import com.tellania.app.ui.login.ActLoginExecution;
import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;
import com.tnkfactory.ad.AdWallActivity;
import com.tnkfactory.ad.AdWallActivity$onCreate$2$1;

import kotlin.Lazy;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * kind picks the branch and target's type: 0 ActLoginExecution, 1 String, 2 Map.Entry, 3
 * DeepLinkPattern, 4 BrazeConfig, 5 f_2, any other AdWallActivity.
 */
public final class BrazeSwitchThunk implements Function0 {
    public final int kind;
    public final Object target;

    public BrazeSwitchThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The last argument here is 20, as in ListOrGeofenceThunk, whereas
                // SwitchingSupplier and SwitchingThunk pass 28 in their kind 0, so these branches
                // are not identical.
                ActLoginExecution.finishExecution((ActLoginExecution) target, false, -1, null, 20);
                return Unit.INSTANCE;
            case 1:
                return Braze.O((String) target);
            case 2:
                return com.braze.storage.t_2.a((Map.Entry) target);
            case 3:
                {
                    // Reading the Lazy may compute the pattern on first access. A null pattern
                    // yields null instead of a Regex, and a new Regex is built on every invoke.
                    String value = (String) ((Lazy) ((DeepLinkPattern) target).fragRegex).getValue();
                    return value != null ? new Regex(value, RegexOption.IGNORE_CASE) : null;
                }
            case 4:
                return RuntimeAppConfigurationProvider.a((BrazeConfig) target);
            case 5:
                return com.braze.dispatch.f_2.d((com.braze.dispatch.f_2) target);
            default:
                return AdWallActivity$onCreate$2$1.a((AdWallActivity) target);
        }
    }
}
