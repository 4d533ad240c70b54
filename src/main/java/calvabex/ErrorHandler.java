/*
 * Starts a single API request when invoked and ignores the argument it receives. The result is
 * observed on the main thread, success and failure go to adapters built from the fragment and
 * activity, and the observer is registered with the fragment.
 */
package calvabex;

import androidx.fragment.app.FragmentActivity;

import app.callback2.ResponseCallback;
import app.callback2.TextViewAdapter;
import app.callback2.ViewAdapter;

import com.tellania.app.ui.calvabex.CalvabexMainFragment;

import app.compose.lambdas.ResultMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.base.BaseFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ErrorHandler implements Function1 {
    public final CalvabexMainFragment fragment;

    public final FragmentActivity context;

    public ErrorHandler(CalvabexMainFragment fragment, FragmentActivity context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseFragment fragment = this.fragment;
        // The io scheduler is passed to the API's e call.
        q00.j_2 subscribeOn = fragment.getRepository().getApi().e(io.reactivex.rxjava3.schedulers.Schedulers.io());
        c00.b_2 mainThread = AndroidSchedulers.mainThread();
        // Wrapping with the main-thread scheduler means both adapters below run on the main
        // thread.
        b00.t_2 single = new q00.ObserveOnSingle<>(subscribeOn, mainThread);
        FragmentActivity context = this.context;
        ViewAdapter onSuccess = new ViewAdapter(new ResponseCallback(2, fragment, context), 5);
        TextViewAdapter onError = new TextViewAdapter(new ResultMapper(2, fragment, context), 4);
        // Success is routed to the ViewAdapter and errors to the TextViewAdapter. Both wrap
        // callbacks that receive the same fragment and activity.
        k00.CallbackSingleObserver observer = new k00.CallbackSingleObserver<>(onSuccess, onError);
        single.b(observer);
        // The observer is added to the fragment's disposables so that its subscription is released
        // along with the fragment's.
        fragment.addDisposable(observer);
        return Unit.INSTANCE;
    }
}
