/*
 * Exercises MainActivity's tab pager after the nine static category lists of clsstart have been
 * filled. It covers the tab titles and count, a category's rows, the toast for an empty category,
 * and the Favourites and Recently Played tabs before and after cards are saved. showTab selects a
 * page, idles so its fragment is created and resumed, and lays its list out so there are rows to
 * count and read.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import static com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.AppTestSupport.items;
import static com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.AppTestSupport.layOut;
import static com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.AppPreferences;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        // The categories read these static lists, so they must be set before the activity opens;
        // list 2 is left empty for the toast test.
        clsstart.videoList1 = items("a", "b");
        clsstart.videoList2 = new ArrayList();
        // The chained assignment puts one shared list object into four fields.
        clsstart.videoList3 = clsstart.videoList4 = clsstart.videoList5 = clsstart.videoList6 = items("c");
        clsstart.videoList7 = clsstart.videoList8 = clsstart.videoList9 = items("d");
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.nviewpager);
    }

    /** Shows tab i and returns the list of the fragment in it. */
    static RecyclerView showTab(MainActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.nviewpager);
        pager.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        // For a page that already exists, instantiateItem returns that fragment rather than making
        // a new one.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        RecyclerView list = fragment.getView().findViewById(R.id.nrecyclerviewmain);
        layOut(list);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int emptyTextVisibility(RecyclerView list) {
        // The empty text is a sibling of the list, so it is found through the list's parent.
        return ((View) list.getParent()).findViewById(R.id.no_favt_text).getVisibility();
    }

    private static AppPreferences preferences() {
        return new AppPreferences(new PreferenceManager(prefs("AppPreference")));
    }

    @Test
    public void showsElevenTabsAndACategoryListsItsVideos() {
        open();
        String[] titles = {"Trending", "Film Songs", "Old Film Songs", "Bihu Songs", "Bihu Songs 2", "Kalpana Patowary",
                "Simanta", "Devotional", "Lokgeet", "Favourites", "Recently Played"};
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        RecyclerView list = showTab(activity, 0);
        // Two rows, for a and b, the first category's videos.
        assertEquals(2, list.getChildCount());
        assertEquals("Title b", text(list.getChildAt(1), R.id.titletext));
        assertEquals("10 views", text(list.getChildAt(1), R.id.channel_text_view));
        // Tab 8 reads videoList9, which holds only d.
        assertEquals(1, showTab(activity, 8).getChildCount());
    }

    @Test
    public void anEmptyCategoryToastsNoRecordFound() {
        open();
        RecyclerView list = showTab(activity, 1);
        assertEquals(0, list.getChildCount());
        // Exactly one toast, so the empty list is reported once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesTabShowsSavedFavouritesOrItsEmptyText() {
        open();
        RecyclerView list = showTab(activity, 9);
        assertEquals(View.VISIBLE, emptyTextVisibility(list));
        // With no favourites the list itself is hidden, not only empty.
        assertEquals(View.GONE, list.getVisibility());

        preferences().saveFavouriteCard(items("f").get(0));
        // Switching to another tab and back resumes the Favourites fragment again, which makes it
        // re-read the saved list.
        showTab(activity, 0);
        list = showTab(activity, 9);
        assertEquals(View.GONE, emptyTextVisibility(list));
        assertEquals(1, list.getChildCount());
        assertEquals("Title f", text(list.getChildAt(0), R.id.titletext));
    }

    @Test
    public void recentlyPlayedTabShowsTheNewestFirstOrItsEmptyText() {
        open();
        RecyclerView list = showTab(activity, 10);
        assertEquals(View.VISIBLE, emptyTextVisibility(list));

        ArrayList<ItemDetails> played = items("p", "q");
        preferences().saveRecentCard(played.get(0));
        preferences().saveRecentCard(played.get(1));
        // Leaving and re-entering the tab makes it re-read the recent list; q was saved last, so
        // it heads the list.
        showTab(activity, 9);
        list = showTab(activity, 10);
        assertEquals(2, list.getChildCount());
        assertEquals("Title q", text(list.getChildAt(0), R.id.titletext));
        assertEquals(View.GONE, emptyTextVisibility(list));
    }
}
