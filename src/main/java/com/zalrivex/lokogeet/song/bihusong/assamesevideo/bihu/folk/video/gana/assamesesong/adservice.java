/*
 * Wraps two interstitial ad networks, AppLovin MAX and StartApp, behind one helper that is used in
 * two ways. The one-argument constructor only initialises both SDKs. The two-argument constructor
 * builds one MAX interstitial, pre-loads the StartApp interstitial and creates a clsadloader
 * overlay. Each flow shows the overlay, waits 2.5 s, tries MAX first and falls back to StartApp,
 * then closes the overlay once an ad is shown or skipped. In the video-opening flow the chosen
 * video is kept in fields, and youtubeplayer is started with it after the ad closes or fails to
 * show, or at once when no ad is ready.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class adservice {

    /**
     * These five fields hold the pending video for TransferActivity. show_facebook_interstital
     * sets them together, and they are sent as the extras Ids, Title, Position, Description and
     * arr.
     */
    ArrayList datalist;
    int Position;
    String VideoId;
    String VideoTitle;
    String Description;
    /**
     * Both flows share this StartApp interstitial. Only the two-argument constructor creates it,
     * so any method that uses it needs an instance built that way.
     */
    private StartAppAd startApp_Interstitial;
    private Activity myActivity;
    clsadloader adloader;
    /**
     * Each MAX listener uses its own failure counter for the retry backoff, and resets it to 0
     * when a load succeeds.
     */
    private int retryAttempt;
    /**
     * An instance creates only one of these: maxInterstitialAdMain for adtype 1, or
     * max_interstitialAd for adtype 2. Each is reloaded after every show.
     */
    private MaxInterstitialAd max_interstitialAd,maxInterstitialAdMain;
    private int retryAttemptMain;

    /**
     * This constructor stores no activity, ad or overlay; it only sets up the SDKs.
     */
    adservice(Activity Active)
    {
        // The mediation provider is set before initializeSdk so the SDK starts as MAX. The init
        // callback is empty, and nothing waits for it.
        AppLovinSdk.getInstance(Active).setMediationProvider("max");

        AppLovinSdk.initializeSdk( Active, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        } );
        // StartApp is initialised with the app id from resources. Its splash ad is then disabled,
        // and the consent flag is recorded as false with the current time.
        StartAppSDK.init(Active, Active.getString(R.string.startapp_appId), false); // this is for start app
        StartAppAd.disableSplash();
        StartAppSDK.setUserConsent(Active,
                "pas",
                System.currentTimeMillis(),
                false);

    }

    /**
     * adtype 1 prepares the video-opening flow and adtype 2 the counter flow; any other value
     * leaves both MAX ads null. In both cases StartApp loads only if it is not already ready.
     */
    adservice(Activity myActivity,int adtype) {
        this.myActivity = myActivity;
        startApp_Interstitial=new StartAppAd(this.myActivity);
        adloader=new clsadloader(myActivity);

        if (adtype == 1) {
            applovin_createInterstitialAdMain();
            if (!startApp_Interstitial.isReady()) {
                startApp_Interstitial.loadAd();
            }
        } else if (adtype == 2) {

            applovin_createInterstitialAd();
            if (!startApp_Interstitial.isReady()) {
                startApp_Interstitial.loadAd();
            }
        }
    }


    /**
     * Both create methods build a MAX interstitial from the same max_interstitial unit id and
     * start loading at once. The first show call comes at least 2.5 s later, through the overlay
     * delay.
     */
    private void applovin_createInterstitialAd()
    {
        max_interstitialAd= new MaxInterstitialAd(myActivity.getResources().getString(R.string.max_interstitial), myActivity);
        max_interstitialAd.loadAd();
    }
    private void applovin_createInterstitialAdMain()
    {
        maxInterstitialAdMain= new MaxInterstitialAd(myActivity.getResources().getString(R.string.max_interstitial), myActivity);
        maxInterstitialAdMain.loadAd();
    }

    /**
     * In the counter flow, a loaded adtype 2 MAX ad is shown; otherwise the StartApp fallback
     * runs. The listener is set right before showAd, so it replaces the one from any earlier call.
     */
    public void show_applovin_interstital() 
    {
        if ( max_interstitialAd.isReady() )
        {
            max_interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    retryAttempt = 0;
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // retry with exponential backoff, capped at 64 seconds
                    retryAttempt++;
                    // The delay is 2^min(6, n) seconds: n=1 gives 2 s, n=3 gives 8 s, and n=6 or
                    // more stays at 64 s.
                    long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
                    // Handler() binds to the current thread's Looper, so the retry runs on the
                    // thread that delivered this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            max_interstitialAd.loadAd();
                        }
                    }, delayMillis);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    // The overlay closes only once the ad is on screen, or in onAdDisplayFailed
                    // when the ad cannot be shown.
                    CloseAdloader();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Reloading after the ad is hidden keeps an ad ready for the next counter
                    // trigger.
                    max_interstitialAd.loadAd();
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    CloseAdloader();
                    max_interstitialAd.loadAd();
                }


            });
            max_interstitialAd.showAd();

        }
        else
        {
            create_And_Show_StartApp_Ad();
        }
    }

    /**
     * This works like show_applovin_interstital but uses the adtype 1 ad. Both the hide and
     * display-failure callbacks lead to TransferActivity.
     */
    public void show_applovin_interstitalMain()
    {
            if ( maxInterstitialAdMain.isReady() )
            {
                maxInterstitialAdMain.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        retryAttemptMain = 0;
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        retryAttemptMain++;
                        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttemptMain ) ) );
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                maxInterstitialAdMain.loadAd();
                            }
                        }, delayMillis);
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        CloseAdloader();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        // The player opens after the user closes the ad; the reload only prepares
                        // the next show.
                        TransferActivity();
                        maxInterstitialAdMain.loadAd();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        CloseAdloader();
                        TransferActivity();
                        maxInterstitialAdMain.loadAd();
                    }


                });
                maxInterstitialAdMain.showAd();

            }
            else
            {
                // With no MAX ad ready, StartApp is tried, and the player still opens on every
                // StartApp path.
                createAndShowStartApp_Main();
            }
    }

    public void destroy()
    {
    }

    /**
     * Closes the overlay and then makes the same StartApp attempt; no other network is used here.
     */
    private void create_And_Show_UnityAds()
    {
        CloseAdloader();
        create_And_Show_StartApp_Ad();
    }

    /**
     * Unlike the other StartApp paths, this neither touches the overlay nor waits. An ad that is
     * not ready is only loaded for a later call.
     */
    public void ShowStartAppAdBack()
    {
        if (startApp_Interstitial.isReady()) {

            startApp_Interstitial.showAd();

        } else {
            startApp_Interstitial.loadAd();
        }
    }



    /**
     * When no ad is ready, nothing is shown this time. The load only prepares the next call, and
     * the overlay is closed either way.
     */
    public void create_And_Show_StartApp_Ad()
    {
            if (startApp_Interstitial.isReady()) {
                CloseAdloader();
                startApp_Interstitial.showAd();

            } else {

                startApp_Interstitial.loadAd();

                CloseAdloader();
            }

    }
    /**
     * Shows the StartApp ad and opens the player once it is hidden or not displayed. With no ad
     * ready, the player opens at once.
     */
    public void createAndShowStartApp_Main()
    {
        if(startApp_Interstitial.isReady()) {
            CloseAdloader();
            startApp_Interstitial.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    CloseAdloader();
                    TransferActivity();
                }

                @Override
                public void adDisplayed(Ad ad) {
                }

                @Override
                public void adClicked(Ad ad) {
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    CloseAdloader();
                    TransferActivity();
                }
            });
        } else {

            CloseAdloader();
            TransferActivity();
        }
    }
    /**
     * Only counts 6, 12 and 18 trigger an ad; for example, counter 12 shows the overlay and then
     * StartApp. Any other count does nothing.
     */
    public void load_And_Show_Ads(int counter)
    {
        if (counter==6)
        {
            ActiveProgressDialog(6);
        }
        else if(counter==12)
        {
            ActiveProgressDialog(12);
        }
        else if(counter==18)
        {
            ActiveProgressDialog(18);
        }
    }
    /**
     * Shows the overlay, then after 2500 ms picks the network by the same count. A count of 6
     * tries MAX and then StartApp; 12 and 18 go straight to StartApp.
     */
    protected void ActiveProgressDialog(final int counter) {
        if (adloader != null){
            adloader.show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (counter==6)
                {
                    show_applovin_interstital();
                }
                else if(counter==12)
                {
                    create_And_Show_UnityAds();
                }
                else if(counter==18)
                {
                    create_And_Show_StartApp_Ad();
                }

            }
        }, 2500);
    }

    /**
     * Relies on the fields that show_facebook_interstital sets. Until that call they hold null or
     * 0.
     */
    private void TransferActivity()
    {
        Intent intent=new Intent(myActivity, youtubeplayer.class);
        intent.putExtra("Ids",VideoId);
        intent.putExtra("Title",VideoTitle);
        intent.putExtra("Position",Position);
        intent.putExtra("Description",Description);
        intent.putParcelableArrayListExtra("arr",datalist);
        myActivity.startActivity(intent);
    }

    /**
     * The video is stored before the ad starts because TransferActivity reads these fields from ad
     * callbacks that run later.
     */
    private void show_facebook_interstital(String VideoId, String VideoTitle, int Position,String Description,ArrayList datalist)
    {
        this.VideoId=VideoId;
        this.VideoTitle=VideoTitle;
        this.Position=Position;
        this.Description=Description;
        this.datalist=datalist;
        show_applovin_interstitalMain();


    }

    /**
     * This is the entry point of the video-opening flow: overlay first, then after 2.5 s the MAX
     * ad or StartApp, and the player after that. It needs an instance built with adtype 1.
     */
    public void show_AdLoader(final String VideoId, final String VideoTitle, final int Position, final String Description, final ArrayList datalist)
    {
        if (adloader != null){
            adloader.show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                show_facebook_interstital(VideoId,VideoTitle,Position,Description,datalist);
            }
        }, 2500);
    }
    /**
     * The null check covers the one-argument constructor, which never creates the overlay.
     */
    private void CloseAdloader()
    {
        if (adloader != null){
            adloader.dismiss();
        }
    }
}
