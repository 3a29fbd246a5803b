// Stand-in for the AppLovin MAX ad SDK (an ad service, not served here): no ad is ever ready and none is shown.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void setListener(MaxAdListener listener) {
    }

    public void showAd() {
    }
}
