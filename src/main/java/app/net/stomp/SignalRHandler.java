/*
 * Watches STOMP frames to drive heart-beat timing, and forwards callback results to a delegate.
 * Each method casts the same delegate field to a different type: test needs a HeartbeatMonitor,
 * then needs a CountDownLatch, and accept needs the type that matches kind. So an instance works
 * only for the roles its delegate fits.
 */
package app.net.stomp;

import android.util.Log;

import app.callback2.RequestCallback;
import com.tellania.app.ui.login.ActLoginExecution;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.microsoft.signalr.HubConnection;
import app.dispatch.SwitchFunction;
import disposable.Subscription;
import emitter.ResultEmitter;
import functional.Predicate;
import functional.ResultCallback;
import app.frames.ParsedMessage;
import scheduler.IoScheduler;

import java.util.concurrent.CountDownLatch;

// 클래스 SignalRHandler — Predicate(test), ResultCallback(accept), Continuation(then) 세 역할을 한 클래스가 맡는다. accept 는 인스턴스 필드 kind 로 대상을 고른다.
public final class SignalRHandler implements Predicate, ResultCallback, Continuation {
    public final int kind;
    public final Object delegate;

    public SignalRHandler(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public boolean test(Object t) {
        ParsedMessage msg = (ParsedMessage) t;
        HeartbeatMonitor heartbeatMonitor = (HeartbeatMonitor) delegate;
        switch (msg.command) {
            case "CONNECTED": {
                String heartBeatHeader = msg.header("heart-beat");
                if (heartBeatHeader != null) {
                    // A header with no comma leaves parts[1] out of range, and a non-numeric
                    // second value makes parseInt throw.
                    String[] parts = heartBeatHeader.split(",");
                    // serverHeartbeatMs 가 0 보다 클 때만 헤더의 두 번째 값과 비교해 간격을 정한다
                    if (heartbeatMonitor.serverHeartbeatMs > 0) {
                        // Example: serverHeartbeatMs 10000 and header "0,4000" give max(10000,
                        // 4000) = 10000 ms.
                        heartbeatMonitor.clientHeartbeatMs = Math.max(heartbeatMonitor.serverHeartbeatMs, Integer.parseInt(parts[1]));
                    }
                }
                // Scheduling starts only when a positive interval is known, whether it was set
                // just now or earlier on the monitor.
                if (heartbeatMonitor.clientHeartbeatMs > 0) {
                    heartbeatMonitor.scheduler = IoScheduler.DEFAULT;
                    if (heartbeatMonitor.clientHeartbeatMs > 0) {
                        Log.d("b", "Client will send heart-beat every " + heartbeatMonitor.clientHeartbeatMs + " ms");
                        heartbeatMonitor.scheduleClientHeartbeat();
                    }
                }
                break;
            }
            case "MESSAGE": {
                // Each MESSAGE frame is reported to the monitor the same way as a PONG.
                heartbeatMonitor.onServerHeartbeat();
                break;
            }
            case "SEND": {
                // 프레임을 보냈으니 예약된 heart-beat 를 취소하고 다시 예약한다
                // Disposing first keeps the old task from firing alongside the new one.
                if (heartbeatMonitor.heartbeatTask != null) heartbeatMonitor.heartbeatTask.dispose();

                heartbeatMonitor.scheduleClientHeartbeat();
                break;
            }
            case "UNKNOWN": {
                String payload = msg.payload;
                if ("\n".equals(payload)) {
                    Log.d("b", "<<< PONG");
                    heartbeatMonitor.onServerHeartbeat();
                    // Only this case returns false, so a bare-newline frame fails the test while
                    // every other frame passes.
                    return false;
                }
                break;
            }
        }

        return true;
    }

    @Override
    public void accept(Object t) {
        // Kinds 1 and 3 both call the RequestCallback with the value; kind 2 passes it as a
        // Throwable along with the ResultEmitter; any other kind goes to the SwitchFunction.
        switch (kind) {
            case 1: {
                ((RequestCallback) delegate).invoke(t);
                break;
            }
            case 2:
                HubConnection.y((ResultEmitter) delegate, (Throwable) t);
                break;
            case 3: {
                RequestCallback callback = (RequestCallback) delegate;
                int flag = ActLoginExecution.DEFAULT_FLAG;
                callback.invoke(t);
                break;
            }
            default: {
                ((SwitchFunction) delegate).invoke(t);
                break;
            }
        }
    }

    /**
     * Counting the latch down once per completed Task releases a waiting thread when the count
     * reaches zero; the result is always null.
     */
    @Override
    public Object then(Task t) {
        ((CountDownLatch) delegate).countDown();
        return null;
    }
}
