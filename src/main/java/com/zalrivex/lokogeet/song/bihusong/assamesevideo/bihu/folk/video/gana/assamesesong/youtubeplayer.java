/*
 * Plays a YouTube video in a full-screen activity through the IFrame-based YouTubePlayerView, with
 * next and previous buttons and a scrollable list of the other videos underneath. onCreate takes
 * the starting video ID, its index and the whole list from the intent, copies the list into the
 * static mBottom for the bottom adapter, and records the current video as a recent card. Once the
 * player reports ready, loads go through LoadVideo, and each change of video, by button or list
 * tap, moves PostCounter, saves the card and advances an ad counter. onStop writes the current
 * state back into the intent.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.AppPreferences;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.PreferenceManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class youtubeplayer extends AppCompatActivity  {

    private static String Title,Description,ID;
    /**
     * Static, so the last loaded ID carries over to the next instance; this initial value plays
     * only if no intent or earlier instance has set one.
     */
    private static String VideoId = "rcy9MGv1FTQ";
    private ImageView previous, next;
    private RecyclerView bottomview_recycler;
    private RelativeLayout reltop,nextthumblayout;
    /**
     * Index of the playing video in MyVideoList and mBottom; next, previous and list taps all move
     * it.
     */
    private int PostCounter;
    private static ArrayList<? extends ItemDetails> MyVideoList;
    Context mContext;
    private AppPreferences appPreferences;
    /**
     * Static backing list of the bottom adapter, refilled from the intent's list in onCreate.
     */
    private static ArrayList<ItemDetails> mBottom = new ArrayList<>();
    private LinearLayout L2Linear;
    private adservice adservice;

    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer iframeYoutubePlayer;
    /**
     * Counts video changes for update_Ads_Counter, cycling through 1 to 18.
     */
    int videoClickCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Builder with no detect calls yields a policy that checks nothing, so this replaces the
        // process-wide VM policy with an empty one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mycustomvideoplayer);
        mContext = this;
        final SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                getString(R.string.preference), Context.MODE_PRIVATE);
        PreferenceManager preferenceManager = new PreferenceManager(sharedPref);
        appPreferences = new AppPreferences(preferenceManager);

        youTubePlayerView = findViewById(R.id.youtube_player_view);

        // next and previous are looked up after this call; their listeners are attached only in
        // onReady.
        initYouTubePlayerView();

            previous = (ImageView) findViewById(R.id.previousvideo);
            next = (ImageView) findViewById(R.id.nextvideo);
            nextthumblayout = (RelativeLayout)findViewById(R.id.nbottomlist);
        L2Linear = (LinearLayout)findViewById(R.id.nL2Linear);
        bottomview_recycler = (RecyclerView) findViewById(R.id.bottomRecyclerview);

        final Intent intent = getIntent();
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("Ids")) {
                VideoId = intent.getExtras().getString("Ids");
                Title = intent.getExtras().getString("Title");
                Description = Title;
                PostCounter = intent.getExtras().getInt("Position");

            }
        }
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("arr")) {
                MyVideoList = new ArrayList();
                try {

                    MyVideoList = this.getIntent().getParcelableArrayListExtra("arr");
                    // mBottom is cleared only after the read succeeds; if it throws, MyVideoList
                    // stays the empty list made above, no items are added and mBottom keeps its
                    // old contents.
                    mBottom.clear();

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                for (ItemDetails dto : MyVideoList) {
                    mBottom.add(dto);
                }
            }
        }

             // Runs even without an arr extra, so mBottom must already hold an item at
             // PostCounter; otherwise the get inside throws.
             BindBottomViewList(PostCounter);
        // The ad service is created last; update_Ads_Counter uses it and is only reached from
        // later clicks.
        adservice = new adservice(this, 2);
    }

    private void initYouTubePlayerView() {
        // controls(0) hides the player's own controls, so navigation goes through the activity's
        // next and previous buttons.
        IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions.Builder().controls(0).rel(0).ivLoadPolicy(1).ccLoadPolicy(1).build();

        // Registering the view as a lifecycle observer lets it follow this activity's lifecycle.
        getLifecycle().addObserver(youTubePlayerView);

        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Kept for LoadVideo; the next and previous listeners are attached only now, so
                // those buttons do nothing before the player is ready.
                iframeYoutubePlayer = youTubePlayer;

                setPlayNextVideoButtonClickListener(youTubePlayer);
                setPlayPreviousVideoButtonClickListener(youTubePlayer);
                // loadOrCueVideo starts playback when the lifecycle is resumed and only cues the
                // video otherwise.
                YouTubePlayerUtils.loadOrCueVideo(
                        youTubePlayer, getLifecycle(),
                        VideoId, 0f);
            }
        },true,iFramePlayerOptions);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape lets the player fill its parent; portrait returns it to its content size.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            youTubePlayerView.matchParent();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            youTubePlayerView.wrapContent();
        }
    }

    private void setPlayNextVideoButtonClickListener(final YouTubePlayer iframeYoutubePlayer) {
        next.setOnClickListener(view -> NextVideo());
    }

    private void setPlayPreviousVideoButtonClickListener(final YouTubePlayer iframeYoutubePlayer) {
        previous.setOnClickListener(view -> PreviousVideo());
    }

    public void LoadVideo(String id) {
        YouTubePlayerUtils.loadOrCueVideo(
                iframeYoutubePlayer, getLifecycle(),
                id, 0f);
    }

    /**
     * Builds a new adapter on each call rather than updating the existing one.
     */
    private void BindBottomViewList(int PostCounter) {
        if (bottomview_recycler != null) {
            bottomview_adapter mybottomview_adapter = new bottomview_adapter(getApplicationContext(), mBottom);
            RecyclerView.LayoutManager mlayout = new LinearLayoutManager(getApplicationContext());
            bottomview_recycler.setLayoutManager(mlayout);
            bottomview_recycler.setAdapter(mybottomview_adapter);
            mybottomview_adapter.setOnItemClickListener(onItemClickListener);
            // Scrolls to the item after the current one: PostCounter 3 scrolls to index 4.
            bottomview_recycler.scrollToPosition(PostCounter + 1);
            // Saving here is what feeds the recent list shown by recentPlayed.
            appPreferences.saveRecentCard(mBottom.get(PostCounter));
        }
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked row's tag must hold its ViewHolder.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            final int position = holder.getAdapterPosition();
            VideoId = mBottom.get(position).getVid();
            appPreferences.saveRecentCard(mBottom.get(position));
            LoadVideo(VideoId);
            // Updating PostCounter lets next and previous continue from the tapped item; mBottom
            // and MyVideoList share indices once onCreate has filled one from the other.
            PostCounter = position;
            update_Ads_Counter();
            bottomview_recycler.scrollToPosition(position + 1);
        }
    };

    @Override
    public void onBackPressed() {

        // Back first leaves landscape by forcing portrait and showing the navigation views again;
        // only in portrait does it ask to close.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            next.setVisibility(View.VISIBLE);
            previous.setVisibility(View.VISIBLE);
            nextthumblayout.setVisibility(View.VISIBLE);
            bottomview_recycler.setVisibility(View.VISIBLE);
            L2Linear.setVisibility(View.VISIBLE);
            // reltop is never bound to a view
            if (reltop != null) {
                reltop.setVisibility(View.VISIBLE);
            }
        } else {
            new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle("Go Back")
                    .setMessage("Are you sure you want to close this Page ?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        if(adservice!=null){
                            // On Yes an ad is shown before finishing; No just closes the dialog.
                            adservice.ShowStartAppAdBack();
                        }
                        finish();
                    })
                    .setNegativeButton("No", null).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // State is written back under the keys onCreate reads, so a recreated player resumes the
        // video shown last.
        getIntent().putExtra("Ids", VideoId);
        getIntent().putExtra("Title", Title);
        getIntent().putExtra("Description", Description);
        getIntent().putExtra("Position", PostCounter);
        getIntent().putParcelableArrayListExtra("arr", MyVideoList);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if(adservice!=null){
            // Releases the ad service together with the activity.
            adservice.destroy();
        }

        super.onDestroy();
    }


    void NextVideo() {

        // With five videos: index 2 moves to 3 and shows previous; at index 4 next is hidden and
        // playback wraps to index 0.
        if (PostCounter < MyVideoList.size() - 1) {
            PostCounter = PostCounter + 1;
            VideoId = MyVideoList.get(PostCounter).getVid();
            LoadVideo(VideoId);
            BindBottomViewList(PostCounter);
            previous.setVisibility(View.VISIBLE);
        } else {
            if (PostCounter == MyVideoList.size() - 1) {
                next.setVisibility(View.INVISIBLE);
            }
            // After the wrap, next stays hidden until PreviousVideo shows it again.
            PostCounter = 0;
            VideoId = MyVideoList.get(PostCounter).getVid();
            LoadVideo(VideoId);
            BindBottomViewList(PostCounter);
        }
        update_Ads_Counter();
    }
    void PreviousVideo() {
        next.setVisibility(View.VISIBLE);
        // At index 0 previous is hidden and the first video reloads; any other index steps back
        // one and rebinds the list there.
        if (PostCounter > 0) {
            PostCounter = PostCounter - 1;
            VideoId = MyVideoList.get(PostCounter).getVid();
            LoadVideo(VideoId);
            BindBottomViewList(PostCounter);
        } else {
            previous.setVisibility(View.INVISIBLE);
            PostCounter = 0;
            VideoId = MyVideoList.get(PostCounter).getVid();
            LoadVideo(VideoId);
            BindBottomViewList(PostCounter);
        }
        update_Ads_Counter();
    }
    private void update_Ads_Counter(){
        videoClickCounter++;
        adservice.load_And_Show_Ads(videoClickCounter);
        // The counter runs 1 to 18: at 17 it becomes 18, is passed to the ad service, then resets
        // to 0, so the next call passes 1.
        if (videoClickCounter == 18){
            videoClickCounter = 0;
        }

    }

}
