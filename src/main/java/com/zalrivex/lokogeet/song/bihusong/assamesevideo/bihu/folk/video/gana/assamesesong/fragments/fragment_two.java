/*
 * Shows the videos in the shared static list clsstart.videoList2 as a single-column list. When the
 * view is created, that list is handed with the host activity and the stored adservice object to a
 * new ItemAdapter. If the list is null or empty, a "No Record Found" toast is shown instead.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.ItemAdapter;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.R;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.adservice;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.clsstart;

public class fragment_two extends Fragment {

    private RecyclerView nrecyclerView;
    /**
     * Handed to the ItemAdapter; set only through the one-argument constructor.
     */
    adservice objAd;
    public fragment_two(adservice objAdservice) {
        objAd = objAdservice;
    }

    /**
     * The fragment framework re-creates the fragment through this constructor, and objAd then
     * stays null.
     */
    public fragment_two(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_two, container, false);

        nrecyclerView =(RecyclerView)v.findViewById(R.id.nrecyclerviewmain);
        nrecyclerView.setHasFixedSize(true);
        nrecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // The list is read only here. A null list and an empty list both take the toast branch,
        // which leaves the RecyclerView with no adapter.
        if(clsstart.videoList2!=null && clsstart.videoList2.size()>0) {
            nrecyclerView.setAdapter(new ItemAdapter(clsstart.videoList2, getActivity(), clsstart.videoList2, objAd));
        }else {
            Toast.makeText(getActivity().getBaseContext(), "No Record Found", Toast.LENGTH_LONG).show();
        }
        return v;
    }
}
