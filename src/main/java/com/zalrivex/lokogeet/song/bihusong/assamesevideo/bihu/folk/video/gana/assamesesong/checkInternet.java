/*
 * Reports whether the device has a usable network connection, using the capabilities API on
 * Android 6.0 (M) and newer and the NetworkInfo API below that; it returns true on the first
 * matching check and false otherwise.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class checkInternet {
    private static final String TAG = "checkInternet";
    public static boolean isInternetAvailable(Context context) {

         int Build_Version = Build.VERSION.SDK_INT ;
        // On M and later the active network must report both INTERNET and VALIDATED, so a
        // connected network that has not passed the system's connectivity check counts as offline.
        if (Build_Version >= Build.VERSION_CODES.M){
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = connectivityManager.getActiveNetwork();
            // The capabilities are null when the network went away after getActiveNetwork.
            NetworkCapabilities capabilities = activeNetwork!=null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
            if (capabilities!=null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)){
                return true;

            }

        }
        else {
            // Below M only isConnected is checked, with no validation step.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;

            }
        }

        return false;
    }
}
