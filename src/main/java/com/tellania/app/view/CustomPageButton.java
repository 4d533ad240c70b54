/*
 * A page-number button that inflates its own child layout and shows the number as text. It swaps
 * text color and image between a selected look and an unselected look. Callers set the number with
 * setPageNo and toggle the look with setSelect; the getters return the stored values.
 */
package com.tellania.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellania.app.R;

public class CustomPageButton extends RelativeLayout {

    private ImageView btnPage;
    private TextView txtPage;

    private boolean select = false;

    private int mPageNo;

    public CustomPageButton(Context context) {
        super(context);
        init(context);
    }

    public CustomPageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressWarnings("unused")
    public CustomPageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so btnPage and txtPage exist before setPageNo or setSelect can
     * run. The inflated layout gets WRAP_CONTENT params and is added as the only child.
     */
    public void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.view_item_map_page, null);
        layout.setLayoutParams(params);
        addView(layout);

        btnPage = (ImageView) layout.findViewById(R.id.btnPage);
        txtPage = (TextView) layout.findViewById(R.id.txtPage);
    }

    /**
     * The int is stored apart from the text, so getPageNo returns it without parsing.
     */
    public void setPageNo(int pageNo) {
        txtPage.setText(Integer.toString(pageNo));
        mPageNo = pageNo;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The flag is stored first, then text color and image are switched together. Calling again
     * with the same value just reapplies the same look.
     */
    public void setSelect(boolean select) {
        this.select = select;
        if(select) {
            txtPage.setTextColor(Color.parseColor("#FFFFFF"));
            btnPage.setImageResource(R.drawable.btn_paging_on);
        } else {
            txtPage.setTextColor(Color.parseColor("#747b89"));
            btnPage.setImageResource(R.drawable.btn_paging);
        }
    }

    public int getPageNo() {
        return mPageNo;
    }
}
