/*
 * Takes the back key through onKeyPreIme, which sees keys before the input method does.
 */
package com.tellania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The keyword box with suggestions: the back key first closes the suggestion list, and only then
 * goes on to the screen.
 */
public class KeywordSearchTextView extends AppCompatAutoCompleteTextView {

    public KeywordSearchTextView(Context context) {
        super(context);
    }

    public KeywordSearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordSearchTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // With the suggestion list open, the first back press only closes the list and is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing()) {
            dismissDropDown();
            return true;
        }
        // With no list showing, the default handling lets the keyboard close or the screen go
        // back.
        return super.onKeyPreIme(keyCode, event);
    }
}
