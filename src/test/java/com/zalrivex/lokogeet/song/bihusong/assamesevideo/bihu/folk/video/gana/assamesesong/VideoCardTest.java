/*
 * Tests the video cards of MainActivity's first tab, which is built from clsstart.videoList1;
 * setUp fills that list with items a and b before creating the activity. Play on a card's preview
 * leads to youtubeplayer, either through adservice's loader dialog or at once when the tab has no
 * ad service, and assertPlayerIntent checks the extras that arrive. The options menu of a card
 * sets or removes a favourite, which tab 9 reflects, and shares links. A recent_played_adpter list
 * is checked the same way outside the tabs.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import static com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.AppPreferences;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoCardTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        clsstart.videoList1 = items("a", "b");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Title and Description both carry "Title " plus the id. The parcelled list arr must hold both
     * items, with the chosen id at Position, and the intent must carry no file descriptors.
     */
    private static void assertPlayerIntent(Intent intent, String id, int position) {
        assertEquals(youtubeplayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("Ids"));
        assertEquals("Title " + id, intent.getStringExtra("Title"));
        assertEquals("Title " + id, intent.getStringExtra("Description"));
        assertEquals(position, intent.getIntExtra("Position", -1));
        ArrayList<ItemDetails> list = intent.getParcelableArrayListExtra("arr");
        assertEquals(2, list.size());
        assertEquals(id, list.get(position).getVid());
        assertFalse(intent.hasFileDescriptors());
    }

    /** Taps the second card of the first tab and Play in its preview. */
    private Dialog playSecondCard() {
        RecyclerView list = MainScreenTest.showTab(controller.get(), 0);
        list.getChildAt(1).performClick();
        Dialog preview = latestDialog();
        assertEquals("Title b", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        preview.findViewById(R.id.buttonPlay).performClick();
        // Play closes the preview first, so the newest dialog after it is the loader, if one is
        // shown.
        assertFalse(preview.isShowing());
        return latestDialog();
    }

    /** Opens the options menu of the first card of the first tab and returns its list. */
    private ListView openOptions() {
        MainScreenTest.showTab(controller.get(), 0).getChildAt(0).findViewById(R.id.options_button).performClick();
        // The popup menu is attached only after the looper runs; the last window the window
        // manager holds is that popup, and its ListView has the rows.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(controller.get().getWindowManager())).getViews();
        return findView(windows.get(windows.size() - 1), ListView.class);
    }

    private static String title(ListView menu, int position) {
        return ((MenuItem) menu.getAdapter().getItem(position)).getTitle().toString();
    }

    @Test
    public void playGoesThroughTheAdLoaderToThePlayer() {
        Dialog loader = playSecondCard();
        // The loader stays up and nothing starts until 2500 ms of main-looper time have passed.
        assertTrue(loader.isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(loader.isShowing());
        assertPlayerIntent(shadowOf(controller.get()).getNextStartedActivity(), "b", 1);
    }

    @Test
    public void aReadyAdThatFailsToShowStillOpensThePlayerAndIsLoadedAgain() throws Exception {
        // A one-element array, so the anonymous ad can count loadAd calls.
        int[] loads = {0};
        // An ad that claims to be ready but reports a display failure through its listener as soon
        // as it is shown.
        MaxInterstitialAd failing = new MaxInterstitialAd("unit", controller.get()) {
            private MaxAdListener listener;

            @Override
            public void loadAd() {
                loads[0]++;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setListener(MaxAdListener listener) {
                this.listener = listener;
            }

            @Override
            public void showAd() {
                listener.onAdDisplayFailed(null, null);
            }
        };
        adservice ads = new adservice(controller.get(), 1);
        // The private field is swapped by reflection after construction, so any loads made before
        // the swap are not counted.
        Field field = adservice.class.getDeclaredField("maxInterstitialAdMain");
        field.setAccessible(true);
        field.set(ads, failing);

        ads.show_AdLoader("b", "Title b", 1, "Title b", items("a", "b"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(latestDialog().isShowing());
        assertPlayerIntent(shadowOf(controller.get()).getNextStartedActivity(), "b", 1);
        // The display failure still leads to the player, and the ad is loaded exactly once more.
        assertEquals(1, loads[0]);
    }

    @Test
    public void playWithoutAnAdServiceOpensThePlayerAtOnce() {
        // Tabs restored by the framework are built with no ad service.
        controller.recreate();
        // No loader comes up here, so the player intent exists without idling the looper.
        playSecondCard();
        assertPlayerIntent(shadowOf(controller.get()).getNextStartedActivity(), "b", 1);
    }

    @Test
    public void optionsMenuTogglesTheFavouriteAndTheFavouritesTabFollows() {
        // Reads favourites from the AppPreference preferences, which are the ones the menu writes
        // to.
        AppPreferences preferences = new AppPreferences(new PreferenceManager(prefs("AppPreference")));
        ListView menu = openOptions();
        assertEquals("Set Favourite", title(menu, 0));
        // Row 0 toggles the favourite; the favourites tab, index 9, then shows item a.
        menu.performItemClick(null, 0, 0);
        assertTrue(preferences.isFavorite("a"));
        RecyclerView favourites = MainScreenTest.showTab(controller.get(), 9);
        assertEquals("Title a", ((TextView) favourites.getChildAt(0).findViewById(R.id.titletext)).getText().toString());

        // The menu is reopened so that row 0 shows the new state, now Remove Favourite.
        menu = openOptions();
        assertEquals("Remove Favourite", title(menu, 0));
        menu.performItemClick(null, 0, 0);
        assertFalse(preferences.isFavorite("a"));
        favourites = MainScreenTest.showTab(controller.get(), 9);
        // With no favourites left, the favourites list is hidden.
        assertEquals(View.GONE, favourites.getVisibility());
    }

    @Test
    public void shareSendsTheWatchUrlAndTheStoreUrl() {
        ListView menu = openOptions();
        assertEquals("Share", title(menu, 1));
        menu.performItemClick(null, 1, 1);
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Row 1 opens a chooser whose wrapped intent's text is the watch URL of the item, then a
        // space, and ends with the store link for this package.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("https://www.youtube.com/watch?v=a "));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=" + controller.get().getPackageName()));
    }

    @Test
    public void aTapOnARecentItemOpensThePlayerAtItsPosition() {
        MainActivity activity = controller.get();
        ArrayList<ItemDetails> recent = items("a", "b");
        // Built by hand outside any tab and laid out so its rows exist as children.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives the items and a separate Object list holding the same items.
        list.setAdapter(new recent_played_adpter(recent, activity, new ArrayList<Object>(recent)));
        layOut(list);

        assertEquals("Title b", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        list.getChildAt(1).performClick();
        assertPlayerIntent(shadowOf(activity).getNextStartedActivity(), "b", 1);
    }
}
