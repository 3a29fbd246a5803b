// Stand-in for the AppLovin MAX ad SDK (an ad service, not served here): no ad is ever ready and none is shown.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
