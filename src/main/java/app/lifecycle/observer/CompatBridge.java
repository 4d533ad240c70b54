/*
 * Static helpers that read MediaParser.TrackData.mediaFormat, set
 * WindowManager.LayoutParams.layoutInDisplayCutoutMode and report a throwable, plus an instance
 * that serves as a Dispatch.Handler2 and as an AdClickParams factory. The class has no fields, so
 * calls share no state.
 */
package app.lifecycle.observer;

import android.media.MediaFormat;
import android.media.MediaParser;
import android.view.WindowManager;

import ads.AdClickParams;
import ads.AdDefaults;
import ads.BaseNdaAd;

import app.translate.AnalyticsLogger;

import app.text.style.ChartPoint;

import crash.CrashReporter;

import dispatch.Dispatch;

import stomp.StompConnection;

public final class CompatBridge implements Dispatch.Handler2, AdClickParams {
    public static MediaFormat getMediaFormat(MediaParser.TrackData data) {
        return data.mediaFormat;
    }
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * The cast to StompConnection means a non-null argument of any other type throws
     * ClassCastException; nothing else is done with it.
     */
    @Override
    public void invoke(Object o) {
        // Only checks the argument for null.
        ((StompConnection) o).getClass();
    }

    /**
     * Records the throwable with the crash reporter first, then logs tag and message as an
     * analytics event; if the first call throws, the event is not logged.
     */
    public static void logError(String tag, String message, Throwable throwable) {
        CrashReporter.getInstance().recordException(throwable);
        AnalyticsLogger.logEvent(tag, message);
    }

    /**
     * Builds a new ad on each call from the given point and the holder instance in AdDefaults.
     */
    @Override
    public BaseNdaAd createAd(ChartPoint point) {
        return new BaseNdaAd(point, AdDefaults.Holder.instance);
    }
}
