/*
 * Holds references to the views of a camera capture layout: a CameraView preview, top and bottom
 * frames, three overlay views, a flash icon, title and hint texts, and two nested binding objects.
 * All eleven are fixed at construction. The CaptureViewModel field is public and is left null here
 * for other code to fill in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.camera.CaptureViewModel;
import com.otaliastudios.cameraview.CameraView;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class CameraBinding extends ViewDataBinding {

	public CaptureViewModel viewModel;
	/**
	 * Typed as binding classes rather than views, so their own view fields are reached through
	 * these references.
	 */
	@NonNull public final GridBinding2 toolbar;
	@NonNull public final TextView titleText;
	@NonNull public final CameraView cameraView;
	@NonNull public final FrameLayout topFrame;
	@NonNull public final FrameLayout bottomFrame;
	@NonNull public final View overlayView;
	@NonNull public final ImageView flashIcon;
	@NonNull public final View overlayView2;
	@NonNull public final View overlayView3;
	@NonNull public final TextView hintText;
	@NonNull public final LinearRowBinding includedBinding;

	public CameraBinding(DataBindingComponent component, View view,
			GridBinding2 toolbar,
			TextView titleText,
			CameraView cameraView,
			FrameLayout topFrame,
			FrameLayout bottomFrame,
			View overlayView,
			ImageView flashIcon,
			View overlayView2,
			View overlayView3,
			TextView hintText,
			LinearRowBinding includedBinding) {

		// The count passed to the base class is the literal 12. It is not tied to the eleven
		// fields assigned below.
		super(view, 12, component);
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.cameraView = cameraView;
		this.topFrame = topFrame;
		this.bottomFrame = bottomFrame;
		this.overlayView = overlayView;
		this.flashIcon = flashIcon;
		this.overlayView2 = overlayView2;
		this.overlayView3 = overlayView3;
		this.hintText = hintText;
		this.includedBinding = includedBinding;
	}
}
