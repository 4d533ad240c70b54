/*
 * Per-language load state handed out by ModelLoaderRegistry. The downloader and delay
 * configuration are fixed; ModelLoadContinuation sets cancelSource and loadTask, and
 * ModelDeleteContinuation cancels the first and clears the second.
 */
package app.translate2;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

public final class ModelLoader {
    public static final GmsLogger LOGGER = new GmsLogger("TranslateModelLoader", "");
    public final DelayConfig delayConfig;
    public final FilterSalarySection downloader;
    public CancellationTokenSource cancelSource;
    /**
     * Null means no load has started; ModelLoadContinuation builds a new chain only in that case.
     */
    public Task loadTask;

    public ModelLoader(FilterSalarySection filterSalarySection, DelayConfig delayConfig) {
        this.downloader = filterSalarySection;
        this.delayConfig = delayConfig;
    }
}
