/*
 * Draws a map into a TextureView through a dedicated RenderThread. The constructor wraps the view
 * in a weak holder, creates the thread, registers it for surface callbacks and then starts it.
 * Afterwards queueEvent, requestRender and f talk to the thread only by changing its fields inside
 * the thread's lock and calling notifyAll. That is why every change is made inside that lock.
 */
package map.render;

import android.content.Context;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.naver.maps.map.renderer.GLMapRenderer;

import control.RenderController;

public class GlMapRendererView extends GLMapRenderer {
    @NonNull
    public final RenderThread renderThread;

    public GlMapRendererView(
            @NonNull Context context, 
            @NonNull TextureView view,
            float scaleFactor,
            @NonNull Class<? extends RenderController> controllerClass,
            boolean sRgbEnabled,
            boolean fixedTimeStepEnabled,
            boolean transparentModeEnabled
    ) {
        super(context, scaleFactor, controllerClass, sRgbEnabled);

        var viewHolder = new RenderThread.ViewHolder((TextureView) view);
        this.renderThread = new RenderThread(this, viewHolder, fixedTimeStepEnabled, transparentModeEnabled);

        // The view is marked opaque unless transparent mode is on, so that transparent pixels in
        // rendered frames can blend with what lies behind the view.
        view.setOpaque(!transparentModeEnabled);
        // The listener is set before the thread starts, so surface availability, resizes and
        // destruction all reach the thread's shared state.
        view.setSurfaceTextureListener(renderThread);

        renderThread.start();
    }

    @Override
    public final void queueEvent(@NonNull Runnable event) {
        synchronized (renderThread.lock) {
            renderThread.eventQueue.add(event);
            // notifyAll wakes any thread waiting on the lock, so the queued event is seen without
            // waiting for some other signal.
            renderThread.lock.notifyAll();
        }
    }

    @Override
    public final void requestRender() {
        synchronized (renderThread.lock) {
            renderThread.renderRequested = true;
            renderThread.lock.notifyAll();
        }
    }

    // Asks the render thread to exit and waits until it has.
    @Override
    public final void f() {
        synchronized (renderThread.lock) {
            renderThread.exitRequested = true;
            renderThread.lock.notifyAll();
            // The wait runs in a loop, so a spurious wakeup or an unrelated notifyAll cannot end
            // it before exited is set. An interrupt is recorded again on the thread and the wait
            // goes on.
            while (!renderThread.exited) {
                try {
                    renderThread.lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
