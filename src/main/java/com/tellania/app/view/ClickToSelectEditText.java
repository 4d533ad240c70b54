/*
 * EditText that acts as a drop-down: a tap opens a dialog listing CodeItem names, and a choice
 * fills the text, records the index and notifies an optional listener. setItems must be called
 * first, since it builds the name array and installs the click listener. The index kept in
 * position lines up with both mListableItems and mItems.
 */
package com.tellania.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;

import java.util.List;

public class ClickToSelectEditText extends EditText {

    /**
     * Names in the same order as mItems, so a dialog index maps straight to a CodeItem.
     */
    String[] mListableItems;
    List<CodeItem> mItems;
    OnItemSelectedListener onItemSelectedListener;

    /**
     * -1 means no selection; getSelectItem then returns null.
     */
    private int position = -1;
    /**
     * Field initializers run after the super constructor, so this holds any hint applied from XML
     * attributes; it becomes the dialog title.
     */
    CharSequence mHint = getHint();
    
    public ClickToSelectEditText(Context context) {
    	
        super(context);

    }

    public ClickToSelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickToSelectEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClickToSelectEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // disable edit
        setFocusable(false);
        // Being clickable but not focusable lets a tap reach the chooser instead of opening the
        // keyboard, and this is reapplied on every draw.
        setClickable(true);
        
    }
    
    public void setItems(List<CodeItem> items) {
    	
    	mItems = items;
    	
        // A null list throws here, and an empty list gives a dialog with no rows.
        mListableItems = new String[items.size()];
        int i = 0;
        for (CodeItem item:mItems) {
        	
            mListableItems[i++] = item.getName();
            
        }
        configureOnClickListener();
    
    }

    public void configureOnClickListener() {

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                openChooser(view);

            }
        });

    }

    public void openChooser(View view) {
    	
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(mHint);
        builder.setItems(mListableItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int selectedIndex) {

                setText(mListableItems[selectedIndex]);
                setPosition(selectedIndex);

                if (onItemSelectedListener != null) {
                	onItemSelectedListener.onItemSelectedListener(mItems.get(selectedIndex), selectedIndex);
                }
            }
        });
        
        // A null listener still closes the dialog, since AlertDialog buttons dismiss on click.
        builder.setPositiveButton(R.string.btn_close, null);

        builder.create().show();

    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
    	// A negative index also clears the shown text, so callers can reset the field with
    	// setPosition(-1).
    	if(position < 0) 	this.setText("");	
        this.position = position;
    }
    
    public CodeItem getSelectItem() {
    	
    	CodeItem returnItem = null;
    	
    	if(this.mItems != null && this.mItems.size() != 0 && this.position >= 0) returnItem = mItems.get(position);
    	
    	return returnItem;
    }
    
    public int getListSize(){
    	return mItems==null? 0: mItems.size();
    }
    
    public interface OnItemSelectedListener {
        void onItemSelectedListener(CodeItem item, int position);
    }

}
