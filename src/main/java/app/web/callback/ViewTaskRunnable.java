/*
 * Performs one of three tasks on a target object, chosen by the type code fixed at construction.
 * Code 0 updates the capture message on an ActCommonWebView, code 1 clears the collection reached
 * through an io.sentry.cache.n_2 target's b field, and any other code cancels a Toast. The target
 * is cast without a check, so a code paired with the wrong type throws ClassCastException from
 * run().
 */
package app.web.callback;

import android.view.View;
import android.widget.Toast;

import com.tellania.app.R;
import com.tellania.app.ui.common.ActCommonWebView;

import app.anim.ViewAnimatorHelper;
import app.recent.LoginPreferences;
import app.ui.binding.ListFooterBinding;
import app.view.ViewUtils2;

import io.sentry.n4_2;

import java.io.IOException;

// 작업 유형에 따라 캡처 완료 UI 갱신, Sentry breadcrumb 정리, Toast 취소를 수행하는 Runnable
public final class ViewTaskRunnable implements Runnable {
    public ViewTaskRunnable(Object taskTarget, int taskTypeCode) {
        this.taskTypeCode = taskTypeCode;
        this.target = taskTarget;
    }

    @Override
    public final void run() {
        switch (taskTypeCode) {
            case 0: {
                // 캡처 완료 안내 UI 업데이트 처리
                ActCommonWebView activityWebView = (ActCommonWebView) target;
                // When isActivityAlive() reports false, the whole UI update is skipped and the
                // task ends silently.
                if (activityWebView.isActivityAlive()) {
                    activityWebView.getMainViewModel().captureLoading.j(false);

                    // Corp type 0 gets the personal-success text with personalView shown. Every
                    // other value gets the other text with personalView set to GONE, so it takes
                    // no layout space.
                    if (LoginPreferences.getSavedCorpType() == 0) {
                        ((ListFooterBinding) activityWebView.getBinding2()).captureToastLayout.messageText.setText(activityWebView.getString(R.string.desc_personal_captured_success));
                        ((ListFooterBinding) activityWebView.getBinding2()).captureToastLayout.personalView.setVisibility(View.VISIBLE);
                    } else {
                        ((ListFooterBinding) activityWebView.getBinding2()).captureToastLayout.messageText.setText(activityWebView.getString(R.string.desc_not_personal_captured_success));
                        ((ListFooterBinding) activityWebView.getBinding2()).captureToastLayout.personalView.setVisibility(View.GONE);
                    }

                    activityWebView.getMainViewModel().setCaptureDone(true);

                    // The old listener is cleared before cancel(), so cancelling an earlier fade
                    // doesn't notify that earlier listener.
                    ViewAnimatorHelper.animate(((ListFooterBinding) activityWebView.getBinding2()).captureToastLayout.container).setListener(null);
                    ViewAnimatorHelper.animate(((ListFooterBinding) activityWebView.getBinding2()).captureToastLayout.container).cancel();

                    // Alpha is reset to fully opaque after the cancel, since a fade stopped midway
                    // can leave the container partly transparent.
                    ViewUtils2.setAlpha(((ListFooterBinding) activityWebView.getBinding2()).captureToastLayout.container, 1.0f);

                    // The fade-out lasts 500 ms after a 1500 ms delay, so the message stays fully
                    // visible for 1.5 s and is gone 2 s after run(). AdRewardListener receives the
                    // animation's events.
                    ViewAnimatorHelper.animate(((ListFooterBinding) activityWebView.getBinding2()).captureToastLayout.container)
                            .fadeOut()
                            .setDuration(500L)
                            .setStartDelay(1500L)
                            .setListener(new AdRewardListener(activityWebView))
                            .start();
                }
                break;
            }
            case 1: {
                // Sentry breadcrumb 파일 큐 정리 작업 처리
                io.sentry.cache.n_2 cacheManager = (io.sentry.cache.n_2) target;
                try {
                    // An IOException from clear() is logged at ERROR level and not rethrown, so
                    // run() still completes.
                    cacheManager.b.a().clear();
                } catch (IOException e) {
                    cacheManager.a.getLogger().a(n4_2.ERROR, "Failed to clear breadcrumbs from file queue", e);
                }
                break;
            }
            default: {
                // Toast 취소
                Toast previousToast = (Toast) target;
                // Only this branch accepts a null target: with no earlier toast there is nothing
                // to cancel.
                if (previousToast != null) {
                    previousToast.cancel();
                }
                break;
            }
        }
    }

    // 작업 유형 구분
    public final int taskTypeCode;

    // 작업 대상 객체
    public final Object target;
}
