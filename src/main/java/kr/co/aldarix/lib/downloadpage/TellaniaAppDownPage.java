/*
 * Inflates a fixed layout into itself and offers methods that fill it. setWrap switches between
 * two alternative containers. make_all_item builds icon-and-label tiles and appends them to one of
 * four row layouts. setImage loads a remote picture into the header icon. Images go through
 * Picasso, which fetches asynchronously, so these methods return before the picture appears. The
 * context stored in init is reused to create every tile and to measure the screen.
 */
package kr.co.aldarix.lib.downloadpage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.tellania.app.R;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.SystemUtil;

/**
 * Compound view built from the tellania_app_down_page layout. Every constructor must call init,
 * because the view fields are only bound there.
 */
public class TellaniaAppDownPage extends LinearLayout {

	private static final String LOG_TAG = "AppDownPage";

	/**
	 * Set once in init; make_all_item uses it both to construct child views and to read the screen
	 * width.
	 */
	Context mContext;

	public static final int CALL_NUMBER = 1001;

	ImageView iconImage;
	TextView nameText;
	Button callButton;

	ScrollView wrap_1;
	LinearLayout wrap_2;
	LinearLayout all_wrap_1;
	LinearLayout all_wrap_2;
	LinearLayout all_wrap_3;
	LinearLayout all_wrap_4;

	public TellaniaAppDownPage(Context context) {
		super(context);
		init(context);
	}

	public TellaniaAppDownPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		JKLog.d(LOG_TAG , "init");
		mContext = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the layout's children become children of this LinearLayout, and
		// the findViewById calls below can reach them.
		inflater.inflate(R.layout.tellania_app_down_page, this, true);

		iconImage = (ImageView) findViewById(R.id.AppDownPage_Img);
		wrap_1 = (ScrollView) findViewById(R.id.AppDown_Page_Wrap_1);
		wrap_2 = (LinearLayout) findViewById(R.id.AppDown_Page_Wrap_2);

		all_wrap_1 = (LinearLayout) findViewById(R.id.AppDown_Page_All_01);
		all_wrap_2 = (LinearLayout) findViewById(R.id.AppDown_Page_All_02);
		all_wrap_3 = (LinearLayout) findViewById(R.id.AppDown_Page_All_03);
		all_wrap_4 = (LinearLayout) findViewById(R.id.AppDown_Page_All_04);

	}

	/**
	 * Builds one vertical tile, a square image above a centered label, and appends it to row
	 * wrap_no, making that row visible. Rows are 1 to 4; any other wrap_no still builds and
	 * returns the tile but attaches it to no row.
	 */
	public LinearLayout make_all_item(int wrap_no, String app_nm, String app_img, boolean end_stat){
		JKLog.d(LOG_TAG , "make_all " + wrap_no);

		//현재 화면의 너비 가져오기
		int vw_width = (int)SystemUtil.getScreenWidth(mContext) - SystemUtil.getConvertPixel(40, mContext);
		// Tile width is a third of the screen width minus getConvertPixel(40). For example, a
		// 1080-pixel screen where that call returns 120 gives (1080 - 120) / 3 = 320, so three
		// tiles share one row.
		vw_width = vw_width / 3;

		LinearLayout vw_temp = new LinearLayout(mContext);
		LinearLayout.LayoutParams vw_param = new LinearLayout.LayoutParams(vw_width , LayoutParams.WRAP_CONTENT);
		vw_temp.setLayoutParams(vw_param);
		vw_temp.setOrientation(VERTICAL);
		vw_temp.setGravity(Gravity.CENTER);

		ImageView img_temp = new ImageView(mContext);
		LinearLayout.LayoutParams img_param = new LinearLayout.LayoutParams(SystemUtil.getConvertPixel(71, mContext), SystemUtil.getConvertPixel(71, mContext));
		img_temp.setLayoutParams(img_param);
		vw_temp.addView(img_temp);

		// Picasso loads app_img in the background and sets it on img_temp later, so the tile is
		// added and returned before its image arrives.
		Picasso.get().load(app_img).into(img_temp);

		TextView txt_temp = new TextView(mContext);
		LinearLayout.LayoutParams txt_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT);
		txt_temp.setLayoutParams(txt_param);
		txt_temp.setGravity(Gravity.CENTER);
		txt_temp.setTextSize(16);
		txt_temp.setTextColor(Color.parseColor("#4f4f4f"));
		txt_temp.setText(app_nm);
		vw_temp.addView(txt_temp);


		if(wrap_no == 1)
		{
			all_wrap_1.addView(vw_temp);
			all_wrap_1.setVisibility(VISIBLE);
		}
		else if(wrap_no == 2)
		{
			all_wrap_2.addView(vw_temp);
			all_wrap_2.setVisibility(VISIBLE);
		}
		else if(wrap_no == 3)
		{
			all_wrap_3.addView(vw_temp);
			all_wrap_3.setVisibility(VISIBLE);
		}
		else if(wrap_no == 4)
		{
			all_wrap_4.addView(vw_temp);
			all_wrap_4.setVisibility(VISIBLE);
		}

		JKLog.d(LOG_TAG , "5");
		return vw_temp;
	}

	/**
	 * 1 shows wrap_1 and hides wrap_2. Every other value, including 0 and negatives, does the
	 * reverse. GONE rather than INVISIBLE means the hidden container takes no layout space.
	 */
	public void setWrap(int wrap_no)
	{
		JKLog.d(LOG_TAG , "setWrap");

		if(wrap_no == 1)
		{
			wrap_1.setVisibility(View.VISIBLE);
			wrap_2.setVisibility(View.GONE);
		}
		else
		{
			wrap_1.setVisibility(View.GONE);
			wrap_2.setVisibility(View.VISIBLE);
		}

	}

	public void setImage(String img_path)
	{
		JKLog.d(LOG_TAG , "setImage");
		// The load is asynchronous; a later setImage call on the same view replaces the earlier
		// request's target.
		Picasso.get().load(img_path).into(iconImage);
	}

	public void setCallNumber(String number) {
		JKLog.d(LOG_TAG , "setCallNumber");
		callButton.setTag(number);
	}

	public String getNameText() {
		JKLog.d(LOG_TAG , "getNameText");
		return nameText.getText().toString();
	}

	public void setNameText(String nameStr) {
		JKLog.d(LOG_TAG , "setNameText");
		nameText.setText(nameStr);
	}

}
