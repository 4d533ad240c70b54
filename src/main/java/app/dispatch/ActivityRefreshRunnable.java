/*
 * Packs six deferred actions into one Runnable. The int index fixed at construction picks the
 * branch that run executes, and the Object target is cast to the type that branch expects. Each
 * index must be paired with a target of the matching type, because a mismatch only shows up as a
 * ClassCastException when run is called.
 */
package app.dispatch;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.fenvovo.bridge.FlutterMapFragment;

import com.tellania.app.ui.main.ActMain;
import com.naver.ads.internal.video.b30_2;
import com.tnkfactory.ad.basic.TnkBasicHeaderNoTitle;

import tasks.ScheduledTask;

import work.WorkItem;

public final class ActivityRefreshRunnable implements Runnable {
    /**
     * Values 0 to 4 pick a specific branch in run, and any other value falls through to the
     * default branch.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActivityRefreshRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                TnkBasicHeaderNoTitle.a((ViewGroup) this.target);
                return;
            case 1:
                // Fragment.getActivity can return null when the fragment is not attached. Since
                // instanceof is false for null, a detached fragment or a host other than ActMain
                // simply skips the footer change instead of failing.
                FragmentActivity activity = ((FlutterMapFragment) this.target).getActivity();
                if (activity != null && (activity instanceof ActMain)) {
                    ((ActMain) activity).setFooterVisible(true);
                    break;
                }
                break;
            case 2:
                com.applovin.impl.l4_2.n((com.applovin.impl.l4_2) this.target);
                return;
            case 3:
                ScheduledTask.execute((ScheduledTask) this.target);
                return;
            case 4:
                WorkItem.process((WorkItem) this.target);
                return;
            default:
                ((b30_2) this.target).q();
                return;
        }
    }
}
