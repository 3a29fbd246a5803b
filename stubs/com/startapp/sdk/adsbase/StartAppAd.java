// Stand-in for the StartApp ad SDK (an ad service, not served here): no ad is ever ready and none is shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
    }

    public void showAd() {
    }

    public void showAd(AdDisplayListener listener) {
    }
}
