/*
 * Loads, rotates, scales, crops and Base64-encodes Android bitmaps, and lists the device's images
 * from MediaStore. getStringFromImageFileAndOrientation chains the helpers: it reads the EXIF
 * rotation, decodes the file, rotates it with imgRotate, scales it with resize, then compresses
 * and encodes the result. The class holds no mutable state; IMAGE_FILE_EXTENSION is its only
 * shared data and is used by isSuitableImageFile to filter getLocalImages. Several helpers swallow
 * failures and return 0, null, an empty string or the input bitmap instead of throwing.
 */
package kr.co.aldarix.lib.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import kr.co.aldarix.lib.util.models.ImageFileModel;

public class ImageUtil {
	public ImageUtil() {

	}
	
	/**
	 * Entries must stay lowercase, because isSuitableImageFile lowercases the path suffix before
	 * comparing it with them.
	 */
	public static final String[] IMAGE_FILE_EXTENSION = {"gif", "jpg", "jpeg", "png"};
	
	/**
	 * 이미지정보의 Orientation 정보를 가져옵니다.
	 *
	 */
	public static int getImageOrientation(String imagePath){
		int rotate = 0;
		try {
			// An IOException here, for example from a missing or unreadable file, is caught below
			// and the method returns 0.
			ExifInterface exif = new ExifInterface(imagePath);
			// A file without the tag reads as ORIENTATION_NORMAL. Mirrored and transposed values
			// also fall through to the else branch and give 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			
		    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
		        rotate = 90;
			}
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				rotate = 180;
			}
		    else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
		        rotate = 270;
			}
		    else {
		        rotate = 0;
			}	
			
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rotate;
	}
	
	/**
	 * 지정한 각도로 이미지를 회전시킨다. 원본 비트맵은 recycle 된다.
	 */
	public static Bitmap imgRotate(Bitmap bmp, int angle) {
		int width = bmp.getWidth();
        int height = bmp.getHeight();

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The matrix rotates about the origin and createBitmap shifts the result into positive
        // space, so a 90 or 270 degree turn swaps the sides: 800x600 becomes 600x800.
        Bitmap resizedBitmap = Bitmap.createBitmap(
            bmp, 0, 0, width, height, matrix, true);

        // The input is recycled, so callers must replace their reference with the returned bitmap
        // and never draw the old one. getStringFromImageFileAndOrientation does this by
        // reassigning bitMap.
        bmp.recycle();

        return resizedBitmap;
	}
	
	public static Point getBitmapOfSize(final String fileName){
	    Point bitmapOfSize;
	    try{
	        bitmapOfSize = new Point();
	        BitmapFactory.Options options;
	        options = new BitmapFactory.Options();
	        // Only the header is read: no pixels are allocated and decodeFile returns null. The
	        // size lands in outWidth and outHeight, which are -1 when the file cannot be decoded,
	        // so that case returns a Point of (-1, -1) rather than null.
	        options.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(fileName, options);
	        bitmapOfSize.x = options.outWidth;
	        bitmapOfSize.y = options.outHeight;
	    }catch(Exception e){
	        bitmapOfSize = null;
	    }
	    return bitmapOfSize;
	}
	
	/**
	 * 이미지파일을 Base64 문자열로 변환 
	 */
	public static String getStringFromImageFileAndOrientation(String selectedImgFilePath) {
		String imgString = "";
		
		try {
			// EXIF is read from the path before decoding because BitmapFactory ignores the
			// orientation tag and returns the pixels as stored.
			int rotateAngle = getImageOrientation(selectedImgFilePath);
	
			Bitmap bitMap = BitmapFactory.decodeFile(selectedImgFilePath);
			// decodeFile yields null for a missing or undecodable file; the empty string is the
			// failure value, as it is in the catch below.
			if (bitMap == null) {
				return "";
			}
			
			if (rotateAngle != 0) {
				bitMap = imgRotate(bitMap, rotateAngle);
			}
			
			// With isKeep true, resize only enlarges. A 400x300 image has a long side of 400,
			// which is under 720, so the ratio is 1.8 and the result is 720x540; a 1920x1080 photo
			// keeps its size.
			bitMap = resize(bitMap, 720, true);
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
	
			String extension = FileUtil.getExtension(selectedImgFilePath);
			
			// PNG input stays PNG, where the quality of 80 is ignored because PNG is lossless.
			// Every other extension, including gif, is re-encoded as JPEG at quality 80.
			if (extension.toLowerCase().equals("png")) {
				bitMap.compress(Bitmap.CompressFormat.PNG, 80, baos);
			} else {
				bitMap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
			}
	
			// Flag 0 is Base64.DEFAULT, which wraps output lines at 76 characters. If any earlier
			// step throws, the silent catch leaves imgString empty.
			imgString = Base64.encodeToString(baos.toByteArray(), 0);
			
		} 
		catch (Exception e) { }
					
		return imgString;
	}
	
	/**
	 * URL을 bitmap 으로 변환하여 반환
	 */
	public static Bitmap getBitmapFromURL(String imageURL) {
		// Declared outside the try so that the finally block can disconnect it.
		HttpURLConnection connection = null;
	    try {
	    	URL url = new URL(imageURL);
	        // The cast expects an http or https URL. The request runs on the calling thread, and
	        // on the main thread Android throws NetworkOnMainThreadException, which the
	        // IOException catch does not handle.
	        connection = (HttpURLConnection)url.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        // decodeStream returns null when the body is not an image, so a null result means
	        // either a failed request or undecodable data.
	        Bitmap bitmap = BitmapFactory.decodeStream(input);
	        return bitmap;
	        
	    } 
	    catch (IOException e) {
	        e.printStackTrace();
	        return null;
	    } 
	    finally {
	    	if (connection != null) {
	    		// This runs after decodeStream has consumed the stream, so the bitmap is fully
	    		// read before the connection closes.
	    		connection.disconnect();
	    	}
	    }
	}

	/**
	 * URL을 백그라운드 스레드에서 bitmap으로 변환하고 결과를 기다려 반환
	 */
	public static Bitmap getBitmapFromURL_Async(String src) {
		// The fetch runs on an AsyncTask worker thread, but get() below blocks the caller until it
		// finishes, so the call as a whole is synchronous. AsyncTask requires execute to be called
		// from the UI thread.
		AsyncTask<String, Void, Bitmap> bitmapTask = new AsyncTask<String, Void, Bitmap>() {
			@Override
            protected Bitmap doInBackground(String... params) {
                // get the bitmap form the url
                return getBitmapFromURL(params[0]);
            }
        };
        // Execute the task          
        AsyncTask<String, Void, Bitmap> execute = bitmapTask.execute(src);
        
        Bitmap bmp = null;
        try {
        	// Waits with no timeout. An interrupt or a failure inside doInBackground leaves bmp
        	// null.
        	bmp = execute.get();
		} 
        catch (InterruptedException e) {
			e.printStackTrace();
		} 
        catch (ExecutionException e) {
			e.printStackTrace();
		}
        
		return bmp;
	}
	
	/**
	 * 비트맵을 원본 비율은 유지 하고, 크기를 수정해서 반환
	 * @param width    : 긴 변에 맞출 크기
	 */
	public static Bitmap resizeBitmap(Bitmap orgBmp, int width) {
		if (orgBmp == null) {
			return null;
		}

		int orgWidth = orgBmp.getWidth();
		int orgHeight = orgBmp.getHeight();

		int resizeWidth = 0;
		int resizeHeight = 0;

		float ratio;
		
		// The longer side is matched to width, and a square takes the else branch; scaling works
		// both up and down. Example: 1000x500 with width 200 gives a ratio of 0.2 and 200x100, and
		// 300x600 gives 100x200.
		if (orgWidth > orgHeight) {
			ratio = (float) width / orgWidth;
			
			resizeWidth = width;
			// The int cast truncates, so a very thin image can reach 0 here, and
			// createScaledBitmap rejects a 0 size with IllegalArgumentException.
			resizeHeight = (int) (orgHeight * ratio);
		}
		else {
			ratio = (float) width / orgHeight;
			
			resizeWidth = (int) (orgWidth * ratio);
			resizeHeight = width;
		}

		Bitmap resizeBmp = Bitmap.createScaledBitmap(orgBmp, resizeWidth, resizeHeight, true);

		return resizeBmp;
	}
	
	public static Bitmap resize(Bitmap src, int max, boolean isKeep) {
		// Without isKeep, resizeBitmap forces the long side to max in either direction and also
		// returns null for a null src.
		if(!isKeep) {
			return resizeBitmap(src,max);
		}
		
		int width = src.getWidth();
		int height = src.getHeight();
		
		float ratio;
		
		// 긴 변이 max 보다 작을 때만 max 에 맞춤
		if(width > height) {
			// Bitmaps whose long side is already max or larger keep their size; only smaller ones
			// grow. Example: 360x240 with max 720 gives a ratio of 2 and 720x480.
			if(max >  width) {
				ratio = (float) max/ (float)width;
				
				width = max;
				height = (int) (height * ratio);
			}
		} else {
			if(max > height) {
				ratio = (float) max/ height;
				
				width = (int) (width * ratio);
				height = max;
			}
		}
		
		// On this path src is read without a null check, so it must not be null.
		// createScaledBitmap is still called when the size is unchanged.
		Bitmap resizeBmp = Bitmap.createScaledBitmap(src, width, height, true);
		return resizeBmp;
	}
	
	/**
	 * 비트맵을 원본 비율은 유지 하고, 크기를 수정해서 반환
	 * @param width    : 줄이고자 하는 폭
	 */
	public static Bitmap setBitmapResizeWidth(Bitmap orgBmp, int width) {
		if (orgBmp == null) {
			return null;
		}
		
		int orgWidth = orgBmp.getWidth();
		int orgHeight = orgBmp.getHeight();
		
		int resizeWidth = 0;
		int resizeHeight = 0;
		
		float ratio;
		
		// Only width drives the scale, so height is not bounded for tall images. Example: 800x600
		// to width 400 gives a ratio of 0.5 and 400x300.
		ratio = (float) width / orgWidth;
			
		resizeWidth = width;
		resizeHeight = (int) (orgHeight * ratio);
		
		Bitmap resizeBmp = Bitmap.createScaledBitmap(orgBmp, resizeWidth, resizeHeight, true);
		
		return resizeBmp;
	}
	/**
	 * 비트맵 이미지를 viewHeight에 맞도록 크기를 변경함.(이미지 비율 유지)
	 */
	public static Bitmap setBitmapResize(Bitmap orgBmp, int viewHeight) {
		Bitmap resizeBmp = orgBmp;
		try {
			float width = orgBmp.getWidth();
			float Height = orgBmp.getHeight();
			
			// percente is 1% of the height and scale is viewHeight as a percentage of the height,
			// so the net factor is viewHeight/height. Example: 400x800 with viewHeight 200 gives
			// percente 8, scale 25, and a 100x200 result.
			float percente = (float) Height / 100;
			float scale	= viewHeight / percente;
			
			width = width * (scale / 100);
			Height = Height * (scale / 100);
			
			// Any exception, including one from a null orgBmp or a zero size, leaves resizeBmp as
			// the input, so the caller gets the original bitmap (or null) back.
			resizeBmp = Bitmap.createScaledBitmap(orgBmp, (int)width, (int)Height, true);
		} catch (Exception e) {
		}
		
		return resizeBmp;
	}
	
	/**
	 * 이미지를 중간을 기준으로 잘라옴. 폭과 높이가 모두 viewWidth, viewHeight 보다 작으면 원본을 반환.
	 */
	public static Bitmap cropCenterBitmap(Bitmap orgBmp, int viewWidth, int viewHeight) {
		if (orgBmp == null) {
			return null;
		}

		int orgWidth = orgBmp.getWidth();
		int orgHeight = orgBmp.getHeight();

		// The input is returned only when both sides are strictly smaller; a bitmap that matches
		// or exceeds the view on one side is still cropped.
		if (orgWidth < viewWidth && orgHeight < viewHeight) {
			return orgBmp;
		}

		int x = 0;
		int y = 0;

		// The offsets center the window on each axis that is larger than the view. Example:
		// 1000x600 cropped to 400x400 gives x=300 and y=100.
		if (orgWidth > viewWidth) {
			x = (orgWidth - viewWidth) / 2;
		}

		if (orgHeight > viewHeight) {
			y = (orgHeight - viewHeight) / 2;
		}

		int cropWidth = viewWidth;
		int cropHeight = viewHeight;

		// On an axis smaller than the view the crop keeps the full extent, so the result can be
		// smaller than requested. Example: 300x800 into 400x400 gives x=0, y=200 and a 300x400
		// result.
		if (viewWidth > orgWidth) {
			cropWidth = orgWidth;
		}

		if (viewHeight > orgHeight) {
			cropHeight = orgHeight;
		}

		Bitmap cropBmp = Bitmap.createBitmap(orgBmp, x, y, cropWidth, cropHeight);

		return cropBmp;
	}
	
	/**
	 * 지정한 이미지 파일이 이미지 확장자를 가지고 있는지 비교하는 메서드
	 * @param imageFilePath : 검사할 이미지 파일
	 * @return					: 이미지 파일의 허용 확장자를 가지면 true 
	 */
	public static boolean isSuitableImageFile(String imageFilePath) {
		boolean isImageFile = false;
		
		// Whatever follows the last dot is the type, and a path with no dot is compared whole.
		// Java's split drops trailing empty parts, so "a.jpg." still counts as jpg. A null path
		// throws NullPointerException.
		String[] splitData = imageFilePath.split("\\.");
		String fileType = splitData[splitData.length - 1].toLowerCase();
		
		for (int i=0; i<IMAGE_FILE_EXTENSION.length; i++) {
			if (fileType.equals(IMAGE_FILE_EXTENSION[i])) {
				isImageFile = true;
			}
		}
		
		return isImageFile;
	}
	
	/**
	 * 디바이스(폰) 안의 모든 이미지를 리스트 형태로 작성 
	 */
	public static ArrayList<ImageFileModel> getLocalImages(Context context) {
		ArrayList<ImageFileModel> imgFileList = new ArrayList<>();
		
		ContentResolver contentResolver = context.getContentResolver();
		
		String[] proj = new String[] { 
				MediaStore.Images.Media._ID, 
				MediaStore.Images.Media.DATA, 
				MediaStore.Images.Media.DISPLAY_NAME, 
				MediaStore.Images.Media.SIZE, 
				MediaStore.Images.Media.WIDTH, 
				MediaStore.Images.Media.HEIGHT, 
				MediaStore.Images.Media.DATE_ADDED };

		// Newest images come first. The returned list keeps this order, minus the files that
		// isSuitableImageFile rejects.
		String orderby = "DATE_ADDED DESC";
		
		Cursor imageCursorFromExternal = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null, orderby);
		
		// A null cursor or an empty result gives an empty list.
		if (imageCursorFromExternal != null) {
			if (imageCursorFromExternal.moveToFirst()) {
				int thumbsIDCol = imageCursorFromExternal.getColumnIndex(MediaStore.Images.Media._ID);
				int thumbsDataCol = imageCursorFromExternal.getColumnIndex(MediaStore.Images.Media.DATA);
				int displayNameCol = imageCursorFromExternal.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
				int thumbsSizeCol = imageCursorFromExternal.getColumnIndex(MediaStore.Images.Media.SIZE);
				
				// width and height is since 4.1
				int thumbsWidth = 0;
				int thumbsHeight = 0;
				
				// Below API 16 both indexes stay 0, and the non-zero check in the loop then skips
				// setting width and height.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					try {
						thumbsWidth = imageCursorFromExternal.getColumnIndex(MediaStore.Images.Media.WIDTH);
						thumbsHeight = imageCursorFromExternal.getColumnIndex(MediaStore.Images.Media.HEIGHT);
					}
					catch (Exception e) {
					}
				}
				
				do {
					ImageFileModel imgFile = new ImageFileModel();
					
					imgFile.setUID(imageCursorFromExternal.getInt(thumbsIDCol));
					imgFile.setImagePath(imageCursorFromExternal.getString(thumbsDataCol));
					imgFile.setDisplayName(imageCursorFromExternal.getString(displayNameCol));
					imgFile.setImgSize(imageCursorFromExternal.getInt(thumbsSizeCol));
					
					try {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							if (thumbsWidth != 0 && thumbsHeight != 0) {
								imgFile.setWidth(imageCursorFromExternal.getInt(thumbsWidth));
								imgFile.setHeight(imageCursorFromExternal.getInt(thumbsHeight));
							}
						}
					}
					catch (Exception e) {
						
					}
					
					// Every entry starts unselected.
					imgFile.setSelect(false);
					
					// Only paths ending in gif, jpg, jpeg or png get a thumbnail lookup and are
					// added; all other files are dropped.
					if(isSuitableImageFile(imgFile.getImagePath())) {
						String[] thumbColumns = { MediaStore.Images.Thumbnails.DATA };
						try {
							// Looks up the MINI_KIND thumbnail by the image _ID. If none exists or
							// the lookup throws, the thumb path stays unset and the image is still
							// added.
							Cursor thumbCursor = MediaStore.Images.Thumbnails.queryMiniThumbnail(context.getContentResolver()
									, imgFile.getUID()
									, MediaStore.Images.Thumbnails.MINI_KIND
									, thumbColumns);
							if (thumbCursor != null) {
								if (thumbCursor.moveToFirst()) {
									imgFile.setThumbPath(thumbCursor.getString(thumbCursor.getColumnIndex(thumbColumns[0])));	
								}
							}
							
							if (thumbCursor != null) {
								thumbCursor.close();
							}
						}
						catch (Exception e) {
							
						}
						
						imgFileList.add(imgFile);
					}
				} while (imageCursorFromExternal.moveToNext());
				
				// Closed after the loop has passed the last row.
				imageCursorFromExternal.close();
			}
		}
		
		return imgFileList;
	}
}
