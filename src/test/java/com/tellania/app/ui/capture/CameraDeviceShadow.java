/*
 * When registered for a test, Robolectric runs these methods in place of CameraView's own. open,
 * close and destroy do nothing, and checkPermissions answers false, so no engine is started. The
 * picture and video methods build the library's result stubs and hand them to CameraView's private
 * callbacks object by reflection, reached through the @RealObject view. takeVideoSnapshot only
 * remembers its file, and stopVideo later sends that file on and clears it, so the two must come
 * in that order.
 */
package com.tellania.app.ui.capture;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The camera device under Robolectric, which has none: CameraView opens, closes and ends without
 * an engine, and a picture snapshot is the small JPEG capture/picture.jpg, handed to the library's
 * own picture dispatch as the camera engine would hand it. A video snapshot records into its file
 * until stopVideo, which hands the file to the library's video dispatch.
 */
@Implements(CameraView.class)
public class CameraDeviceShadow extends ShadowViewGroup {
    @RealObject
    private CameraView real;

    @Implementation
    protected void open() {
    }

    /**
     * The lifecycle also calls the library's own open (its copy keeps the lifecycle annotation):
     * with no camera to ask for, it starts no engine.
     */
    @Implementation
    protected boolean checkPermissions(Audio audio) {
        return false;
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void destroy() {
    }

    @Implementation
    protected void takePictureSnapshot() throws IOException {
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        try (InputStream in = CameraDeviceShadow.class.getResourceAsStream("/capture/picture.jpg")) {
            // The JPEG bytes are read from the test classpath; the resource stream is closed by
            // try-with-resources.
            stub.data = in.readAllBytes();
        }
        stub.isSnapshot = true;
        // The size is set here by hand, not read from the image, so listeners receive 32x24
        // whatever the file holds.
        stub.size = new Size(32, 24);
        stub.facing = Facing.BACK;
        stub.format = PictureFormat.JPEG;
        // dispatchOnPictureTaken on CameraView's callbacks object delivers the stub to its
        // listeners. ClassParameter pins the parameter type so that the reflective lookup finds
        // the method that takes PictureResult.Stub.
        Object callbacks = ReflectionHelpers.getField(real, "mCameraCallbacks");
        ReflectionHelpers.callInstanceMethod(callbacks, "dispatchOnPictureTaken",
                ClassParameter.from(PictureResult.Stub.class, stub));
    }

    /**
     * The file of the video snapshot in progress, or null when there is none.
     */
    private File video;

    @Implementation
    protected void takeVideoSnapshot(File file) {
        video = file;
    }

    @Implementation
    protected void stopVideo() {
        // A stopVideo call with no snapshot in progress dispatches nothing.
        if (video == null) return;
        VideoResult.Stub stub = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        stub.isSnapshot = true;
        stub.file = video;
        // The field is cleared before dispatch, so a second stopVideo, even one made from a
        // listener, finds nothing to send.
        video = null;
        Object callbacks = ReflectionHelpers.getField(real, "mCameraCallbacks");
        ReflectionHelpers.callInstanceMethod(callbacks, "dispatchOnVideoTaken",
                ClassParameter.from(VideoResult.Stub.class, stub));
    }
}
