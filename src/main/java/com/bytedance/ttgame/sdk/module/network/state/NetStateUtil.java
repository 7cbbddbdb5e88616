/*
 * Classifies the active network as none, wifi or mobile from its transport capabilities.
 */
package com.bytedance.ttgame.sdk.module.network.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetStateUtil {
    public static final int NET_NONE = 0, NET_WIFI = 1, NET_MOBILE = 2;

    public static int getNetState(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities net = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // No active network gives null capabilities and NET_NONE. Wifi is tested first, so a
        // network with both transports counts as wifi, and an ethernet-only network counts as
        // none.
        return net == null ? NET_NONE : net.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NET_WIFI
                : net.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? NET_MOBILE : NET_NONE;
    }
}
