/*
 * Holds one String and a branch number, and on invoke passes that String to one of three static
 * calls and returns the result. The branch is fixed at construction, so every invoke repeats the
 * same call with the same text.
 */
package app.braze.delegates;

import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.support.BrazeFileUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls on {@code arg}, picked by {@code selector}.
 */
public final class FileUtilsSupplierA implements Function0 {
    /**
     * 0 and 1 pick their calls, and any other value uses the default.
     */
    public final int selector;
    /**
     * Passed on unchanged, so a null value reaches the callee as null.
     */
    public final String arg;

    public FileUtilsSupplierA(String arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.X(arg);
            case 1: return BrazeFirebaseMessagingService.Companion.b(arg);
            default: return BrazeFileUtils.c(arg);
        }
    }
}
