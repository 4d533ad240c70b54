/*
 * Contract for building an ImageView that shows a loaded image. Progress goes through a callback:
 * a start notice, then either the drawable or a failure reason. Callers get the view directly and
 * learn the outcome only through the callback.
 */
package ad.mediation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ad.LoadedImage;

import org.jetbrains.annotations.NotNull;

public interface ImageLoader {

    @NotNull
    ImageView createImageView(@NotNull Context context, @NotNull LoadedImage image, @NotNull ImageLoadCallback callback);

    public interface ImageLoadCallback {

        void onLoadStarted(@NotNull ImageView view);

        void onImageLoaded(@NotNull ImageView view, @NotNull Drawable drawable);

        void onImageFailed(@NotNull ImageView view, @NotNull String failureReason);

    }

}
