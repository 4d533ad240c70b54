/*
 * Feeds TextureView surface callbacks into state inherited from GLRenderThread. Each callback
 * changes the surface, size or flag fields inside the inherited lock and then calls notifyAll, so
 * the render loop reads a consistent set of values. ViewHolder keeps the TextureView only through
 * a weak reference.
 */
package map.render;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import gl.GLRenderThread;

public final class RenderThread extends GLRenderThread implements TextureView.SurfaceTextureListener {

    @Override
    public final void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        synchronized (lock) {
            this.surfaceTexture = surfaceTexture;
            this.width = width;
            this.height = height;
            // A newly available surface has no frame yet, so a render is requested together with
            // the new size.
            renderRequested = true;
            lock.notifyAll();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        synchronized (lock) {
            // The texture is dropped, any pending render request is cancelled, and
            // surfaceDestroyed is set for the thread to see.
            this.surfaceTexture = null;
            surfaceDestroyed = true;
            renderRequested = false;
            lock.notifyAll();

            // Returning true tells TextureView it may release the SurfaceTexture once this method
            // returns, so nothing may render into it after that.
            return true;
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        synchronized (lock) {
            this.width = width;
            this.height = height;
            // sizeChanged marks new dimensions for the thread to apply, and a redraw is requested
            // at the new size.
            sizeChanged = true;
            renderRequested = true;
            lock.notifyAll();
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    public RenderThread(@NonNull GlMapRendererView ownerRendererView, @NonNull ViewHolder viewHolder, boolean fixedTimeStepEnabled, boolean transparentModeEnabled) {
        super(ownerRendererView, viewHolder, fixedTimeStepEnabled, transparentModeEnabled);
    }

    public static final class ViewHolder {
        @NonNull
        public final WeakReference<TextureView> viewRef;

        /**
         * Because the reference is weak, the TextureView can be garbage collected while this
         * holder is still alive, so get() may return null.
         */
        public ViewHolder(@NonNull TextureView view) {
            this.viewRef = new WeakReference<>(view);
        }
    }
}
