package ad.mediation;

import android.view.MotionEvent;
import android.view.View;

/**
 * 터치 시 parent 컨테이너에서 가로채지 않도록 요청하고 false 리턴
 */
public final class TouchInterceptDisabler implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
