/*
 * Wraps one argument and a branch number so that a Kotlin no-argument function can later run one
 * fixed call on that argument. The constructor fixes the branch. Each invoke casts arg to the type
 * that branch needs and returns the call's result. The login branch returns Unit and the default
 * branch returns a Boolean.
 */
package app.braze.delegates;

import android.app.Activity;
import android.os.Bundle;

import com.tellania.app.ui.login.ActLoginExecution;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import navigation.DeepLinkPattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls on {@code arg}, picked by {@code selector}.
 */
public final class ActivityBundleSupplierA implements Function0 {
    /**
     * Values 0, 1 and 2 pick their own cases, and every other value, including negative ones,
     * falls through to the pattern check in the default branch.
     */
    public final int selector;
    /**
     * Its runtime type must match the cast in the chosen branch, or invoke throws
     * ClassCastException.
     */
    public final Object arg;

    public ActivityBundleSupplierA(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.O((Activity) arg);
            case 1: return BrazeNotificationActionUtils.h((Bundle) arg);
            // The login activity's static finish helper is called for its effect alone, and the
            // branch then answers Unit.
            case 2:ActLoginExecution activity = (ActLoginExecution) arg;
                ActLoginExecution.finishWithResult(activity, false, -1, null, 28);
                return Unit.INSTANCE;
            // Default branch: the result is true only when uriString is non-null and QUERY_PATTERN
            // matches it. The null check runs first so the matcher never sees null, so a pattern
            // with a null uriString gives false.
            default:DeepLinkPattern filter = (DeepLinkPattern) arg;
                String keyword = filter.uriString;
                return keyword != null && DeepLinkPattern.QUERY_PATTERN.matches(keyword);
        }
    }
}
