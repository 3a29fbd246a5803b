/*
 * Feeds a RecyclerView with ItemDetails rows. Each row is inflated from ncardviewbottomplayer and
 * filled with the trimmed title, the view count and a thumbnail loaded by Glide. Clicks are not
 * handled here: the listener passed to setOnItemClickListener is attached to each row view when
 * its ViewHolder is built. The holder is stored as the view's tag so that listener can find which
 * row was clicked.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class bottomview_adapter extends RecyclerView.Adapter<bottomview_adapter.ViewHolder> {

        /**
         * The list is kept by reference, not copied. Changes made to it by the caller appear only
         * after the adapter is notified.
         */
        private ArrayList<ItemDetails> mData;
        private Context mContext;

        private View.OnClickListener mOnItemClickListener;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public TextView ViewCount;

            public ImageView imageView;

            CardView cardView;

            public ViewHolder(View v) {
                super(v);
                titleView = (TextView) v.findViewById(R.id.txttitle);
                imageView = (ImageView) v.findViewById(R.id.thumbnailimageview);
                ViewCount = (TextView)v.findViewById(R.id.nchannel_text_view);
                cardView=(CardView) v.findViewById(R.id.ncardviewbottom);
                // The tag lets a shared click listener get this holder back from the clicked view
                // and from it the row position.
                v.setTag(this);
                // The listener is read when the holder is built, so setOnItemClickListener must be
                // called before rows are created. Holders made earlier keep a null listener, and
                // their rows do not react to clicks.
                v.setOnClickListener(mOnItemClickListener);
            }
        }

        public bottomview_adapter(Context context, ArrayList<ItemDetails> data) {
            mContext = context;
            mData = data;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext)
                    .inflate(R.layout.ncardviewbottomplayer, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }


        //display items data
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The title is trimmed before display, so leading or trailing spaces in the data do
            // not shift the text.
            holder.titleView.setText(mData.get(position).getTitle().trim());
            holder.ViewCount.setText(mData.get(position).getVcount());
            String ThumbnailToShow=mData.get(position).getImgLink();

            // splashicon is shown while the thumbnail loads and again if loading fails.
            Glide.with(mContext)
                    .load(ThumbnailToShow)
                    .placeholder(R.drawable.splashicon)
                    .error(R.drawable.splashicon)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide keeps its default handling: the
                        // error drawable on failure, the loaded image on success.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the view shows no rows instead of failing.
            return mData != null ? mData.size() : 0;
        }

        public void setOnItemClickListener(View.OnClickListener itemClickListener) {
            mOnItemClickListener = itemClickListener;
        }
}
