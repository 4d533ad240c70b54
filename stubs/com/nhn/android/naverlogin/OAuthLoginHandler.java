package com.nhn.android.naverlogin;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Naver login SDK's result handler (not served): told whether the login worked. */
public abstract class OAuthLoginHandler extends Handler {

    public OAuthLoginHandler() {
        super(Looper.getMainLooper());
    }

    public abstract void run(boolean success);
}
