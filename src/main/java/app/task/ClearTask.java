/*
 * Requires the listener to be an AdTaskData. After this runs, a later ShowAdTask compares its JSON
 * against null instead of the previous value.
 */
package app.task;

import hierarchy.AdTaskData;

/**
 * 마지막으로 전달한 JSON을 지운다.
 */
public final class ClearTask extends AsyncTaskBase {

    public ClearTask(Listener listener) {
        super(listener);
    }

    @Override
    public final String doInBackground(Object[] objects) {
        ((AdTaskData) listener).lastJson = null;

        return null;
    }
}
