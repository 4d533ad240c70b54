package com.tnkfactory.ad;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each Callable on one background thread and hands its result to the main thread.
 */
public class TaskRunner {

    public final ExecutorService executor;
    public final Handler mainHandler;

    public TaskRunner() {
        // There is only one worker thread, so submitted tasks run one at a time in submission
        // order and never in parallel.
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 작업을 백그라운드 스레드에서 실행하고,
     * 결과를 메인(UI) 스레드로 콜백합니다.
     *
     * @param callable 백그라운드에서 실행할 작업 (결과 반환, 예외 발생 가능)
     * @param callback 메인 스레드에서 처리할 콜백 인터페이스
     * @param <R>      작업의 결과 타입
     */
    public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
        // 1. 백그라운드 스레드에서 작업을 실행
        executor.execute(() -> {
            R result = null;
            // If the callable throws, the exception is printed and the callback receives null.
            try {
                // 2. 백그라운드에서 작업 실행
                result = callable.call();
            } catch (Exception e) {
                // 예외 발생 시 결과는 null로 전달
                e.printStackTrace();
            }

            // 3. 메인 스레드로 최종 결과를 전달
            // mainHandler.post()를 사용하여 메인 Looper에 작업을 전달
            final R finalResult = result;
            // Posting to the main looper lets the callback touch views safely.
            mainHandler.post(() -> {
                callback.onComplete(finalResult);
            });
        });
    }

    /**
     * 작업 완료 후 메인 스레드에서 호출되는 콜백 인터페이스입니다.
     */
    public interface Callback<R> {
        /**
         * 백그라운드 작업 완료 후 메인 스레드에서 호출됩니다.
         * @param result 백그라운드 작업의 결과값
         */
        void onComplete(R result);
    }
}
