/*
 * Completion listener attached to each translate() task, reporting one on-device inference event.
 * It measures latency from the start time captured in MlTranslator.translate, and records success
 * or UNKNOWN_ERROR, the input and output lengths and, when present, an error code taken from the
 * failure's cause. The event is sent through the translator's metrics object, followed by a stats
 * entry covering the same time span.
 */
package app.translate2;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_translate.zzoa;
import com.google.android.gms.internal.mlkit_translate.zzoc;
import com.google.android.gms.internal.mlkit_translate.zzop;
import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzsb;
import com.google.android.gms.internal.mlkit_translate.zztv;
import com.google.android.gms.internal.mlkit_translate.zzva;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class InferenceLogger implements OnCompleteListener {
    public final MlTranslator translator;
    public final String sourceText;
    public final boolean modelWasMissing;
    public final long startTime;

    public InferenceLogger(MlTranslator mlTranslator, String str, boolean modelWasMissing, long startTime) {
        this.translator = mlTranslator;
        this.sourceText = str;
        this.modelWasMissing = modelWasMissing;
        this.startTime = startTime;
    }

    @Override
    public final void onComplete(Task task) {
        long start = this.startTime;
        // Both values come from SystemClock.elapsedRealtime, so the difference is the task's
        // latency in milliseconds and does not shift when the wall clock is changed.
        long elapsedRealtime = SystemClock.elapsedRealtime() - start;
        AdLogsPagerAdapter adLogsPagerAdapter = this.translator.metrics;
        // -1 marks a failed translation
        int resultLength = -1;
        zztv.zzd("translate-inference").zzb(elapsedRealtime);
        // Any task that is not successful, including a cancelled one, is logged as UNKNOWN_ERROR.
        zzop status = task.isSuccessful() ? zzop.NO_ERROR : zzop.UNKNOWN_ERROR;
        zzoa inference = new zzoa();
        inference.zza(elapsedRealtime);
        inference.zzc(this.modelWasMissing);
        inference.zzb(status);
        zzoc inferenceInfo = inference.zzd();
        zzsb event = new zzsb();
        event.zze(adLogsPagerAdapter.options);
        event.zzb(inferenceInfo);
        event.zzc(this.sourceText.length());
        // The output length is read only on success, because getResult throws on a failed task;
        // for example a result of "hola" records 4, while a failure keeps -1.
        if (task.isSuccessful()) {
            resultLength = ((String) task.getResult()).length();
        }
        event.zzf(resultLength);
        Throwable exception = task.getException();
        // Only the direct cause is examined: a ModelLoadException cause sets one error code field,
        // a BaseFragment2 cause sets another, and any other cause sets neither.
        if (exception != null) {
            if (exception.getCause() instanceof ModelLoadException) {
                event.zzd(((ModelLoadException) exception.getCause()).errorCode);
            } else if (exception.getCause() instanceof BaseFragment2) {
                event.zzh(((BaseFragment2) exception.getCause()).errorCode);
            }
        }
        adLogsPagerAdapter.logEvent(event, zzoq.ON_DEVICE_TRANSLATOR_TRANSLATE);
        zzva statsLogger = adLogsPagerAdapter.statsLogger;
        long currentTimeMillis = System.currentTimeMillis();
        // The start timestamp is rebuilt on the wall clock as now minus latency; for example now
        // at 10,000 ms and a latency of 250 ms give a span from 9,750 to 10,000.
        statsLogger.zzc(24605, status.zza(), currentTimeMillis - elapsedRealtime, currentTimeMillis);
    }
}
