/*
 * Sets up the main screen: it inflates the layout, prepares the ad service and hands a ViewPager
 * eleven fragments that all share one adservice instance, with a tab title for each position.
 * Fragments and titles are paired only by array index, and the adapter serves both from arrays
 * captured when onCreate runs.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_eight;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_favourite;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_five;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_four;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_nine;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_one;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_seven;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_six;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_three;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.fragments.fragment_two;

/**
 * Main screen: one tab for each of the nine categories, then Favourites and Recently Played.
 * Only the tab on screen is resumed, so Favourites and Recently Played re-read their lists when
 * they are selected.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // One-time ad SDK setup, then the ad service that every tab's Play goes through.
        new adservice(this);
        // This second instance, built with the extra argument, is the one passed to every
        // fragment, so all tabs use one object.
        adservice objAd = new adservice(this, 1);
        // Positions matter: 0 to 8 are the categories, 9 is fragment_favourite and 10 is
        // recentPlayed. titles must follow the same order or tabs get the wrong names.
        final Fragment[] fragments = {new fragment_one(objAd), new fragment_two(objAd), new fragment_three(objAd),
                new fragment_four(objAd), new fragment_five(objAd), new fragment_six(objAd), new fragment_seven(objAd),
                new fragment_eight(objAd), new fragment_nine(objAd), new fragment_favourite(objAd), new recentPlayed(objAd)};
        final int[] titles = {R.string.tab_1_title, R.string.tab_2_title, R.string.tab_3_title, R.string.tab_4_title,
                R.string.tab_5_title, R.string.tab_6_title, R.string.tab_7_title, R.string.tab_8_title,
                R.string.tab_9_title, R.string.tab_fav_title, R.string.tab_recently_played};

        ViewPager viewPager = findViewById(R.id.nviewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built in onCreate. FragmentPagerAdapter calls getItem only
                // when the fragment manager holds no fragment for this position, so after a
                // restore the restored fragments are shown instead of these.
                return fragments[position];
            }

            @Override
            public int getCount() {
                // Always 11, taken from fragments; getPageTitle indexes titles by the same
                // position, so titles must be at least this long.
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }
}
