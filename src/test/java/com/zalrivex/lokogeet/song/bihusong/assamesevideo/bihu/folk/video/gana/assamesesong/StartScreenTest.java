/*
 * Drives the start activity clsstart under Robolectric against VideoApiServer and a JSON database
 * file. The tests check when it fetches the video categories, when it rebuilds the static lists
 * videoList1 to videoList9 from cached responses, and which dialogs it shows. Each test first sets
 * the network state, stored preference values or the database file, then builds the activity.
 * Results arrive through posted callbacks and HTTP, so each test then waits with idleUntil for the
 * caches to fill or for the loading dialog mDialog to close. The server's requests log is shared
 * static state and is cleared in setUp, so each test counts only its own requests.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import static com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.NetworkCapabilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import youtubeapi.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Names of the nine category caches. Each cached response sits in prefs of that name under the
     * same key, which is what allCached and the tests read.
     */
    private static final String[] CACHES = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // start returns at once when the server is already running, so clearing the log is what
        // keeps requests from earlier tests out of the counts.
        VideoApiServer.start();
        VideoApiServer.requests.clear();
        System.setProperty("firebase.database.file", new File("stubs/sample-database.json").getAbsolutePath());
    }

    /**
     * Returns false at the first cache still missing its key, which keeps idleUntil waiting until
     * all nine are written.
     */
    private static boolean allCached() {
        for (String name : CACHES) {
            if (!prefs(name).contains(name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes a one-item videos response in the API's JSON shape, for category two only. Its
     * viewCount of 1500 later shows as "1500 views".
     */
    private static void cacheOneVideoInCategoryTwo() {
        prefs("two").edit().putString("two", "{\"items\":[{\"id\":\"cachedVid01\",\"snippet\":{\"title\":\"Cached\","
                + "\"thumbnails\":{\"medium\":{\"url\":\"https://i.ytimg.com/vi/cachedVid01/mqdefault.jpg\"}}},"
                + "\"statistics\":{\"viewCount\":\"1500\"}}]}").commit();
    }

    @Test
    public void connectivityCountsOnlyAValidatedInternetNetwork() {
        // Neither capability alone counts: a network with only INTERNET and one with only
        // VALIDATED both report no internet. The network set up by validatedNetwork does count,
        // until the default network is marked inactive.
        activeNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        assertFalse(checkInternet.isInternetAvailable(RuntimeEnvironment.getApplication()));
        activeNetwork(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        assertFalse(checkInternet.isInternetAvailable(RuntimeEnvironment.getApplication()));
        validatedNetwork();
        assertTrue(checkInternet.isInternetAvailable(RuntimeEnvironment.getApplication()));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setDefaultNetworkActive(false);
        assertFalse(checkInternet.isInternetAvailable(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void offlineStartAsksToRetryOrExit() {
        activeNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Offline, setup shows the connection dialog before any request reaches the server.
        ActivityController<clsstart> controller = Robolectric.buildActivity(clsstart.class).setup();
        clsstart first = controller.get();
        Dialog dialog = latestDialog();
        assertEquals("Check Your Internet Connection", dialogTitle(dialog));
        assertTrue(VideoApiServer.requests.isEmpty());

        // The negative button retries: the controller then holds a new activity instance, which is
        // still offline and shows a dialog of its own.
        clickDialogButton(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNotSame(first, controller.get());
        Dialog again = latestDialog();
        assertNotSame(dialog, again);
        assertEquals("Check Your Internet Connection", dialogTitle(again));

        clickDialogButton(again, DialogInterface.BUTTON_POSITIVE);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void newerServerVersionFetchesCachesAndBuildsTheLists() throws Exception {
        // The sample database's version, saved below as 3, is newer than the stored 0. So all nine
        // categories are fetched, one request each, and then every cache is written.
        validatedNetwork();
        clsstart activity = Robolectric.buildActivity(clsstart.class).setup().get();
        idleUntil(StartScreenTest::allCached);

        assertEquals(3, prefs("DatabaseVersion").getInt("Live", 0));
        assertEquals(9, VideoApiServer.requests.size());
        // Each id is followed by a comma, so the last one leaves a trailing comma in the query.
        assertTrue(VideoApiServer.requests.contains("id=trendVid001,trendVid002,trendVid003,&key=youtube-data-api-key&part=snippet,statistics"));
        assertTrue(prefs("nine").getString("nine", "").contains("lokgtVid002"));
        ItemDetails first = (ItemDetails) clsstart.videoList1.get(0);
        assertEquals("trendVid001", first.getVid());
        assertEquals("Trending Bihu 1", first.getTitle());
        // The catalogue's viewCount gains a " views" suffix, and the medium thumbnail URL becomes
        // the image link.
        assertEquals("4717 views", first.getVcount());
        assertEquals("https://i.ytimg.com/vi/trendVid001/mqdefault.jpg", first.getImgLink());
        assertEquals(3, clsstart.videoList1.size());
        assertEquals("Lokgeet 2", ((ItemDetails) clsstart.videoList9.get(1)).getTitle());
        assertFalse(activity.mDialog.isShowing());

        // Once the lists are built, the start button opens MainActivity.
        activity.findViewById(R.id.nbtnstartvideo).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sameVersionRebuildsTheListsFromTheCacheOnly() throws Exception {
        // A stored version equal to the server's 3 means no fetch. Only the caches present are
        // read, so list one stays empty and list two gets the single cached item.
        prefs("DatabaseVersion").edit().putInt("Live", 3).commit();
        cacheOneVideoInCategoryTwo();
        validatedNetwork();
        clsstart activity = Robolectric.buildActivity(clsstart.class).setup().get();
        idleUntil(() -> !activity.mDialog.isShowing());

        assertTrue(VideoApiServer.requests.isEmpty());
        assertEquals(0, clsstart.videoList1.size());
        assertEquals("Cached", ((ItemDetails) clsstart.videoList2.get(0)).getTitle());
        assertEquals("1500 views", ((ItemDetails) clsstart.videoList2.get(0)).getVcount());
    }

    @Test
    public void startWithNothingLoadedShowsServerErrorWithRetryAndExit() throws Exception {
        prefs("DatabaseVersion").edit().putInt("Live", 3).commit();
        validatedNetwork();
        ActivityController<clsstart> controller = Robolectric.buildActivity(clsstart.class).setup();
        clsstart activity = controller.get();
        idleUntil(() -> !activity.mDialog.isShowing());

        // With the version unchanged and nothing cached, the start button shows Server Error
        // instead of opening MainActivity.
        activity.findViewById(R.id.nbtnstartvideo).performClick();
        Dialog dialog = latestDialog();
        assertEquals("Server Error", dialogTitle(dialog));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The negative button recreates the activity, as in the offline case. On the new instance,
        // the positive button of the same dialog finishes it.
        clickDialogButton(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNotSame(activity, controller.get());

        controller.get().findViewById(R.id.nbtnstartvideo).performClick();
        clickDialogButton(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backAsksBeforeClosing() {
        activeNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        clsstart activity = Robolectric.buildActivity(clsstart.class).setup().get();
        activity.onBackPressed();
        Dialog dialog = latestDialog();
        assertEquals("Go Back", dialogTitle(dialog));
        clickDialogButton(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        clickDialogButton(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingCategoryStopsTheLaterRequestsOnly() throws Exception {
        File database = folder.newFile("database.json");
        // Version 4 is newer than the stored 0, and the file also holds BIHUSONG. Yet only two
        // requests are made and list four stays empty, so the missing key ends the fetching
        // without undoing the categories already built.
        Files.writeString(database.toPath(), "{\"Version\":\"4\",\"TRENDING\":[\"trendVid001\"],\"FILMVIDEOSONG\":[\"filmvVid001\"],"
                + "\"BIHUSONG\":[\"bihu1Vid001\"]}");
        System.setProperty("firebase.database.file", database.getAbsolutePath());
        validatedNetwork();
        Robolectric.buildActivity(clsstart.class).setup();
        // Waits only for the two caches that can be written; waiting for all nine would never end.
        idleUntil(() -> prefs("one").contains("one") && prefs("two").contains("two"));

        assertEquals(2, VideoApiServer.requests.size());
        assertEquals(1, clsstart.videoList1.size());
        assertEquals("Film Song 1", ((ItemDetails) clsstart.videoList2.get(0)).getTitle());
        assertEquals(0, clsstart.videoList4.size());
    }

    @Test
    public void anUnreadableDatabaseOrAMissingFirstCategoryShowsTheCachedLists() throws Exception {
        // Two failing sources are tried in turn: a file that does not exist, and a file without
        // TRENDING, the first category. Each start must still fill list two from the cache written
        // here.
        cacheOneVideoInCategoryTwo();
        File database = folder.newFile("database.json");
        Files.writeString(database.toPath(), "{\"Version\":\"4\",\"FILMVIDEOSONG\":[\"filmvVid001\"]}");
        validatedNetwork();
        for (String file : new String[]{"missing.json", "database.json"}) {
            System.setProperty("firebase.database.file", new File(folder.getRoot(), file).getAbsolutePath());
            // Cleared before each start, so the assertion proves that this start rebuilt the list.
            clsstart.videoList2 = null;
            clsstart activity = Robolectric.buildActivity(clsstart.class).setup().get();
            idleUntil(() -> !activity.mDialog.isShowing());
            assertEquals("Cached", ((ItemDetails) clsstart.videoList2.get(0)).getTitle());
        }
        assertTrue(VideoApiServer.requests.isEmpty());
    }

    @Test
    public void aFailedRequestDismissesTheLoaderAndKeepsTheLists() throws Exception {
        // With the server stopped, the requests cannot connect. The finally block restarts it on
        // the port saved in youtubeapi.port.
        VideoApiServer.stop();
        try {
            ArrayList<ItemDetails> earlier = items("keptVid0001");
            // The same object must still be in place afterwards, so a failed fetch replaces
            // nothing.
            clsstart.videoList1 = earlier;
            validatedNetwork();
            clsstart activity = Robolectric.buildActivity(clsstart.class).setup().get();
            idleUntil(() -> !activity.mDialog.isShowing());

            // The version stays unsaved, so the next start fetches again.
            assertEquals(0, prefs("DatabaseVersion").getInt("Live", 0));
            assertSame(earlier, clsstart.videoList1);
            assertFalse(prefs("one").contains("one"));
        } finally {
            VideoApiServer.start();
        }
    }
}
