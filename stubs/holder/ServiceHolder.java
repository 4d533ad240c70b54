// Stand-in for a library singleton's type under this name (service.CodeService.instance, which
// UriActionSupplier's other kind reads); nothing of the app builds that branch.
package holder;

public class ServiceHolder {
}
