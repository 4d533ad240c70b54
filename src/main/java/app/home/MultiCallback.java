/*
 * Acts as three kinds of callback around one stored target: an Rx consumer that dispatches by
 * kind, a message handler that replies with a files-directory path, and an event listener that
 * forwards to hj_2.a.
 */
package app.home;

import android.content.Context;

import app.ui.callbacks2.MultiActionFunction;
import com.tellania.app.ui.main.ActMain;
import com.tellania.app.ui.search.ActDetailSearch;
import com.naver.ads.internal.video.b20_2;
import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.hj_2;
import com.naver.ads.internal.video.hu_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Only accept consults kind; b and invoke cast target to their own type regardless.
 */
public final class MultiCallback implements g00.RxConsumer, hu_2.a_2, tz.b_2.c_2 {
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // g00.RxConsumer
    public void accept(Object value) {
        int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 0:
                // kind 0 needs an EventCallback target; every other kind needs a
                // MultiActionFunction.
                EventCallback callback = (EventCallback) target;
                int defaultIntz = ActMain.DEFAULT_INDEX;
                callback.invoke(value);
                return;
            default:
                MultiActionFunction acP = (MultiActionFunction) target;
                int defaultInt = ActDetailSearch.DEFAULT_INT;
                acP.invoke(value);
                return;
        }
    }

    @Override  // tz.b_2$c_2
    public void b(Object message, tz.Reply result) {
        io.flutter.plugins.pathprovider.Messages.PathProviderApi api = (io.flutter.plugins.pathprovider.Messages.PathProviderApi) this.target;
        ArrayList<Object> paths = new ArrayList<>();
        try {
            io.flutter.plugins.pathprovider.PathProviderPlugin mActivityPluginBinding = (io.flutter.plugins.pathprovider.PathProviderPlugin) api;
            Context context = mActivityPluginBinding.context;
            File filesDir = context.getFilesDir();
            // When getFilesDir returns null, the path falls back to a files folder under the data
            // directory.
            if (filesDir == null) {
                filesDir = new File(context.getDataDir().getPath(), "files");
            }

            paths.add(0, filesDir.getPath());
        }
        catch(Throwable error){
            // Any failure, including a target of the wrong type, becomes the wrapped error list
            // instead of escaping, so a reply is still sent.
            paths = io.flutter.plugins.pathprovider.Messages.wrapError(error);
        }
        // On success the reply is a one-element list holding the path.
        result.c(paths);
    }

    @Override  // com.naver.ads.internal.video.hu_2$a_2
    public void invoke(Object event) {
        hj_2.a(((b20_2)this.target), ((g20_2.g_2)event));
    }
}
