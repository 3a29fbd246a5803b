/*
 * Shows the recently played videos as a one-column list, rebuilt from the saved recent cards each
 * time the view is created and each time the fragment resumes, with a text message in place of the
 * list when nothing is saved. ReadFromPreferences copies each stored ItemDetails into the static
 * videoListRecent and hands that list to an ItemAdapter together with the objAd given to the
 * constructor. Restart detaches and re-attaches the fragment so its view is rebuilt, and onDestroy
 * dismisses any dialog still showing.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.AppPreferences;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.PreferenceManager;

import java.util.ArrayList;

public class recentPlayed extends Fragment {
   private RecyclerView recyclerView;
    AppPreferences appPreferences;
    ItemAdapter videoAdaptor;
    ArrayList<ItemDetails> storyList = new ArrayList<>();
    public static ArrayList videoListRecent;
    private static Context mContext;
    Dialog dialog;
    TextView no_favt_text;
    adservice objAd;

    public recentPlayed() {
        // Required empty public constructor
    }

    /**
     * objAd is set only here and is forwarded to each ItemAdapter; with the empty constructor it
     * stays null.
     */
    public recentPlayed(adservice objAd){
        this.objAd=objAd;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // mContext is static, so it holds the context of the most recently created view.
        mContext = getContext();
        view = inflater.inflate(R.layout.fragment_favorite, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.nrecyclerviewmain);
        no_favt_text = (TextView)view.findViewById(R.id.no_favt_text);
        recyclerView.setHasFixedSize(true);
        // recyclerView and no_favt_text must be bound before this call, since ReadFromPreferences
        // toggles both.
        ReadFromPreferences();
        return view;
    }

    public void ReadFromPreferences(){
        // Opens the same preference file, named by R.string.preference, that the player writes
        // recent cards into.
        SharedPreferences sharedPref = getContext().getSharedPreferences(
                getString(R.string.preference), Context.MODE_PRIVATE);
        PreferenceManager preferenceManager = new PreferenceManager(sharedPref);
        appPreferences = new AppPreferences(preferenceManager);
        // videoListRecent is static and replaced with a new list on every read. An adapter built
        // earlier keeps the old list.
        videoListRecent = new ArrayList();
        // getRecentCardList may return null; both a null and an empty result leave videoListRecent
        // empty and lead to the empty-state text.
        storyList = appPreferences.getRecentCardList();
        if (storyList != null) {
            if (storyList.size() > 0) {
                for (ItemDetails dto : storyList) {
                    String vid = dto.getVid();
                    String title = dto.getTitle();
                    String imgLink = dto.getImgLink();
                    String vcount = dto.getVcount();
                    // Each card is rebuilt field by field; this constructor takes the image link
                    // first and the video ID last.
                    videoListRecent.add(new ItemDetails(imgLink, title, vcount, vid));
                }
            }
        }
        if (videoListRecent != null){
            if(videoListRecent.size() > 0){
                // The same list is passed as both of the adapter's list arguments.
                videoAdaptor = new ItemAdapter(videoListRecent,getActivity(),videoListRecent,objAd);
                showNoFavtText(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                recyclerView.setAdapter(videoAdaptor);
            } else{
                showNoFavtText(true);
            }

        } else{
            showNoFavtText(true);
        }
    }
    /**
     * Exactly one of the message and the list is visible at a time.
     */
    private void showNoFavtText(boolean isShow) {
        no_favt_text.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    public void Restart(){

        // Detaching and attaching destroys and recreates the fragment's view, which reruns
        // onCreateView and so reloads the list.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    private void ShowMessage(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        // set title of alert dialog
        alertDialogBuilder.setTitle("Check Your Connection");
        // Not cancelable, so the dialog closes only through one of its two buttons.
        alertDialogBuilder.setCancelable(false);
        // set dialog message
        alertDialogBuilder
                .setMessage("Make sure Wi-Fi/Mobile Data is turned on.It seem you don't have active internet connection, Then Try Again.")
                .setNegativeButton("Try Again",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {

                        try {
                            // Any exception from Restart is printed and the dialog closes with no
                            // further action.
                            Restart();
                        }
                        catch (Exception e){
                            System.out.println(e.getMessage());
                        }
                    }
                })
                .setPositiveButton("Exit",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        getActivity().finish();
                    }
                });
        dialog = alertDialogBuilder.create();
        dialog.show();

    }

    @Override
    public void onResume() {
        // Reloading here lets cards saved while the player was in front appear when the user comes
        // back to this fragment.
        ReadFromPreferences();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed here so it does not outlive the fragment's activity
        // window.
        if(dialog != null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
        super.onDestroy();
    }
}
