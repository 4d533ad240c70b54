/*
 * Builds a ModelLoaderRegistry from a push request by casting it to PushMessage and fetching its
 * DelayConfig and FilterJobSection by class. A request of any other type fails the cast.
 */
package lifecycle;

import push.PushListener;
import push.PushMessage;
import push.PushRequest;

import app.translate2.DelayConfig;
import translate.FilterJobSection;
import app.translate2.ModelLoaderRegistry;

public final class ConnectivityComponentFactory implements ComponentFactory, PushListener {
    @Override // push.PushListener
    public Object create(PushRequest pushRequest) {
        PushMessage pushMessage = (PushMessage) pushRequest;
        return new ModelLoaderRegistry((DelayConfig) pushMessage.get(DelayConfig.class), (FilterJobSection) pushMessage.get(FilterJobSection.class));
    }
}
