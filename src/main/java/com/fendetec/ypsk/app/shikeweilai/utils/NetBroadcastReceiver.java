package com.fendetec.ypsk.app.shikeweilai.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * One shared receiver for connectivity changes; it reports the network type to whichever screen
 * bound itself last.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    private static NetBroadcastReceiver instance;
    private NetEvevt evevt;

    public static NetBroadcastReceiver getInstanceReceiver() {
        if (instance == null) {
            instance = new NetBroadcastReceiver();
        }
        return instance;
    }

    public void setBinding(NetEvevt evevt) {
        this.evevt = evevt;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (evevt != null) {
            evevt.onNetChange(getNetWorkState(context));
        }
    }

    /**
     * -1 without a connection, 0 on mobile data, 1 on wifi; other connected types count as wifi,
     * since they do not use mobile data.
     */
    private static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NETWORK_MOBILE : NETWORK_WIFI;
    }

    public interface NetEvevt {
        void onNetChange(int netMobile);
    }
}
