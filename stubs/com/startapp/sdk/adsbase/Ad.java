// Stand-in for the StartApp ad SDK (an ad service, not served here): no ad is ever ready and none is shown.
package com.startapp.sdk.adsbase;

public class Ad {
}
