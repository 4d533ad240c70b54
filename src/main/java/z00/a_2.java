package z00;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The app's short name for RxJava 3's Schedulers: b is the io scheduler. */
public final class a_2 {
    public static final Scheduler b = Schedulers.io();

    private a_2() {
    }
}
