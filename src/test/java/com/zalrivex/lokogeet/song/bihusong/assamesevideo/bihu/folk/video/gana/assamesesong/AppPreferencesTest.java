/*
 * Checks AppPreferences against the real preference file named AppPreference. Ints default to 0,
 * recent cards come back newest first with one entry per id and every field intact, and favourites
 * are kept once per id and removed by id. Reads go through a freshly opened instance, so they see
 * what was stored rather than what one object holds.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import static com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.AppTestSupport.items;
import static com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.AppPreferences;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private static AppPreferences open() {
        return new AppPreferences(new PreferenceManager(prefs("AppPreference")));
    }

    /**
     * Joins card ids with spaces, e.g. "c a b", so that order and duplicates show in one string.
     */
    private static String ids(ArrayList<ItemDetails> cards) {
        StringBuilder ids = new StringBuilder();
        for (ItemDetails card : cards) {
            ids.append(card.getVid()).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void versionIsZeroUntilSaved() {
        // An unset key reads as 0 through PreferenceManager's default.
        assertEquals(0, open().GetInt("Live"));
        open().saveInt("Live", 7);
        assertEquals(7, open().GetInt("Live"));
    }

    @Test
    public void recentCardsAreNewestFirstOncePerVideoAndKeepTheirFields() {
        ArrayList<ItemDetails> cards = items("a", "b", "c");
        AppPreferences preferences = open();
        assertTrue(preferences.getRecentCardList().isEmpty());
        preferences.saveRecentCard(cards.get(0));
        preferences.saveRecentCard(cards.get(1));
        // Saving a, b, a, c gives [a], then [b, a], then [a, b], then [c, a, b].
        preferences.saveRecentCard(cards.get(0));
        preferences.saveRecentCard(cards.get(2));

        ArrayList<ItemDetails> recent = open().getRecentCardList();
        assertEquals("c a b", ids(recent));
        assertEquals("Title c", recent.get(0).getTitle());
        assertEquals("10 views", recent.get(0).getVcount());
        assertEquals("https://i.ytimg.com/vi/c/mqdefault.jpg", recent.get(0).getImgLink());
    }

    @Test
    public void favouritesAreAddedOnceAndRemovedByVideoId() {
        ArrayList<ItemDetails> cards = items("a", "b");
        AppPreferences preferences = open();
        assertFalse(preferences.isFavorite("a"));
        preferences.saveFavouriteCard(cards.get(0));
        preferences.saveFavouriteCard(cards.get(1));
        // The repeat moves a to the front again, so the list reads a b instead of holding three
        // cards.
        preferences.saveFavouriteCard(cards.get(0));
        assertEquals("a b", ids(open().getFavouriteCardList()));
        assertTrue(open().isFavorite("b"));

        preferences.removeFavouriteCard("a");
        assertFalse(open().isFavorite("a"));
        assertEquals("b", ids(open().getFavouriteCardList()));
        // Changes to favourites leave the recent list untouched.
        assertTrue(open().getRecentCardList().isEmpty());
    }
}
