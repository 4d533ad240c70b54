/*
 * Declares a reporting component that is created from a context, app id, listener and init
 * callback, and then exposes its report options and a ReportLogger.
 */
package app.report;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.analytics3.Listener;
import app.toolkit.ReportLogger;

public interface ReportSdk {
    /**
     * InitCallback declares no methods, so it serves only as a type to pass to create.
     */
    interface InitCallback {}

    void create(@NotNull Context context, @NotNull String appId, @NotNull Listener listener, @NotNull InitCallback initCallback);

    NeloReportOptions getNeloReportOptions();

    @NotNull
    ReportLogger getUserAgentFactory();
}
