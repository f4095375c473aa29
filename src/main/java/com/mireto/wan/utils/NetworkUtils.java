/*
 * Reports whether the device has a connected Wi-Fi or mobile network, using the
 * ConnectivityManager system service. The single static method needs a Context only to look up
 * that service, keeps no state and logs under one tag.
 */
package com.mireto.wan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

/**
 * 检查网络连接的方法工具类
 */
public class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /**检测网络访问是否有连接*/
    public static boolean checkNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // These flags are only set on the pre-Lollipop path, because the newer path returns
        // straight from its loop.
        boolean isMobileConn = false;
        boolean isWifiConn = false;
        // From Lollipop on, a connected network whose type name is WIFI or MOBILE counts as a
        // connection; other types, unconnected networks and null infos are skipped.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            Network[] networks = manager.getAllNetworks();
            Log.i(TAG, "网络状况获取");
            for(int i = 0; i < networks.length; i++){
                NetworkInfo info = manager.getNetworkInfo(networks[i]);
                if(info == null){
                    continue;
                }
                String type = info.getTypeName();
                if(("WIFI".equals(type)||"MOBILE".equals(type)) && info.isConnected()){
                    return true;
                }
            }
        }else{
            // Before Lollipop the legacy type constants are queried, and a null info counts as not
            // connected.
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//wifi
            isWifiConn = wifiInfo != null && wifiInfo.isConnected();
            NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//移动网络
            isMobileConn = mobileInfo != null && mobileInfo.isConnected();
            // Wi-Fi is checked first only to pick the log line, since either connected link
            // returns true.
            if(isWifiConn){
                Log.i(TAG, "WIFI==boolean==" + isWifiConn + "--mobile==" + isMobileConn);
                return true;
            }else if(isMobileConn){
                Log.i(TAG, "mobile==boolean==" + isMobileConn+ "--wifi==" + isWifiConn);
                return true;
            }
        }
        // Reached when nothing matched, including when getAllNetworks returns an empty array.
        return false;
    }

}
