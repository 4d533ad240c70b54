/*
 * Serves two unrelated callbacks: as an Rx consumer it logs a disconnect error, and as a Play
 * services task continuation it reports whether a crash report was enqueued. On success it deletes
 * the report's file and logs the outcome, and the continuation's result is true on success and
 * false on failure.
 */
package app.net.stomp;

import android.util.Log;

import app.crashreport.Logger2;
import app.firebase.CrashReport;
import app.functions.ResultCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;

public final class LogErrorCallback
        implements ResultCallback, Continuation {
    @Override
    public void accept(Object obj) {
        // The value must be a Throwable, or the cast fails.
        Log.e("v", "Disconnect error", (Throwable) obj);
    }

    @Override
    public Object then(Task task) {
        boolean z10 = true;
        if (task.isSuccessful()) {
            // The successful task's result must be a CrashReport carrying an id and a file.
            CrashReport crashReport = (CrashReport) task.getResult();
            Logger2 logger2 = Logger2.INSTANCE;
            logger2.log("Crashlytics report successfully enqueued to DataTransport: " + crashReport.getReportId());
            File reportFile = crashReport.getReportFile();
            // A failed delete is only logged as a warning; the result stays true because the
            // report was enqueued.
            if (reportFile.delete()) {
                logger2.log("Deleted report file: " + reportFile.getPath());
            } else {
                logger2.logWarning("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z10 = false;
        }
        return Boolean.valueOf(z10);
    }
}
