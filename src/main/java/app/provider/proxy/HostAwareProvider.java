/*
 * A ContentProviderApi that can also be given a BaseProvider through attachHost.
 */
package app.provider.proxy;

public interface HostAwareProvider extends ContentProviderApi {
    void attachHost(BaseProvider baseProvider);
}
