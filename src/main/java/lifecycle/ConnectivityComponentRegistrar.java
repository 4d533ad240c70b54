/*
 * Builds a FilterJobSection from a push request. The request is cast to PushMessage, and six
 * dependencies are fetched from it by class and passed in constructor order. A request that is not
 * a PushMessage fails with ClassCastException.
 */
package lifecycle;

import android.content.Context;

import models.ErrorConsumer;
import models.ModelUpdateHandler;

import push.PushListener;
import push.PushMessage;
import push.PushRequest;

import storage.FileDirectory;

import translate.AdMuteCommand;
import translate.EventInterceptor;
import translate.FilterJobSection;

public class ConnectivityComponentRegistrar implements ComponentRegistrar, PushListener {
    @Override // push.PushListener
    public Object create(PushRequest pushRequest) {
        PushMessage pushMessage = (PushMessage) pushRequest;
        return new FilterJobSection((ErrorConsumer) pushMessage.get(ErrorConsumer.class), (Context) pushMessage.get(Context.class), (AdMuteCommand) pushMessage.get(AdMuteCommand.class), (EventInterceptor) pushMessage.get(EventInterceptor.class), (FileDirectory) pushMessage.get(FileDirectory.class), (ModelUpdateHandler) pushMessage.get(ModelUpdateHandler.class));
    }
}
