/*
 * The base ArrayAdapter builds and recycles the row and drop-down TextViews, and each one is
 * relabelled with its code's name, so CodeItem's toString never shows. A null list becomes an
 * empty one.
 */
package com.tellania.app.page.search_condition.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellania.app.common.code.CodeItem;

import java.util.ArrayList;

/**
 * The school-level spinner: one row per education code, showing its name.
 */
public class Adt_Edu extends ArrayAdapter<CodeItem> {

    public Adt_Edu(Activity activity, ArrayList<CodeItem> list) {
        // simple_spinner_item is a single TextView, which the casts below rely on.
        super(activity, android.R.layout.simple_spinner_item, list == null ? new ArrayList<CodeItem>() : list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
