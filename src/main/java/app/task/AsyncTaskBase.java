/*
 * Base for AsyncTasks that produce a String and keep a listener. When a task attached to a queue
 * finishes, onPostExecute clears the queue's current task and starts the next one.
 */
package app.task;

import android.os.AsyncTask;

/**
 * listener를 가집니다.
 */
public abstract class AsyncTaskBase extends AsyncTask<Object, Void, String> {

    public interface Listener {}

    public TaskQueue queue;

    public final Listener listener;

    public AsyncTaskBase(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(String result) {
        // 다음 작업이 있으면 실행합니다.
        if (queue != null) {
            queue.current = null;// 현재 작업 제거
            queue.runNext();
        }
    }
}
