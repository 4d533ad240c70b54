// Stand-in for a library singleton under this name: its instance, which UriActionSupplier's other
// kind reads; nothing of the app builds that branch.
package service;

import holder.ServiceHolder;

public final class CodeService {
    public static final ServiceHolder instance = new ServiceHolder();

    private CodeService() {
    }
}
