/*
 * Lists the videos the user has saved as favourites, read through AppPreferences from a private
 * SharedPreferences file whose name comes from a string resource. onCreateView builds that
 * preference chain and then calls ReadFromPreferences. onResume calls it again, so the list is
 * rebuilt from storage each time the fragment comes back into view. ReadFromPreferences copies
 * every stored item into a fresh list and binds it to a new ItemAdapter. showNoFavtText then
 * switches between the list and a no-favourites message.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.ItemAdapter;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.ItemDetails;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.R;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.adservice;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.AppPreferences;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.PreferenceManager;

import java.util.ArrayList;

public class fragment_favourite extends Fragment {

    private RecyclerView recyclerView;
    private TextView no_favt_text;
    private ItemAdapter videoAdapter;
    /**
     * Static, so every instance of this class shares one list; each ReadFromPreferences call
     * replaces it with a new one.
     */
    private static ArrayList videoListfav;
    private Context mContext;
    private ArrayList<ItemDetails> TrackList = new ArrayList<>();
    private AppPreferences appPreferences;
    adservice objAd;
    /**
     * The framework uses this constructor when it re-creates the fragment, and objAd then reaches
     * ItemAdapter as null.
     */
    public fragment_favourite() {
    }

    public fragment_favourite(adservice objAdservice) {
        objAd = objAdservice;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        View v = inflater.inflate(R.layout.fragment_favorite, container, false);
        recyclerView = v.findViewById(R.id.nrecyclerviewmain);
        no_favt_text = v.findViewById(R.id.no_favt_text);
        recyclerView.setHasFixedSize(true);
        SharedPreferences prefs = mContext.getSharedPreferences(getString(R.string.preference), Context.MODE_PRIVATE);
        PreferenceManager mPreferenceManager = new PreferenceManager(prefs);
        appPreferences = new AppPreferences(mPreferenceManager);
        // On first display this call and the one in onResume both run, so the list is built twice.
        ReadFromPreferences();

        return v;
    }

    @SuppressWarnings("unchecked")
    public void ReadFromPreferences() {

        videoListfav = new ArrayList<ItemDetails>();
        TrackList = appPreferences.getFavouriteCardList();

        if (TrackList != null && TrackList.size() > 0) {
            for (ItemDetails track : TrackList) {
                String vid = track.getVid();
                String trackName = track.getTitle();
                String trackImageName = track.getImgLink();
                String vcount = track.getVcount();
                // Each stored item is copied field by field; this constructor takes image link,
                // title, vcount and vid in that order.
                videoListfav.add(new ItemDetails(trackImageName, trackName, vcount, vid));

            }
        }
        if (videoListfav != null && videoListfav.size() > 0) {
            videoAdapter = new ItemAdapter(videoListfav, getActivity(), videoListfav,objAd);
            showNoFavtText(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            recyclerView.setAdapter(videoAdapter);

        } else {
            // Any adapter from an earlier refresh stays attached, but its RecyclerView is hidden.
            showNoFavtText(true);
        }
    }

    private void showNoFavtText(boolean b) {

        // Exactly one of the two views is visible: true shows the message and false shows the
        // list.
        no_favt_text.setVisibility(b ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public void onResume() {
        // Re-reading here picks up favourites that were added or removed while the fragment was
        // paused.
        ReadFromPreferences();
        super.onResume();

    }

    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
