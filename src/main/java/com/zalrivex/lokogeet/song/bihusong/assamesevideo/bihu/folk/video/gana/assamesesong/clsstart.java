/*
 * Runs a startup screen that loads nine categories of video details, fetching them fresh when a
 * remote version number has risen and otherwise reading them from local storage. When online,
 * onCreate shows a loader and a banner, prepares the version preferences and reads "Version" from
 * Firebase Realtime Database. If that number is higher than the stored one, the database root is
 * read and each of nine named ID arrays becomes one request to the YouTube Data API videos
 * endpoint. Each response is written to its own SharedPreferences file, and then all nine cached
 * responses are parsed into static lists. Categories_saved and Server_database_version tie the
 * asynchronous responses to the moment the new version is stored, and the start button opens
 * MainActivity only once some list has items.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.ads.MaxAdView;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.AppPreferences;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.PreferenceManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.leo.simplearcloader.SimpleArcLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every callback in this class (Firebase listeners, Volley listeners, dialog and button clicks) is
 * delivered on the main thread by those libraries. So the counter, the version fields and the
 * static lists are only touched from one thread, one callback at a time.
 */
public class clsstart extends AppCompatActivity {

    /**
     * These lists are static, so they belong to the class rather than to one activity instance and
     * stay reachable without a reference to this screen. The cache readers replace each of
     * videoList1 to videoList9 with a new list of ItemDetails on every read instead of clearing
     * the old one.
     */
    public static ArrayList videoList1, videoList2, videoList3, videoList4, videoList5, videoList6, videoList7, videoList8, videoList9, recent_played_videoList;
    /**
     * Each tab name is used twice: as the SharedPreferences file name and as the key of the single
     * string stored in that file. Its position pairs it with a remote array in
     * Get_Video_Details_From_Youtube. For example, TabName1 caches TRENDING and TabName9 caches
     * LOKGEET.
     */
    String TabName1 = "one", TabName2 = "two", TabName3 = "three", TabName4 = "four", TabName5 = "five", TabName6 = "six", TabName7 = "seven", TabName8 = "eight", TabName9 = "nine";
    /**
     * Holds the last alert built by ShowMessage or ShowMessage_Nodata, so onDestroy can cancel it
     * if it is still on screen.
     */
    Dialog dialog;
    ArrayList<ItemDetails> storyList = new ArrayList<>();

    LinearLayout linear_recent_header, linear_recent_recycler;
    Button btnwatchvideo;

    /**
     * One queue per category. A new queue is assigned each time that category is requested, and
     * onDestroy stops whichever queues are set.
     */
    RequestQueue reqqueue1, reqqueue2, reqqueue3, reqqueue4, reqqueue5, reqqueue6, reqqueue7, reqqueue8, reqqueue9;
    /**
     * Created and shown only on the online path of onCreate. It is dismissed after every cache
     * read and on every request error, so during one fetch it can be dismissed several times.
     */
    SimpleArcDialog mDialog;
    clsadloader clsadloader;
    /**
     * Loaded from a string resource in onCreate and appended as the key parameter to every video
     * details URL.
     */
    private String DataApikey;
    /**
     * Wraps the DatabaseVersion preferences file. SharePreference_Init sets it, and that must
     * happen before Get_DatabaseVersion_From_Server reads from it.
     */
    public AppPreferences appPreferences;
    /**
     * Local_database_version is the version stored under "Live", and Server_database_version is
     * the newer remote one waiting to be saved. Categories_saved counts the category responses
     * written during the current fetch, from 0 up to 9.
     */
    public int Local_database_version, Server_database_version, Categories_saved;
    /**
     * These references are kept so onDestroy can remove exactly the listeners that were added.
     * Either pair stays null if its read never started.
     */
    private DatabaseReference vDatabase, vDatabase_Data;
    private ValueEventListener vDatabase_Listener, vDatabase_Data_Listener;
    /**
     * The banner view is kept in a field so onDestroy can release it.
     */
    MaxAdView max_adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, so this order is required.
        // The fullscreen flag hides the status bar on this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_opener);
        DataApikey = getString(R.string.apikey);
        // When offline, only the retry/exit alert appears. No loader, no ad, no button listener
        // and no fetch are set up, and Try Again recreates the activity to run this check again.
        boolean isconnected = checkInternet.isInternetAvailable(this);
        if (!isconnected) {
            ShowMessage();
        } else {
            ArcConfiguration configuration = new ArcConfiguration(this);
            configuration.setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
            configuration.setText("Please wait..");
            // The loader is shown before any asynchronous work starts, so it covers the version
            // lookup and the category fetch until a cache read or an error dismisses it.
            mDialog = new SimpleArcDialog(this);
            mDialog.setConfiguration(configuration);
            mDialog.show();

            // The banner loads in parallel with the data; it does not wait for the lists.
            CreateBannerAd_Max();
            btnwatchvideo = findViewById(R.id.nbtnstartvideo);
            btnwatchvideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lists fill asynchronously, so a tap before any cache read has run sees
                    // nulls, and a tap after every category came back empty sees empty lists. Both
                    // cases show the server error alert. One non-empty list is enough to open
                    // MainActivity.
                    if ((videoList1 != null && videoList1.size() > 0)
                            || (videoList2 != null && videoList2.size() > 0)
                            || (videoList3 != null && videoList3.size() > 0)
                            || (videoList4 != null && videoList4.size() > 0)
                            || (videoList5 != null && videoList5.size() > 0)
                            || (videoList6 != null && videoList6.size() > 0)
                            || (videoList7 != null && videoList7.size() > 0)
                            || (videoList8 != null && videoList8.size() > 0)
                            || (videoList9 != null && videoList9.size() > 0)) {
                        startActivity(new Intent(clsstart.this, MainActivity.class));
                    } else {
                        ShowMessage_Nodata();
                    }

                }
            });
            // Order matters here: appPreferences must exist before the version lookup reads the
            // stored "Live" value from it.
            SharePreference_Init();
            Get_DatabaseVersion_From_Server();
        }
    }

    private void SliderLoaderquerak() {
    }

    private void SliderLoader() {
    }

    /**
     * Builds the banner in code from the ad unit string resource. It takes the full parent width
     * and a fixed height in pixels from a dimension resource, then adds it to the adscontainer
     * view and starts loading it.
     */
    private void CreateBannerAd_Max() {
        max_adview = new MaxAdView(getResources().getString(R.string.max_banner), this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
        max_adview.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
        ViewGroup adsContainer = findViewById(R.id.adscontainer);
        adsContainer.addView(max_adview);
        max_adview.loadAd();
        // Raises the container above its siblings so the banner is drawn over the rest of the
        // layout.
        adsContainer.bringToFront();
    }

    /**
     * Opens the URL from a string resource in a Custom Tab with the builder's default styling.
     */
    private void LaunchCustomTab() {
        String url = getString(R.string.qureka_url);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    /**
     * Shown when the start button is tapped while every list is null or empty. It is not
     * cancelable, so the user must choose: Try Again recreates the activity and restarts the whole
     * load, and Exit finishes this screen.
     */
    private void ShowMessage_Nodata() {
        androidx.appcompat.app.AlertDialog.Builder builder;
        builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Server Error");
        builder.setCancelable(false);
        builder.setMessage("It seem you don't have active Internet connection or there is some server connection error.Please Try Again.");
        builder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any exception thrown while recreating is caught and ignored, so the click
                // handler itself never throws.
                try {
                    Restart();
                } catch (Exception ex) {
                }
            }
        });
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        // Stored in the field so onDestroy can cancel it.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * The offline alert from onCreate. It uses the same non-cancelable Try Again / Exit choice as
     * ShowMessage_Nodata.
     */
    private void ShowMessage() {
        androidx.appcompat.app.AlertDialog.Builder builder;
        builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Check Your Internet Connection");
        builder.setCancelable(false);
        builder.setMessage(
                "It seem you don't have active Internet connection,Make sure Wi-Fi/Mobile Data is turned on.Try Again.");
        builder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Restart();
                } catch (Exception ex) {
                }
            }
        });
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * recreate() destroys and rebuilds this activity. onDestroy therefore stops the queues and
     * listeners, and onCreate then runs the connectivity check and the whole load again.
     */
    public void Restart() {
        this.recreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled first.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        // Releases the banner view held by this activity.
        if (max_adview != null)
            max_adview.destroy();
        // The database listeners and the request queues live until they are removed or stopped.
        if (vDatabase != null)
            vDatabase.removeEventListener(vDatabase_Listener);
        if (vDatabase_Data != null)
            vDatabase_Data.removeEventListener(vDatabase_Data_Listener);
        // Null entries are skipped because a queue exists only once its category request has been
        // made. For example, when the cached path is taken, none of the nine is ever created.
        for (RequestQueue reqqueue : new RequestQueue[]{reqqueue1, reqqueue2, reqqueue3, reqqueue4, reqqueue5, reqqueue6, reqqueue7, reqqueue8, reqqueue9})
            if (reqqueue != null)
                reqqueue.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first. Yes finishes this screen, and No has a null listener,
        // so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.icon)
                .setTitle("Go Back")
                .setMessage("Are you sure you want to exit ?")
                .setPositiveButton("Yes", (dialog, which) -> finish())
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Version data lives in a private preferences file named DatabaseVersion, separate from the
     * nine per-category files.
     */
    public void SharePreference_Init() {
        SharedPreferences sharedPreferences = getSharedPreferences("DatabaseVersion", Context.MODE_PRIVATE);
        PreferenceManager preferenceManager = new PreferenceManager(sharedPreferences);
        appPreferences = new AppPreferences(preferenceManager);
    }

    /**
     * Stores version under keyname. It is only called with "Live", the same key that
     * Get_DatabaseVersion_From_Server reads back.
     */
    public void saveDatabaseVersion(AppPreferences appPreferences, String keyname, int version) {  // To Save Database Version to Preferences
        appPreferences.saveInt(keyname, version);
    }

    public void Get_DatabaseVersion_From_Server() {
        // This snapshot is taken once per call. Later listener runs compare against it, not
        // against a version saved after this point.
        Local_database_version = appPreferences.GetInt("Live"); //Getting saved Local Database Version
        vDatabase = FirebaseDatabase.getInstance().getReference().child("Version");
        // addValueEventListener stays registered, so every later change to "Version" reruns this
        // comparison until onDestroy removes the listener.
        vDatabase_Listener = vDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The remote version is stored as a string, for example "5", and is parsed to an
                // int before the comparison.
                String version = dataSnapshot.getValue(String.class);
                int ServerVersion = Integer.parseInt(version);
                // Only a strictly greater server version triggers a fetch. With local 4 and server
                // 5 the data is fetched; with local 5 and server 5, or server 4, the cached lists
                // are read.
                if (ServerVersion > Local_database_version) {
                    // The new version is saved once all nine categories are cached.
                    Server_database_version = ServerVersion;
                    Read_From_Server_Data();
                } else {
                    Get_Data_From_Preferences();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // If the version read is cancelled, the lists are built from whatever is cached,
                // and that cache read also dismisses the loader.
                Get_Data_From_Preferences();
            }
        });
    }

    public void Read_From_Server_Data() {
        // Reads the whole database root, which must hold the nine category ID arrays by name
        // alongside the Version child.
        vDatabase_Data = FirebaseDatabase.getInstance().getReference();
        // A persistent listener: any later change under the root reruns the full fetch of all nine
        // categories until onDestroy removes it.
        vDatabase_Data_Listener = vDatabase_Data.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue() returns the tree as plain Java objects.
                // Get_Video_Details_From_Youtube turns that into text and parses it as JSON.
                Get_Video_Details_From_Youtube(dataSnapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled root read falls back to the cache, the same as a cancelled version
                // read.
                Get_Data_From_Preferences();
            }
        });
    }

    public void Save_Data_To_Preferences(JSONObject dataobject, String keyname) {
        // Each category gets its own file named by keyname, holding the full response text under
        // that same key. This is where the matching Get_Data_From_Preferences method reads it
        // from.
        SharedPreferences sharedpreferences = getSharedPreferences(keyname, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(keyname, dataobject.toString());
        // commit() writes synchronously, so the reload below already sees the response just saved.
        editor.commit();
        // The server version is saved only when all nine categories of this fetch are cached, so
        // a fetch that fails or is cut short runs again on the next start.
        if (++Categories_saved == 9) {
            saveDatabaseVersion(appPreferences, "Live", Server_database_version);  // Now Assigning SharedPreference Version Value as Server Version Value
        }
        // Every saved response rebuilds all nine lists from the cache and dismisses the loader, so
        // the lists fill in as responses arrive. After the first response, for example, only that
        // category holds new data, and the other eight still show whatever the cache held before.
        Get_Data_From_Preferences();
    }

    /**
     * Parses category one and then calls the readers for the other eight, so one call refreshes
     * every static list. It also dismisses the loader, which makes it the common end point of the
     * cached, cancelled and fetched paths.
     */
    public void Get_Data_From_Preferences() {
        SharedPreferences sharedpreferences = getSharedPreferences(TabName1, Context.MODE_PRIVATE);
        // When nothing is stored yet, the default fails to parse, the JSONException is caught, and
        // videoList1 stays an empty list rather than null.
        String data = sharedpreferences.getString(TabName1, "");
        videoList1 = new ArrayList();
        try {
            JSONObject reader = new JSONObject(data);
            // Expects the videos response shape: an items array whose entries have id,
            // snippet.title, snippet.thumbnails.medium.url and statistics.viewCount. These are the
            // parts the request asks for.
            JSONArray Jitems = reader.getJSONArray("items");
            for (int i = 0; i < Jitems.length(); i++) {
                JSONObject Jobject = Jitems.getJSONObject(i);
                JSONObject Jsnippet = Jobject.getJSONObject("snippet");
                JSONObject Jthumbnails = Jsnippet.getJSONObject("thumbnails");
                JSONObject Jmedium = Jthumbnails.getJSONObject("medium");
                String imgthumbnail = Jmedium.getString("url");
                // viewCount arrives as a JSON string. It is parsed to a long for the views format,
                // e.g. "1500" becomes 1500.
                String Statistics = Jobject.getJSONObject("statistics").getString("viewCount");
                String title = Jsnippet.getString("title");
                String videoid = Jobject.getString("id");
                // The values are passed to ItemDetails in this order: thumbnail URL, title,
                // formatted views text, video id.
                videoList1.add(new ItemDetails(imgthumbnail, title, String.format(getString(R.string.views), Long.parseLong(Statistics)), videoid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Get_Data_From_Preferences_2();
        Get_Data_From_Preferences_3();
        Get_Data_From_Preferences_4();
        Get_Data_From_Preferences_5();
        Get_Data_From_Preferences_6();
        Get_Data_From_Preferences_7();
        Get_Data_From_Preferences_8();
        Get_Data_From_Preferences_9();
        SliderLoader();
        // mDialog is set on every path that reaches this call, because all of them start from the
        // online branch of onCreate.
        mDialog.dismiss();
    }

    /**
     * Same parsing as category one, reading the TabName2 file into videoList2. A failed parse
     * leaves the list empty.
     */
    void Get_Data_From_Preferences_2() {
        SharedPreferences sharedpreferences = getSharedPreferences(TabName2, Context.MODE_PRIVATE);

        String data = sharedpreferences.getString(TabName2, "");
        videoList2 = new ArrayList();
        try {
            JSONObject reader = new JSONObject(data);
            JSONArray Jitems = reader.getJSONArray("items");
            for (int i = 0; i < Jitems.length(); i++) {
                JSONObject Jobject = Jitems.getJSONObject(i);
                JSONObject Jsnippet = Jobject.getJSONObject("snippet");
                JSONObject Jthumbnails = Jsnippet.getJSONObject("thumbnails");
                JSONObject Jmedium = Jthumbnails.getJSONObject("medium");
                String imgthumbnail = Jmedium.getString("url");
                String Statistics = Jobject.getJSONObject("statistics").getString("viewCount");
                String title = Jsnippet.getString("title");
                String videoid = Jobject.getString("id");

                videoList2.add(new ItemDetails(imgthumbnail, title, String.format(getString(R.string.views), Long.parseLong(Statistics)), videoid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Category three: reads the TabName3 file into videoList3 with the same item layout.
     */
    void Get_Data_From_Preferences_3() {
        SharedPreferences sharedpreferences = getSharedPreferences(TabName3, Context.MODE_PRIVATE);

        String data = sharedpreferences.getString(TabName3, "");
        videoList3 = new ArrayList();
        try {
            JSONObject reader = new JSONObject(data);
            JSONArray Jitems = reader.getJSONArray("items");
            for (int i = 0; i < Jitems.length(); i++) {
                JSONObject Jobject = Jitems.getJSONObject(i);
                JSONObject Jsnippet = Jobject.getJSONObject("snippet");
                JSONObject Jthumbnails = Jsnippet.getJSONObject("thumbnails");
                JSONObject Jmedium = Jthumbnails.getJSONObject("medium");
                String imgthumbnail = Jmedium.getString("url");
                String Statistics = Jobject.getJSONObject("statistics").getString("viewCount");
                String title = Jsnippet.getString("title");
                String videoid = Jobject.getString("id");

                videoList3.add(new ItemDetails(imgthumbnail, title, String.format(getString(R.string.views), Long.parseLong(Statistics)), videoid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Category four: reads the TabName4 file into videoList4. A missing item field ends the loop
     * early.
     */
    void Get_Data_From_Preferences_4() {
        SharedPreferences sharedpreferences = getSharedPreferences(TabName4, Context.MODE_PRIVATE);

        String data = sharedpreferences.getString(TabName4, "");
        videoList4 = new ArrayList();
        try {
            JSONObject reader = new JSONObject(data);
            JSONArray Jitems = reader.getJSONArray("items");
            for (int i = 0; i < Jitems.length(); i++) {
                JSONObject Jobject = Jitems.getJSONObject(i);
                JSONObject Jsnippet = Jobject.getJSONObject("snippet");
                JSONObject Jthumbnails = Jsnippet.getJSONObject("thumbnails");
                JSONObject Jmedium = Jthumbnails.getJSONObject("medium");
                String imgthumbnail = Jmedium.getString("url");
                String Statistics = Jobject.getJSONObject("statistics").getString("viewCount");
                String title = Jsnippet.getString("title");
                String videoid = Jobject.getString("id");

                videoList4.add(new ItemDetails(imgthumbnail, title, String.format(getString(R.string.views), Long.parseLong(Statistics)), videoid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Category five: reads the TabName5 file into videoList5. This list is the only one created
     * with a diamond type, but it is used the same way as the others.
     */
    void Get_Data_From_Preferences_5() {
        SharedPreferences sharedpreferences = getSharedPreferences(TabName5, Context.MODE_PRIVATE);

        String data = sharedpreferences.getString(TabName5, "");
        videoList5 = new ArrayList<>();
        try {
            JSONObject reader = new JSONObject(data);
            JSONArray Jitems = reader.getJSONArray("items");
            for (int i = 0; i < Jitems.length(); i++) {
                JSONObject Jobject = Jitems.getJSONObject(i);
                JSONObject Jsnippet = Jobject.getJSONObject("snippet");
                JSONObject Jthumbnails = Jsnippet.getJSONObject("thumbnails");
                JSONObject Jmedium = Jthumbnails.getJSONObject("medium");
                String imgthumbnail = Jmedium.getString("url");
                String Statistics = Jobject.getJSONObject("statistics").getString("viewCount");
                String title = Jsnippet.getString("title");
                String videoid = Jobject.getString("id");
                videoList5.add(new ItemDetails(imgthumbnail, title, String.format(getString(R.string.views), Long.parseLong(Statistics)), videoid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Category six: reads the TabName6 file into videoList6 with the same item layout.
     */
    void Get_Data_From_Preferences_6() {
        SharedPreferences sharedpreferences = getSharedPreferences(TabName6, Context.MODE_PRIVATE);

        String data = sharedpreferences.getString(TabName6, "");
        videoList6 = new ArrayList();
        try {
            JSONObject reader = new JSONObject(data);
            JSONArray Jitems = reader.getJSONArray("items");
            for (int i = 0; i < Jitems.length(); i++) {
                JSONObject Jobject = Jitems.getJSONObject(i);
                JSONObject Jsnippet = Jobject.getJSONObject("snippet");
                JSONObject Jthumbnails = Jsnippet.getJSONObject("thumbnails");
                JSONObject Jmedium = Jthumbnails.getJSONObject("medium");
                String imgthumbnail = Jmedium.getString("url");
                String Statistics = Jobject.getJSONObject("statistics").getString("viewCount");
                String title = Jsnippet.getString("title");
                String videoid = Jobject.getString("id");
                videoList6.add(new ItemDetails(imgthumbnail, title, String.format(getString(R.string.views), Long.parseLong(Statistics)), videoid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Category seven: reads the TabName7 file into videoList7. An empty cache gives an empty list.
     */
    void Get_Data_From_Preferences_7() {
        SharedPreferences sharedpreferences = getSharedPreferences(TabName7, Context.MODE_PRIVATE);
        String data = sharedpreferences.getString(TabName7, "");
        videoList7 = new ArrayList();
        try {
            JSONObject reader = new JSONObject(data);
            JSONArray Jitems = reader.getJSONArray("items");
            for (int i = 0; i < Jitems.length(); i++) {
                JSONObject Jobject = Jitems.getJSONObject(i);
                JSONObject Jsnippet = Jobject.getJSONObject("snippet");
                JSONObject Jthumbnails = Jsnippet.getJSONObject("thumbnails");
                JSONObject Jmedium = Jthumbnails.getJSONObject("medium");
                String imgthumbnail = Jmedium.getString("url");
                String Statistics = Jobject.getJSONObject("statistics").getString("viewCount");
                String title = Jsnippet.getString("title");
                String videoid = Jobject.getString("id");

                videoList7.add(new ItemDetails(imgthumbnail, title, String.format(getString(R.string.views), Long.parseLong(Statistics)), videoid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Category eight: reads the TabName8 file into videoList8 with the same item layout.
     */
    void Get_Data_From_Preferences_8() {
        SharedPreferences sharedpreferences = getSharedPreferences(TabName8, Context.MODE_PRIVATE);

        String data = sharedpreferences.getString(TabName8, "");
        videoList8 = new ArrayList();
        try {
            JSONObject reader = new JSONObject(data);
            JSONArray Jitems = reader.getJSONArray("items");
            for (int i = 0; i < Jitems.length(); i++) {
                JSONObject Jobject = Jitems.getJSONObject(i);
                JSONObject Jsnippet = Jobject.getJSONObject("snippet");
                JSONObject Jthumbnails = Jsnippet.getJSONObject("thumbnails");
                JSONObject Jmedium = Jthumbnails.getJSONObject("medium");
                String imgthumbnail = Jmedium.getString("url");
                String Statistics = Jobject.getJSONObject("statistics").getString("viewCount");
                String title = Jsnippet.getString("title");
                String videoid = Jobject.getString("id");

                videoList8.add(new ItemDetails(imgthumbnail, title, String.format(getString(R.string.views), Long.parseLong(Statistics)), videoid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Category nine: the last reader called by Get_Data_From_Preferences, filling videoList9 from
     * the TabName9 file.
     */
    void Get_Data_From_Preferences_9() {
        SharedPreferences sharedpreferences = getSharedPreferences(TabName9, Context.MODE_PRIVATE);
        String data = sharedpreferences.getString(TabName9, "");
        videoList9 = new ArrayList();
        try {
            JSONObject reader = new JSONObject(data);
            JSONArray Jitems = reader.getJSONArray("items");
            for (int i = 0; i < Jitems.length(); i++) {
                JSONObject Jobject = Jitems.getJSONObject(i);
                JSONObject Jsnippet = Jobject.getJSONObject("snippet");
                JSONObject Jthumbnails = Jsnippet.getJSONObject("thumbnails");
                JSONObject Jmedium = Jthumbnails.getJSONObject("medium");
                String imgthumbnail = Jmedium.getString("url");
                String Statistics = Jobject.getJSONObject("statistics").getString("viewCount");
                String title = Jsnippet.getString("title");
                String videoid = Jobject.getString("id");
                videoList9.add(new ItemDetails(imgthumbnail, title, String.format(getString(R.string.views), Long.parseLong(Statistics)), videoid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the database tree into nine comma-joined ID lists and starts one request per category.
     * Categories_saved is reset first, so the count toward saving the version covers only this
     * fetch's responses.
     */
    private void Get_Video_Details_From_Youtube(Object mapdata) {    /*  Update Details of all Video part is HERE  */

        Categories_saved = 0;
        try {
            // getJSONArray throws if a named category is missing or is not an array. That jumps to
            // the catch block and skips every later category.
            JSONObject jsonDatabase = new JSONObject(mapdata.toString());

            // Get the TRENDING Videos

            JSONArray jsonArray = jsonDatabase.getJSONArray("TRENDING");
            String video_ids = "";
            // The IDs are joined with a trailing comma, so ["a","b"] gives "a,b,". An empty array
            // gives "" and the request is still sent.
            for (int index = 0; index < jsonArray.length(); index++) {
                video_ids = video_ids + jsonArray.getString(index) + ",";
            }
            // The request runs asynchronously. This call returns at once, and the response is
            // saved later in its listener.
            Get_Youtube_Data_Details_1(video_ids, TabName1);


            // Get the FILMVIDEOSONG Videos

            JSONArray jsonArray2 = jsonDatabase.getJSONArray("FILMVIDEOSONG");
            String video_ids_2 = "";
            for (int index = 0; index < jsonArray2.length(); index++) {
                video_ids_2 = video_ids_2 + jsonArray2.getString(index) + ",";
            }
            // The second category's response is cached under TabName2.
            Get_Youtube_Data_Details_2(video_ids_2, TabName2);


            // Get the FILMVIDEOSONGOLD Videos

            JSONArray jsonArray3 = jsonDatabase.getJSONArray("FILMVIDEOSONGOLD");
            String video_ids_3 = "";
            for (int index = 0; index < jsonArray3.length(); index++) {
                video_ids_3 = video_ids_3 + jsonArray3.getString(index) + ",";
            }
            // The third category's response is cached under TabName3.
            Get_Youtube_Data_Details_3(video_ids_3, TabName3);


            // Get the BIHUSONG Videos

            JSONArray jsonArray4 = jsonDatabase.getJSONArray("BIHUSONG");
            String video_ids_4 = "";
            for (int index = 0; index < jsonArray4.length(); index++) {
                video_ids_4 = video_ids_4 + jsonArray4.getString(index) + ",";
            }
            // The fourth category's response is cached under TabName4.
            Get_Youtube_Data_Details_4(video_ids_4, TabName4);


            // Get the BIHUSONG2 Videos

            JSONArray jsonArray5 = jsonDatabase.getJSONArray("BIHUSONG2");
            String video_ids_5 = "";
            for (int index = 0; index < jsonArray5.length(); index++) {
                video_ids_5 = video_ids_5 + jsonArray5.getString(index) + ",";
            }
            // The fifth category's response is cached under TabName5.
            Get_Youtube_Data_Details_5(video_ids_5, TabName5);


            // Get the KALPNAPATOWARY Videos

            JSONArray jsonArray6 = jsonDatabase.getJSONArray("KALPNAPATOWARY");
            String video_ids_6 = "";
            for (int index = 0; index < jsonArray6.length(); index++) {
                video_ids_6 = video_ids_6 + jsonArray6.getString(index) + ",";
            }
            // The sixth category's response is cached under TabName6.
            Get_Youtube_Data_Details_6(video_ids_6, TabName6);


            // Get the SIMANTA Videos

            JSONArray jsonArray7 = jsonDatabase.getJSONArray("SIMANTA");
            String video_ids_7 = "";
            for (int index = 0; index < jsonArray7.length(); index++) {
                video_ids_7 = video_ids_7 + jsonArray7.getString(index) + ",";
            }
            // The seventh category's response is cached under TabName7.
            Get_Youtube_Data_Details_7(video_ids_7, TabName7);


            // Get the DEVOTIONALSONG Videos

            JSONArray jsonArray8 = jsonDatabase.getJSONArray("DEVOTIONALSONG");
            String video_ids_8 = "";
            for (int index = 0; index < jsonArray8.length(); index++) {
                video_ids_8 = video_ids_8 + jsonArray8.getString(index) + ",";
            }
            // The eighth category's response is cached under TabName8.
            Get_Youtube_Data_Details_8(video_ids_8, TabName8);

            // Get the LOKGEET Videos

            JSONArray jsonArray9 = jsonDatabase.getJSONArray("LOKGEET");
            String video_ids_9 = "";
            for (int index = 0; index < jsonArray9.length(); index++) {
                video_ids_9 = video_ids_9 + jsonArray9.getString(index) + ",";
            }
            // This is the ninth request, so Categories_saved can only reach 9 if all nine requests
            // were started and every one was saved.
            Get_Youtube_Data_Details_9(video_ids_9, TabName9);


        } catch (
                JSONException e) {
            // A JSON error logs and shows the cached lists. Requests already queued for earlier
            // categories still complete.
            System.out.println("Exception coming :" + e.getMessage());
            // Falls back to the cache, which also dismisses the loader.
            Get_Data_From_Preferences();
        }
    }

    /**
     * Sends one GET for the given comma-separated IDs and saves the parsed response under keyname.
     * A new queue is created on each call and kept in reqqueue1 so onDestroy can stop it.
     */
    void Get_Youtube_Data_Details_1(String ids, final String keyname) {

        reqqueue1 = Volley.newRequestQueue(this);

        // The ids string is inserted into the query as given, commas included.
        // part=snippet,statistics supplies the fields the cache readers parse.
        final String URL = "https://www.googleapis.com/youtube/v3/videos?id=" + ids + "&key=" + DataApikey + "&part=snippet,statistics";

        StringRequest strrequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    // A parsed response counts toward the nine saves and reloads all the lists.
                    Save_Data_To_Preferences(jobj, keyname);  // Saving Video details to Preferences
                } catch (JSONException e) {
                    // A body that is not JSON is only logged. Nothing is cached, Categories_saved
                    // does not rise, and the version is not saved for this fetch.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error only hides the loader. The lists are not reloaded and
                // the count stays below nine, so the next start fetches again.
                mDialog.dismiss();
            }
        }) {
        };
        reqqueue1.add(strrequest);
    }

    /**
     * Same request flow as Get_Youtube_Data_Details_1, using reqqueue2 for the second category.
     */
    void Get_Youtube_Data_Details_2(String ids, final String keyname) {

        reqqueue2 = Volley.newRequestQueue(this);

        final String URL = "https://www.googleapis.com/youtube/v3/videos?id=" + ids + "&key=" + DataApikey + "&part=snippet,statistics";

        StringRequest strrequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    Save_Data_To_Preferences(jobj, keyname);  // Saving Video details to Preferences
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path only dismisses the loader, as in the first category.
                mDialog.dismiss();
            }
        }) {
        };
        reqqueue2.add(strrequest);
    }

    /**
     * Same request flow, using reqqueue3 for the third category.
     */
    void Get_Youtube_Data_Details_3(String ids, final String keyname) {

        reqqueue3 = Volley.newRequestQueue(this);

        final String URL = "https://www.googleapis.com/youtube/v3/videos?id=" + ids + "&key=" + DataApikey + "&part=snippet,statistics";

        StringRequest strrequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    Save_Data_To_Preferences(jobj, keyname);  // Saving Video details to Preferences
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();
            }
        }) {
        };
        reqqueue3.add(strrequest);
    }

    /**
     * Same request flow, using reqqueue4 for the fourth category.
     */
    void Get_Youtube_Data_Details_4(String ids, final String keyname) {

        reqqueue4 = Volley.newRequestQueue(this);

        final String URL = "https://www.googleapis.com/youtube/v3/videos?id=" + ids + "&key=" + DataApikey + "&part=snippet,statistics";

        StringRequest strrequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    Save_Data_To_Preferences(jobj, keyname);  // Saving Video details to Preferences
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();
            }
        }) {
        };
        reqqueue4.add(strrequest);
    }

    /**
     * Same request flow, using reqqueue5 for the fifth category.
     */
    void Get_Youtube_Data_Details_5(String ids, final String keyname) {

        reqqueue5 = Volley.newRequestQueue(this);

        final String URL = "https://www.googleapis.com/youtube/v3/videos?id=" + ids + "&key=" + DataApikey + "&part=snippet,statistics";

        StringRequest strrequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    Save_Data_To_Preferences(jobj, keyname);  // Saving Video details to Preferences
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();
            }
        }) {
        };
        reqqueue5.add(strrequest);
    }

    /**
     * Same request flow, using reqqueue6 for the sixth category.
     */
    void Get_Youtube_Data_Details_6(String ids, final String keyname) {

        reqqueue6 = Volley.newRequestQueue(this);

        final String URL = "https://www.googleapis.com/youtube/v3/videos?id=" + ids + "&key=" + DataApikey + "&part=snippet,statistics";

        StringRequest strrequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    Save_Data_To_Preferences(jobj, keyname);  // Saving Video details to Preferences
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();
            }
        }) {
        };
        reqqueue6.add(strrequest);
    }

    /**
     * Same request flow, using reqqueue7 for the seventh category.
     */
    void Get_Youtube_Data_Details_7(String ids, final String keyname) {

        reqqueue7 = Volley.newRequestQueue(this);

        final String URL = "https://www.googleapis.com/youtube/v3/videos?id=" + ids + "&key=" + DataApikey + "&part=snippet,statistics";

        StringRequest strrequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    Save_Data_To_Preferences(jobj, keyname);  // Saving Video details to Preferences
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();
            }
        }) {
        };
        reqqueue7.add(strrequest);
    }

    /**
     * Same request flow, using reqqueue8 for the eighth category.
     */
    void Get_Youtube_Data_Details_8(String ids, final String keyname) {

        reqqueue8 = Volley.newRequestQueue(this);
        final String URL = "https://www.googleapis.com/youtube/v3/videos?id=" + ids + "&key=" + DataApikey + "&part=snippet,statistics";

        StringRequest strrequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    Save_Data_To_Preferences(jobj, keyname);  // Saving Video details to Preferences
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();
            }
        }) {
        };
        reqqueue8.add(strrequest);
    }

    /**
     * Same request flow, using reqqueue9 for the ninth category. Its successful save can be the
     * one that brings Categories_saved to 9, though responses may arrive in any order.
     */
    void Get_Youtube_Data_Details_9(String ids, final String keyname) {

        reqqueue9 = Volley.newRequestQueue(this);
        final String URL = "https://www.googleapis.com/youtube/v3/videos?id=" + ids + "&key=" + DataApikey + "&part=snippet,statistics";

        StringRequest strrequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    // Whichever response arrives last among nine successful ones triggers the
                    // version save inside Save_Data_To_Preferences.
                    Save_Data_To_Preferences(jobj, keyname);  // Saving Video details to Preferences
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error here also keeps the count below nine, so the stored version stays
                // unchanged.
                mDialog.dismiss();
            }
        }) {
        };
        reqqueue9.add(strrequest);
    }
}
