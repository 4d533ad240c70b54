// Stand-in for the ReviewManager of Play's in-app review library (not on Maven Central): the review
// manager; launching a flow shows nothing here and completes at once.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
