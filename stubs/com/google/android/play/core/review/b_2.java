// Stand-in for Play's in-app review library (not on Maven Central) under its short name: the review
// manager; launching a flow shows nothing here and completes at once.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class b_2 {
    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
