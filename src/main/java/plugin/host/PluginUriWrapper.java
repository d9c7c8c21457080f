/*
 * ProxyContentProvider built from a BaseProvider and a Uri. Its onCreate reports success at once
 * and does no setup of its own.
 */
package plugin.host;

import android.net.Uri;

import app.provider.proxy.BaseProvider;
import app.provider.proxy.ProxyContentProvider;

public final class PluginUriWrapper extends ProxyContentProvider {

    public PluginUriWrapper(BaseProvider provider, Uri uri) {
        super(provider, uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }
}
