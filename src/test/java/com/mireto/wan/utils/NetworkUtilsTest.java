/*
 * Robolectric tests pin down which network states NetworkUtils.checkNetState treats as online:
 * only a connected WiFi or mobile network. One test covers the list of all networks, the other
 * covers per-type lookups on an SDK level forced to KitKat. Both tests change the shadow
 * ConnectivityManager held in the fields.
 */
package com.mireto.wan.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowConnectivityManager connectivity = shadowOf(
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

    /**
     * The shadow factory takes no type name, so the name is set by reflection; the detailed state
     * is null and the network is always marked available.
     */
    private static NetworkInfo info(int type, String typeName, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }

    @Test
    public void fromLollipopOnlyAConnectedWifiOrMobileNetworkCounts() {
        // Starting from an empty network list means no preset network can satisfy the first
        // assertion.
        connectivity.clearAllNetworks();
        assertFalse(NetworkUtils.checkNetState(context));
        // A network with no NetworkInfo must read as offline.
        connectivity.addNetwork(ShadowNetwork.newInstance(1), null);
        connectivity.addNetwork(ShadowNetwork.newInstance(2),
                info(ConnectivityManager.TYPE_BLUETOOTH, "BLUETOOTH", true));
        assertFalse(NetworkUtils.checkNetState(context));
        connectivity.addNetwork(ShadowNetwork.newInstance(3),
                info(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        assertFalse(NetworkUtils.checkNetState(context));
        // Networks accumulate, so this passes only because WiFi is connected; the three earlier
        // networks are still present.
        connectivity.addNetwork(ShadowNetwork.newInstance(4),
                info(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        assertTrue(NetworkUtils.checkNetState(context));
    }

    @Test
    public void beforeLollipopOnlyAConnectedWifiOrMobileCounts() {
        // Forcing SDK_INT to KitKat makes checkNetState take its pre-Lollipop branch.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                info(ConnectivityManager.TYPE_WIFI, "WIFI", false));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse(NetworkUtils.checkNetState(context));
        // Mobile alone is enough, because WiFi is still registered as disconnected.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                info(ConnectivityManager.TYPE_MOBILE, "MOBILE", true));
        assertTrue(NetworkUtils.checkNetState(context));
    }
}
