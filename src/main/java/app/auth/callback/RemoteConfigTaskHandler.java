/*
 * One object serves four callback interfaces, and the type held in target depends on which one is
 * used. As a ResultCallback it dispatches on variant to one of four handler types. As the okhttp
 * factory and the hu_2.a_2 callback it passes target on to library helpers. As a Task continuation
 * it treats target as a RemoteConfig. On success it clears the fetched-config cache and its file,
 * then pushes the activated container's experiments to AbTesting and its rollouts state to each
 * subscriber. Every path casts target without checking, so the creator must pair variant and
 * target type correctly.
 */
package app.auth.callback;

import android.util.Log;

import abt.AbTesting;
import abt.AbtException;

import app.codeselect.DispatchFunction;
import app.interest.CodeListResponseHandler;

import com.tellania.app.ui.search.ActCodeSearchPopup;
import com.tellania.app.ui.setting.ActAppAlarmSetting;
import com.tellania.app.ui.splash.ActSplash;
import com.applovin.impl.kd_2;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;
import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.hu_2;
import com.naver.ads.internal.video.lc0;
import com.naver.ads.internal.video.m60_2;

import configcache.ConfigCache;
import configcache.ConfigStorage;

import events.FragmentEventHandler;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigException;

import rollouts.RolloutsSubscriptionHandler;

import rolloutsinterop.RolloutsState;
import rolloutsinterop.RolloutsStateSubscriber;

public final class RemoteConfigTaskHandler implements callbacks.ResultCallback, EventListener.Factory, Continuation, hu_2.a_2 {
    /**
     * Holds the handler, EventListener, lc0 or RemoteConfig that the chosen path needs; a
     * mismatched type surfaces only as a ClassCastException at call time.
     */
    public final Object target;
    /**
     * Read only by accept: 0, 3 and 5 pick a named handler type, and every other value falls
     * through to CodeListResponseHandler.
     */
    public final int variant;

    public RemoteConfigTaskHandler(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // callbacks.ResultCallback
    public void accept(Object obj) {
        int selected = this.variant;
        Object obj2 = this.target;
        switch (selected) {
            case 0: {
                MultiActionLambda lambda = (MultiActionLambda) obj2;
                int splashFlag = ActSplash.companionFlag;
                lambda.invoke(obj);
                return;
            }
            case 3: {
                DispatchFunction function = (DispatchFunction) obj2;
                int popupFlag = ActCodeSearchPopup.companionFlag;
                function.invoke(obj);
                return;
            }
            case 5: {
                FragmentEventHandler handler = (FragmentEventHandler) obj2;
                int alarmSettingFlag = ActAppAlarmSetting.companionFlag;
                handler.invoke(obj);
                return;
            }
            // Any variant other than 0, 3 or 5, for example 1 or 7, lands here and treats target
            // as a CodeListResponseHandler.
            default:
                ((CodeListResponseHandler) obj2).invoke(obj);
                return;
        }
    }

    @Override // com.applovin.shadow.okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    @Override // com.naver.ads.internal.video.hu_2.a_2
    public void invoke(Object obj) {
        m60_2.a((lc0) this.target, (g20_2.g_2) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        // A failed task yields false and leaves the cache, the stored file, the experiments and
        // the rollouts untouched.
        if (!task.isSuccessful()) {
            return false;
        }
        ConfigCache fetchedConfigs = remoteConfig.fetchedConfigs;
        // Under the cache's own lock, the cached task is replaced with one already completed with
        // a null result.
        synchronized (fetchedConfigs) {
            fetchedConfigs.cachedTask = Tasks.forResult(null);
        }
        ConfigStorage storage = fetchedConfigs.storage;
        // The backing file is deleted while holding the storage object's lock, separately from the
        // cache lock taken above.
        synchronized (storage) {
            storage.context.deleteFile(storage.fileName);
        }
        // A null result is only logged below and the method still returns true.
        b_2 container = (b_2) task.getResult();
        if (container != null) {
            JSONArray experiments = container.d;
            AbTesting abTesting = remoteConfig.abTesting;
            if (abTesting != null) {
                try {
                    // Parse and update failures are logged and swallowed, so the rollouts state is
                    // still published after them.
                    abTesting.replaceExperiments(RemoteConfig.parseExperiments(experiments));
                } catch (JSONException jsonError) {
                    Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", jsonError);
                } catch (AbtException abtError) {
                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", abtError);
                }
            }
            RolloutsSubscriptionHandler rolloutsHandler = remoteConfig.rolloutsHandler;
            try {
                // One state object is built from the container, and the handler's executor gets a
                // separate task for each subscriber. A creation failure skips every subscriber.
                RolloutsState rolloutsState = rolloutsHandler.stateFactory.create(container);
                Iterator it = rolloutsHandler.subscribers.iterator();
                while (it.hasNext()) {
                    rolloutsHandler.executor.execute(new kd_2(2, (RolloutsStateSubscriber) it.next(), rolloutsState));
                }
            } catch (RemoteConfigException publishError) {
                Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", publishError);
            }
        } else {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
        }
        // True reports that the step ran, even when the container was null or the experiment
        // update failed.
        return true;
    }
}
