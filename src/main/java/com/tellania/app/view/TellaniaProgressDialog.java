/*
 * Transparent progress dialog that closes itself shortly after it appears. show posts a dismiss
 * task on a Handler and dismiss cancels that task, so the timer does not outlive a manual close.
 * The static show helpers build a new dialog on each call that ignores outside touches, and they
 * return null instead of throwing. ArgData lets a caller attach any object to the dialog.
 */
package com.tellania.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.tellania.app.R;

import kr.co.aldarix.lib.util.JKLog;

public class TellaniaProgressDialog extends Dialog {
	/**
	 * Overwritten by every getInstance call, so it refers only to the most recently created
	 * dialog.
	 */
	private static TellaniaProgressDialog		instance;
	private static final String 		TAG = TellaniaProgressDialog.class.getSimpleName();
	private Object						ArgData;
	
	/**
	 * Milliseconds until the auto-dismiss runs, so a shown dialog closes about 0.3 s later unless
	 * closed first.
	 */
	private static int 					TIME_OUT = 300;
	private Handler						mHandler;
	private Runnable					mRunnable;
	
	
	
    public TellaniaProgressDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }
    
    public static TellaniaProgressDialog getInstance(Context context) {
    	instance = new TellaniaProgressDialog(context);

    	return instance;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_progress);

        // The isShowing check makes a run after the dialog has closed do nothing.
        mRunnable = new Runnable() {
            public void run() {
            	try {
            		if(TellaniaProgressDialog.this != null && TellaniaProgressDialog.this.isShowing())
            			TellaniaProgressDialog.this.dismiss();
				} catch (Exception e) {
					e.getStackTrace();
				}
            }
          };

    }
    
    public static TellaniaProgressDialog show(Context context) {
        return show(context, true);
    }
 
    @Override
    public void show() {
    	try{
			// A Handler made with no arguments uses the calling thread's Looper, so the timer
			// fires on the thread that first called show.
			if(mHandler == null)
			    mHandler = new Handler();
	
			// The timer is posted after super.show(), whose first call runs onCreate and builds
			// mRunnable; exceptions here are swallowed, so show() never throws.
			super.show();
			mHandler.postDelayed(mRunnable,TIME_OUT);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    @Override
    public void dismiss() {
    	try{
    		if(mHandler != null){
    			// Cancelling the pending task stops it from closing a later show of the same
    			// dialog early.
    			mHandler.removeCallbacks(mRunnable);
    		}
    		
    		super.dismiss();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Outside touches never close it; cancelable only decides whether the back key can.
     */
    public static TellaniaProgressDialog show(Context context, boolean cancelable) {
    	TellaniaProgressDialog instance = null;
    	try{
			JKLog.d(TAG, "dialog show");
		    // create custom dialog
			instance = getInstance(context);
		    
			instance.setCanceledOnTouchOutside(false);
			instance.setCancelable(cancelable);
			
			instance.show();
    	} catch (Exception e) {
    		e.printStackTrace();
    		instance = null;
    	}
    	
    	return instance;
    }
    
    public static TellaniaProgressDialog show(Context context, boolean cancelable, Object argData) {
    	TellaniaProgressDialog instance = null; 
    	try{
    		JKLog.d(TAG, "dialog show");
            // create custom dialog
			instance = getInstance(context);
			instance.setArgData(argData);
	    	
			instance.setCanceledOnTouchOutside(false);
			instance.setCancelable(cancelable);
			
			
	        instance.show();
    	} catch (Exception e) {
    		e.printStackTrace();
    		instance = null;
    	}
        
        return instance;
    }
    
    /**
     * Closes any dialog only when it is non-null and showing, and logs any exception instead of
     * throwing.
     */
    public static void dismiss(Dialog dialog) {    	
    	try{
    		if(dialog != null && dialog.isShowing())  
    			dialog.dismiss();	   		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}     
    }
  
    
    public Object getArgData() {
		return ArgData;
	}

	public void setArgData(Object argData) {
		ArgData = argData;
	}
}
