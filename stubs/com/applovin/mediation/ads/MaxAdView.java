// Stand-in for the AppLovin MAX ad SDK (an ad service, not served here): no ad is ever ready and none is shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** An empty banner view: loading it fills nothing. */
public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
