/*
 * Shows a promotional image from an ADItem as an overlay that can be tapped, closed, or dismissed
 * for good. show checks the item and the number saved under "event_never" before making the
 * overlay visible and loading the image with Picasso. A tap on the image reports the click and
 * opens the item's target, btnNever saves the item's number, and btnClose only hides. The overlay
 * starts hidden.
 */
package com.tellania.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tellania.app.R;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.models.ADItem;
import com.squareup.picasso.Picasso;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

@SuppressWarnings("unused")
public class EventView extends FrameLayout implements View.OnClickListener {

    private FrameLayout mainView;
    private Context mContext;

    private ImageView imgEvent;

    private ADItem eventItem;

    /**
     * False when mainView is null or its visibility is anything other than VISIBLE.
     */
    public boolean isShow() {
        return !(mainView == null || mainView.getVisibility() != VISIBLE);
    }

    public EventView(Context context) {
        super(context);
        init(context);
    }

    public EventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EventView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mainView = (FrameLayout) inflater.inflate(R.layout.view_laoyut_event, null);
        addView(mainView);

        imgEvent = (ImageView) mainView.findViewById(R.id.imgEvent);
        imgEvent.setOnClickListener(this);

        mainView.findViewById(R.id.btnNever).setOnClickListener(this);
        mainView.findViewById(R.id.btnClose).setOnClickListener(this);

        hide();
    }

    /**
     * Hides instead of showing for a null item, an empty image URL, number or target URL, or an
     * item whose number equals the one saved under "event_never". Example: after btnNever on item
     * "12", a later show of "12" hides, while "13" is shown.
     */
    public void show(ADItem item) {
        if(item == null
                || item.getImageUrl().equals("")
                || item.getNo().equals("")

                || item.getUrl().equals("")

                || SharedPreferencesUtil.getSharedPreference(mContext, "event_never").equals(item.getNo())   /* 보지 않기 Pref 인 item */
                ) {
            hide();
            return;
        }

        mainView.setVisibility(VISIBLE);
        // Stored only after the checks pass, so onClick acts on the item currently on screen.
        this.eventItem = item;

        try {
            Picasso.get()
                    .load(item.getImageUrl())
                    .into(imgEvent);
        } catch (Exception e) {
            // If starting the load throws, the overlay is hidden rather than left visible with no
            // image.
            hide();
        }
    }

    public void hide() {
        if(mainView == null) return;
        mainView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgEvent :
                try {
                    // Hides before reporting and navigating. Any exception in these steps is
                    // swallowed, so a failure leaves the overlay hidden with nothing shown.
                    hide();
                    NetworkManager.newInstance(mContext).FloatingPopupClick(eventItem.getNo());
                    NavigationManager.goAdBanner(mContext, eventItem);
                } catch (Exception e) {
                }
                break;
            case R.id.btnNever :
                // Only one number is kept, so dismissing a newer item lets the earlier one be
                // shown again.
                SharedPreferencesUtil.putSharedPreference(mContext, "event_never", eventItem.getNo());
                hide();
                break;
            case R.id.btnClose :
                hide();
                break;
        }
    }

}
