/*
 * Binds a list of ItemDetails to recent_list rows showing a title and a thumbnail loaded with
 * Glide, and starts the youtubeplayer activity when a row is tapped. Each view holder keeps the
 * same datalist the adapter binds from, so a tap sends that whole list plus the tapped index,
 * letting the player step through neighbouring videos with next and previous.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class recent_played_adpter extends RecyclerView.Adapter {
    private ArrayList<ItemDetails> datalist;
    private final ArrayList<Object> mRecyclerViewItems;
    private Context context;

    /**
     * mRecyclerViewItems only sets the row count while datalist supplies each row's data, so the
     * two must be the same size; a position past the end of datalist throws on bind or tap.
     */
    public recent_played_adpter(ArrayList<ItemDetails> datalist, Context context, ArrayList<Object> mRecyclerViewItems) {
        this.datalist = datalist;
        this.context = context;
        this.mRecyclerViewItems = mRecyclerViewItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recent_list, viewGroup, false), context, datalist);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.titleView.setText(datalist.get(position).getTitle());
        String image = datalist.get(position).getImgLink();
        // The app icon is shown as the placeholder while loading and replaces the image if loading
        // fails.
        Glide.with(context)
                .load(image)
                .placeholder(R.drawable.icon).error(R.drawable.icon)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, leaving Glide to set the loaded image or the
                    // error drawable on the target itself.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(myViewHolder.imageView);


    }

    @Override
    public int getItemCount() {
        // A null mRecyclerViewItems gives an empty list rather than an exception.
        return (null != mRecyclerViewItems ? mRecyclerViewItems.size() : 0);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView titleView;
        private Context context;
        private ArrayList<ItemDetails> datalist;

        public MyViewHolder(View view, Context context, ArrayList<ItemDetails> datalist) {
            super(view);
            this.context = context;
            this.datalist = datalist;
            imageView = (ImageView) view.findViewById(R.id.imageView);
            titleView = (TextView) view.findViewById(R.id.title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at tap time, so the index matches the row's current place
            // in the list.
            ItemDetails listdata = this.datalist.get(getAdapterPosition());
            Intent intent = new Intent(context, youtubeplayer.class);
            intent.putExtra("Ids", listdata.getVid());
            intent.putExtra("Title", listdata.getTitle());
            // Ids, Title, Position and arr are the keys youtubeplayer reads in onCreate;
            // Description carries the title again.
            intent.putExtra("Position", getAdapterPosition());
            intent.putExtra("Description", listdata.getTitle());
            intent.putParcelableArrayListExtra("arr", datalist);
            context.startActivity(intent);

        }
    }
}
