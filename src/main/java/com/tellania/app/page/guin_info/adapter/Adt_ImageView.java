/*
 * Creates one full-size ImageView per page on demand and removes it when the pager drops the page.
 * The view itself is the page key, which isViewFromObject compares by identity. The list is held,
 * not copied, so changes to it reach the pager only after notifyDataSetChanged.
 */
package com.tellania.app.page.guin_info.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.tellania.app.page.guin_info.models.ImageItem;

import java.util.ArrayList;

/**
 * The pages of Act_ImagePager: one image a page, loaded from its address and fitted inside.
 */
public class Adt_ImageView extends PagerAdapter {
    private final Activity mActivity;
    private final ArrayList<ImageItem> mItems;

    public Adt_ImageView(Activity activity, ArrayList<ImageItem> items) {
        mActivity = activity;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String image = mItems.get(position).getImage();
        // A null or empty address leaves the page blank without calling Picasso.
        if (image != null && image.length() != 0) {
            Picasso.get().load(image).into(imageView);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Here, object is the ImageView that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
