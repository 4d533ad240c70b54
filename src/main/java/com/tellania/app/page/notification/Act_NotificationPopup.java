/*
 * Shows a full-screen popup built from a push payload passed as a string map under the "hashMap"
 * extra. init sizes an image banner, optionally shows a coloured text strip, and loads the image
 * URL. It may vibrate, depending on AlramManager.getSub4_1. Tapping the content closes the popup
 * and opens Act_Main with the same map and an isPush flag. A payload without an image URL closes
 * the popup at once.
 */
package com.tellania.app.page.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.manager.AlramManager;
import com.tellania.app.page.main.Act_Main;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import kr.co.aldarix.lib.util.SystemUtil;

public class Act_NotificationPopup extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notification_popup);

        // The window is stretched to fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        init((HashMap<String, String>)getIntent().getSerializableExtra("hashMap"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent delivered to this running activity re-runs init with the new map, so the
        // shown popup is redrawn with the latest payload.
        init((HashMap<String, String>) intent.getSerializableExtra("hashMap"));
    }

    private void init(final HashMap<String, String> map) {
        LinearLayout.LayoutParams lp;
        int screenWidth, screenHeight;

        ImageView img = (ImageView)findViewById(R.id.imgContents);

        lp = (LinearLayout.LayoutParams) img.getLayoutParams();

        // Height starts at zero so that a failed width lookup falls through to the fallback below.
        screenHeight = 0;

        try {
            screenWidth  = SystemUtil.getScreenWidth(this);
            // The banner is half as tall as the screen is wide, e.g. width 1080 gives height 540.
            screenHeight = screenWidth / 2;
        } catch(Exception e) {
        }

        // A zero height, from an exception or a width under 2, falls back to 180 units passed
        // through SystemUtil.getConvertPixel.
        if(screenHeight == 0) {screenHeight = SystemUtil.getConvertPixel(180, this);}

        lp.height = screenHeight;

        img.setLayoutParams(lp);

        // The image URL decides everything: only a non-null, non-empty "r_imageUrl" shows content;
        // otherwise the popup finishes.
        if(map.get("r_imageUrl") != null && !map.get("r_imageUrl").equals("")) {


            if(map.get("r_contents") != null && !map.get("r_contents").equals("")) {
                findViewById(R.id.txtBackground).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.txtContents)).setText(map.get("r_contents"));

                try {
                    if(map.get("r_bgColor") != null && !map.get("r_bgColor").equals("")) {
                        // Colours are accepted with or without a leading '#', e.g. "ff0000"
                        // becomes "#ff0000". A value Color.parseColor rejects falls to the catch
                        // and paints white.
                        if(map.get("r_bgColor").contains("#")) {
                            findViewById(R.id.txtBackground).setBackgroundColor(Color.parseColor(map.get("r_bgColor")));
                            img.setBackgroundColor(Color.parseColor(map.get("r_bgColor")));
                        } else {
                            findViewById(R.id.txtBackground).setBackgroundColor(Color.parseColor("#" + map.get("r_bgColor")));
                            img.setBackgroundColor(Color.parseColor("#" + map.get("r_bgColor")));
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    findViewById(R.id.txtBackground).setBackgroundColor(Color.parseColor("#ffffff"));
                    img.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else {
                findViewById(R.id.txtBackground).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.txtContents)).setText("");
            }

            // Picasso loads the image asynchronously into the banner view.
            Picasso.get().load(map.get("r_imageUrl")).into(img);

            findViewById(R.id.btnContents).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();

                    Intent intent = new Intent(Act_NotificationPopup.this, Act_Main.class);
                    // Clear-top plus single-top reuses an existing Act_Main instead of stacking a
                    // new one, and it receives the map and isPush=true.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("hashMap", map);
                    intent.putExtra("isPush", true);
                    startActivity(intent);
                }
            });

            {
                if (AlramManager.getSub4_1(this).equals("1")) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrates for 500 milliseconds, only when getSub4_1 returns "1".
                    v.vibrate(500);
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Zero animation resources turn off the transition animation when the popup is left.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
