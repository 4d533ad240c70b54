package kr.co.aldarix.lib.manager;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import kr.co.aldarix.lib.util.JKLog;

/**
 * Singleton that caches Typefaces by asset path. The application Context of the first getInstance
 * call is used for every later load.
 */
public class JKFontManager {
	private static JKFontManager mManager = null;

	private Map<String, Typeface> mTypefaceMap = new HashMap<String, Typeface>();

	private Context mContext;

	public synchronized static JKFontManager getInstance(Context ctx) {
		if(mManager == null) {
			mManager = new JKFontManager(ctx);
		}
		return mManager;
	}

	private JKFontManager(Context ctx) {
		mContext = ctx.getApplicationContext();
	}

	public Typeface getTypeface(String typefaceName) {
		Typeface typeface = mTypefaceMap.get(typefaceName);
		// When loading fails, nothing is cached and null is returned, so the next call tries
		// again.
		if(typeface == null) {
			try {

				JKLog.d("AGFontManager.Context : " + mContext);

				typeface = Typeface.createFromAsset(mContext.getAssets(), typefaceName);
				mTypefaceMap.put(typefaceName, typeface);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return typeface;
	}
}
