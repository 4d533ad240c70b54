/*
 * Starts camera, gallery and crop activities for results with request codes 901, 900 and 902. It
 * records the output locations in public static fields that result handling can read later. A
 * camera capture pre-creates a timestamped file in Config.IMAGE_CAPTURE_FOLDER and records its
 * plain path before launching, and a crop records its target URI the same way. These fields are
 * shared across the process, so each call overwrites the last value and clear restores the
 * defaults. PhotoChoiceDialog routes the user's choice to camera, gallery or a delete callback,
 * and first checks storage permission on API 23 and above.
 */
package kr.co.aldarix.lib.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.IOException;

import com.tellania.app.R;
import kr.co.aldarix.lib.config.Config;
import kr.co.aldarix.lib.dialog.JKToastHelper;

public class PhotoUtil {
	private static final String TAG = "PhotoUtil";
	public static String SAVE_IMAGE_PATH = "";
	public static Uri SAVE_CROP_IMAGE_PATH = null;
	/**
	 * Default crop size in pixels, also passed as the aspect ratio, so 400 by 500 crops at 4:5.
	 */
	public static int CROP_X = 400;
	public static int CROP_Y = 500;
	
	// 카메라로 촬영한 사진 가져오기
	public static void getCameraPhoto(Context context) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		File mediaFile;
		File mediaStorageDir = new File(Config.IMAGE_CAPTURE_FOLDER);
		/**
		 * Create the storage directory if it does not exist
		 */
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			JKLog.d(TAG, "failed to create directory");
		} else {
			/**
			 * Create a media file name
			 */
			String timeStamp = String.valueOf(System.currentTimeMillis());
			mediaFile = new File(mediaStorageDir, timeStamp + ".jpg");
			try {
				if (!mediaFile.exists()) {
					// Creating the file first lets the exists and canWrite check below decide
					// whether the camera starts.
					mediaFile.createNewFile();
				}
			} catch (IOException io) {
				JKLog.e(TAG, "Could not create file." + io.getMessage());
			}

			if (mediaFile.exists() && mediaFile.canWrite()) {
				Uri mImageCaptureUri = Uri.fromFile(mediaFile);
				SAVE_IMAGE_PATH = mImageCaptureUri.toString();
				if (SAVE_IMAGE_PATH.startsWith("file://")) {
					SAVE_IMAGE_PATH = SAVE_IMAGE_PATH.replace ("file://", "");
				}
				// The camera gets a FileProvider content URI with authority "<package>.provider",
				// which must match a provider declared in the manifest, while SAVE_IMAGE_PATH
				// keeps the direct path.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", mediaFile));
				// The context must be an Activity; a failed cast or launch is caught and no
				// activity starts.
				try {
					((Activity) context).startActivityForResult(intent, 901);

				} catch (Exception e) {
					e.getStackTrace();
				}
			}
		}
	}

	// 갤러리에서 사진 가져오기
	public static void getGalleryPhoto(Context context) {
		File mediaStorageDir = new File(Config.IMAGE_CAPTURE_FOLDER);
		/**
		 * Create the storage directory if it does not exist
		 */
		if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
			JKLog.d(TAG, "failed to create directory");
		} else {

				// The folder check decides whether the picker opens. The cast below is outside any
				// try, so a non-Activity context throws ClassCastException.
				Intent intent = new Intent(Intent.ACTION_PICK);

				intent.setType("vnd.android.cursor.dir/image");
				((Activity) context).startActivityForResult(intent, 900);

		}
	}

	// 이미지 Crop
	public static boolean cropImage(Activity context, Uri cropImg) {
		return cropImage(context, cropImg, CROP_X, CROP_Y);
	}
	
	public static boolean cropImage(Activity context, Uri cropImg, int cropX, int cropY) {
		boolean ret = false;
		try {
			// With no activity for this crop action, the exception message is shown as a toast and
			// false is returned.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(cropImg, "image/*");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putExtra("outputX", cropX);
			intent.putExtra("outputY", cropY);
			intent.putExtra("aspectX", cropX);
			intent.putExtra("aspectY", cropY);
			intent.putExtra("scale", true);
			intent.putExtra("noFaceDetection", true);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

			// The output goes to Crop_<millis>.jpg in the capture folder and is recorded before
			// launching.
			SAVE_CROP_IMAGE_PATH = Uri.fromFile(new File(Config.IMAGE_CAPTURE_FOLDER,
					"Crop_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
			if (SAVE_CROP_IMAGE_PATH == null) {
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, SAVE_CROP_IMAGE_PATH);
			
			context.startActivityForResult(intent, 902);
			
			ret = true;
		} catch (ActivityNotFoundException e) {
			JKToastHelper.show(context, e.getMessage());
		}
		
		return ret;
	}

	public static void clear() {
		SAVE_IMAGE_PATH = "";
		SAVE_CROP_IMAGE_PATH = null;
		CROP_X = 400;
		CROP_Y = 500;
	}

	/**
	 * mContext is set through newInstance or setContext, or, in a dialog that the fragment manager
	 * recreates (after rotation), to its activity; the cast to Activity below requires it to be an
	 * Activity.
	 */
	public static class PhotoChoiceDialog extends DialogFragment {
	
		private Context mContext = null;
		private boolean mIsDel = false;
	
		private OnDelete mOnDelete = null;
	
		public interface OnDelete {
			void onDelete();
		}
	
		public void setOnDelete(OnDelete onDelete) {
			this.mOnDelete = onDelete;
		}
	
		public static PhotoChoiceDialog newInstance(Context context, boolean isDel, OnDelete onDelete) {
			PhotoChoiceDialog dlg = new PhotoChoiceDialog();
			dlg.setContext(context);
			dlg.setIsDel(isDel);
			dlg.setOnDelete(onDelete);
	
			return dlg;
		}
	
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			if (mContext == null) {
				mContext = getActivity();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
	
			// mIsDel picks the item array with a delete entry, reached as index 2.
			final int reportArray = mIsDel ? R.array.pick_image_and_del : R.array.pick_image;
	
			builder.setTitle(getResources().getString(R.string.main_photo_dialog)).setItems(reportArray, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// When the permission is missing, camera (0) and gallery (1) only send a
					// request whose code matches the option, and the action itself does not start
					// here.
					String[] PERMISSIONS_STORAGE = {
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					};
					switch (which) {
						case 0:
							if (Build.VERSION.SDK_INT >= 23) {
								int permissionCheck = mContext.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
									if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
										ActivityCompat.requestPermissions((Activity)mContext, PERMISSIONS_STORAGE, 0);
								} else {
									PhotoUtil.getCameraPhoto(mContext);
								}
							} else {
								PhotoUtil.getCameraPhoto(mContext);
							}
	
							break;
						case 1:
							if (Build.VERSION.SDK_INT >= 23) {
								int permissionCheck = mContext.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
								if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
									ActivityCompat.requestPermissions((Activity)mContext, PERMISSIONS_STORAGE, 1);
								} else {
									PhotoUtil.getGalleryPhoto(mContext);
								}
							} else {
								PhotoUtil.getGalleryPhoto(mContext);
							}
	
							break;
						case 2:
							if (mOnDelete != null) {
								mOnDelete.onDelete();
							}
	
							break;
						default:
					}
				}
			});
	
			return builder.create();
		}
	
		public void setContext(Context context) {
			mContext = context;
		}
	
		public boolean IsDel() {
			return this.mIsDel;
		}
	
		public void setIsDel(boolean isDel) {
			this.mIsDel = isDel;
		}
	
	}
}
