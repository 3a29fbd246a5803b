/*
 * Stores two card lists, recent and favourite, as JSON strings through a PreferenceManager, and
 * passes int values straight through. Every change reads the stored list, edits it and writes the
 * whole list back. Each read parses a new list, so edits to a returned list are not saved.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.ItemDetails;

import java.util.ArrayList;

/**
 * Saved values: ints such as the database version, and the recent and favourite cards, each
 * list kept as JSON text, newest first and one entry per video id.
 */
public class AppPreferences {

    private static final String RECENT_CARDS = "RecentCards";
    private static final String FAVOURITE_CARDS = "FavouriteCards";

    private final PreferenceManager preferenceManager;

    public AppPreferences(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    public void saveInt(String key, int value) {
        preferenceManager.putInt(key, value);
    }

    public int GetInt(String key) {
        return preferenceManager.getInt(key);
    }

    public void saveRecentCard(ItemDetails card) {
        addCard(RECENT_CARDS, card);
    }

    public ArrayList<ItemDetails> getRecentCardList() {
        return getCards(RECENT_CARDS);
    }

    public void saveFavouriteCard(ItemDetails card) {
        addCard(FAVOURITE_CARDS, card);
    }

    /**
     * The list is written back even when no card had this id.
     */
    public void removeFavouriteCard(String videoId) {
        ArrayList<ItemDetails> cards = getCards(FAVOURITE_CARDS);
        removeCard(cards, videoId);
        preferenceManager.putString(FAVOURITE_CARDS, GsonUtils.convertToJSON(cards));
    }

    public ArrayList<ItemDetails> getFavouriteCardList() {
        return getCards(FAVOURITE_CARDS);
    }

    public boolean isFavorite(String videoId) {
        for (ItemDetails card : getCards(FAVOURITE_CARDS)) {
            if (card.getVid().equals(videoId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removing the id before inserting at index 0 keeps one entry per video and moves a repeat to
     * the front, e.g. [b, a] plus a gives [a, b].
     */
    private void addCard(String key, ItemDetails card) {
        ArrayList<ItemDetails> cards = getCards(key);
        removeCard(cards, card.getVid());
        cards.add(0, card);
        preferenceManager.putString(key, GsonUtils.convertToJSON(cards));
    }

    /**
     * Walks from the end so that removing an element does not shift the indexes still to be
     * checked.
     */
    private static void removeCard(ArrayList<ItemDetails> cards, String videoId) {
        for (int i = cards.size() - 1; i >= 0; i--) {
            if (cards.get(i).getVid().equals(videoId)) {
                cards.remove(i);
            }
        }
    }

    private ArrayList<ItemDetails> getCards(String key) {
        String json = preferenceManager.getString(key);
        // A key that was never written reads as null, which yields an empty list without parsing.
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<ItemDetails>>() {
        }.getType());
    }
}
