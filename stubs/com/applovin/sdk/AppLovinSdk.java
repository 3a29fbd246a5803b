// Stand-in for the AppLovin MAX ad SDK (an ad service, not served here): no ad is ever ready and none is shown.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
    }

    public void setMediationProvider(String mediationProvider) {
    }
}
