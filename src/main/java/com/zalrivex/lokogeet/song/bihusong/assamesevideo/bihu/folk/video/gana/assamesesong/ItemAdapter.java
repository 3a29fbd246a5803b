/*
 * Feeds a RecyclerView of video cards from a list of ItemDetails. Each card shows a title, a view
 * count and a Glide-loaded thumbnail, and its options button opens a favourite/share popup menu.
 * Tapping a card opens a preview dialog whose Play button either hands the video to the ad service
 * or starts the player activity. The item count comes from mRecyclerViewItems, while every bind,
 * tap and share reads datalist at the same index, so datalist must be at least as long. The
 * AppPreferences used by the popup menu is built in onCreateViewHolder, so it exists before any
 * option button can be pressed.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.AppPreferences;
import com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong.mypreference.PreferenceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Favourites store; null until the first onCreateViewHolder call, which rebuilds it from the
     * private shared-preferences file each time.
     */
    private AppPreferences appPreferences;
    private ArrayList<ItemDetails> datalist;
    private Context context;
    /**
     * When non-null, Play in the preview dialog goes through its show_AdLoader instead of starting
     * the player directly.
     */
    public adservice objAdservice;
    /**
     * Thumbnail address of the most recent preview dialog; each ShowMessage call overwrites it.
     */
    String img_url;
    /**
     * Only its size is read here, as the item count; its contents are not touched in this class.
     */
    private final ArrayList<Object> mRecyclerViewItems;
    /**
     * Holds one card's views and the same datalist reference as the adapter, and turns a tap on
     * the whole card into a preview dialog.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Context context;
        private ArrayList<ItemDetails> datalist;
        public ImageView imageView;
        public ImageButton OptionButton;
        public TextView titleView1, titleView;

        public MyViewHolder(View itemView, Context context, ArrayList<ItemDetails> datalist) {
            super(itemView);
            this.context = context;
            this.datalist = datalist;
            this.imageView = (ImageView) itemView.findViewById(R.id.imagemain);
            this.titleView = (TextView) itemView.findViewById(R.id.titletext);
            this.titleView1 = (TextView) itemView.findViewById(R.id.channel_text_view);
            this.OptionButton = (ImageButton) itemView.findViewById(R.id.options_button);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is looked up by the holder's current adapter position at tap time, not by
            // the position it was bound with.
            ItemDetails vdetails = this.datalist.get(getAdapterPosition());
            // The title is passed twice, filling both the title and description arguments of
            // ShowMessage.
            ItemAdapter.this.ShowMessage(vdetails.getVid(), vdetails.getTitle(), getAdapterPosition(), vdetails.getTitle(), this.datalist);
        }
    }

    public ItemAdapter(ArrayList<ItemDetails> datalist, Context context, ArrayList<Object> mRecyclerViewItems, adservice objAdservice) {
        this.datalist = datalist;
        this.context = context;
        this.mRecyclerViewItems = mRecyclerViewItems;
        this.objAdservice = objAdservice;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rebuilt on every holder creation; onOptionsButtonClick relies on this having run at
        // least once.
        this.appPreferences = new AppPreferences(new PreferenceManager(this.context.getSharedPreferences(this.context.getString(R.string.preference), Context.MODE_PRIVATE)));
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nvideocardview, parent, false), this.context, this.datalist);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.titleView.setText(this.datalist.get(position).getTitle());
        viewHolder.titleView1.setText(this.datalist.get(position).getVcount());
        // The splash icon shows both while loading and on failure. Both listener methods return
        // false, so Glide still puts the result or the error drawable into the image view itself.
        Glide.with(this.context).load(this.datalist.get(position).getImgLink()).placeholder(R.drawable.splashicon).error(R.drawable.splashicon).listener(new RequestListener<Drawable>() {
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                return false;
            }
        }).into(viewHolder.imageView);
        // Each bind sets a new listener that replaces the one left from the holder's previous
        // item. It keeps the bind-time position for both the item and the share index.
        viewHolder.OptionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ItemAdapter.this.onOptionsButtonClick(v, ItemAdapter.this.datalist.get(position), position);
            }
        });
    }

    /**
     * Shows the option menu, with the favourite item's title set from the saved preference for
     * this video's id. That item saves or removes the favourite as its title says; Share shares
     * the video.
     */
    private void onOptionsButtonClick(View v, ItemDetails vdetails, int position) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.option_menu, popupMenu.getMenu());
        MenuItem item = popupMenu.getMenu().findItem(R.id.bookmarkvideo);
        // The title becomes Remove Favourite only when the inflated title is exactly Set Favourite
        // and AppPreferences reports this video id as a favourite. In every other case it shows
        // Set Favourite.
        if (!item.getTitle().equals("Set Favourite") || !this.appPreferences.isFavorite(this.datalist.get(position).getVid())) {
            item.setTitle("Set Favourite");
        } else {
            item.setTitle("Remove Favourite");
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Share is matched by menu id, but the favourite action is chosen by the current
                // title text, so the title set above decides between save and remove.
                if (menuItem.getItemId() == R.id.share) {
                    ItemAdapter.this.ShareApp(position);
                } else if (menuItem.getTitle().equals("Set Favourite")) {
                    ItemAdapter.this.appPreferences.saveFavouriteCard(vdetails);
                } else {
                    ItemAdapter.this.appPreferences.removeFavouriteCard(vdetails.getVid());
                }
                // Returning true marks every menu click as handled.
                return true;
            }
        });
        popupMenu.show();
    }

    public int getItemCount() {
        // A null list gives an empty view rather than an exception.
        if (this.mRecyclerViewItems != null) {
            return this.mRecyclerViewItems.size();
        }
        return 0;
    }

    public final void ShareApp(int position) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The shared text joins the video's watch link, built from its id, with a store-listing
        // link built from this app's package name.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + this.datalist.get(position).getVid() + "    And found this awesome app at : " + "https://play.google.com/store/apps/details?id=" + this.context.getPackageName());
        // It is wrapped in a chooser titled Share Video! so the user picks the receiving app.
        this.context.startActivity(Intent.createChooser(sharingIntent, "Share Video!"));
    }

    /**
     * Builds and shows a preview dialog for one video with its title, a thumbnail and a Play
     * button. Any exception while building it, including a context that fails the Activity cast
     * below, is caught and logged instead of propagating.
     */
    private void ShowMessage(final String VideoId, final String vTitle, final int vPosition, String vDesc, final ArrayList vdata) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            Activity activity = (Activity) this.context;
            // The content view serves only as the inflation parent for layout parameters;
            // attachToRoot is false, so nothing is added to it.
            ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            View dialogView;
            ImageView imageViewPreview ;
            Button buttonPlay ;
            // Below API 23 the dialog body is assembled in code inside the empty layout's
            // LinearLayout. From API 23 the dialog layout supplies the title, the preview image
            // and the Play button.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                dialogView = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.layoutempty, viewGroup, false);
                LinearLayout LL = (LinearLayout) dialogView.findViewById(R.id.test);
                final TextView tv = new TextView(activity);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                tv.setTextSize(18.0f);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    tv.setTextAppearance(this.context, android.R.style.TextAppearance_DeviceDefault_Medium);
                } else {
                    tv.setTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
                }
                tv.setText(vTitle);
                LL.addView(tv);
                imageViewPreview = new ImageView(activity);
                // The preview is fixed at 300 by 300 pixels and centred, with 10 px side margins
                // and 20 px top and bottom margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(300, 300);
                layoutParams.setMargins(10, 20, 10, 20);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                imageViewPreview.setLayoutParams(layoutParams);
                LL.addView(imageViewPreview);
                buttonPlay = new Button(activity);
                buttonPlay.setText("Play");
                buttonPlay.setWidth(200);
                buttonPlay.setTextSize(18.0f);
                buttonPlay.setTextColor(Color.parseColor("#FFFFFF"));
                buttonPlay.setGravity(Gravity.CENTER_HORIZONTAL);
                buttonPlay.setBackgroundResource(R.drawable.hover);
                LL.addView(buttonPlay);
            } else {
                dialogView = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.dailog, viewGroup, false);
                ((TextView) dialogView.findViewById(R.id.title)).setText(vTitle);
                imageViewPreview = (ImageView) dialogView.findViewById(R.id.imgdialog);
                buttonPlay = (Button) dialogView.findViewById(R.id.buttonPlay);
            }
            // The thumbnail address is derived from the video id alone, not from the item's stored
            // image link.
            img_url = "http://img.youtube.com/vi/" + VideoId + "/0.jpg";
            // The app icon serves as both placeholder and error image; the listener returns false,
            // as in onBindViewHolder.
            Glide.with(this.context).load(img_url).placeholder(R.drawable.icon).error(R.drawable.icon).listener(new RequestListener<Drawable>() {
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    return false;
                }

                public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            }).into(imageViewPreview);
            builder.setView(dialogView);
            builder.setCancelable(true);
            // The dialog is created before the Play listener is set so that the listener can
            // dismiss it.
            final AlertDialog dialogToDismiss = builder.create();
            buttonPlay.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismissing first means the dialog is gone whichever way playback starts.
                    dialogToDismiss.dismiss();
                    // With an ad service the whole launch is delegated and the method returns;
                    // only without one is the player started directly.
                    if (ItemAdapter.this.objAdservice != null) {
                        ItemAdapter.this.objAdservice.show_AdLoader(VideoId, vTitle, vPosition, vDesc, vdata);
                        return;
                    }
                    Intent intent = new Intent(ItemAdapter.this.context, youtubeplayer.class);
                    intent.putExtra("Ids", VideoId);
                    intent.putExtra("Title", vTitle);
                    intent.putExtra("Position", vPosition);
                    intent.putExtra("Description", vTitle);
                    // The raw list goes in as a parcelable list extra, so its elements must be
                    // Parcelable, as ItemDetails is.
                    intent.putParcelableArrayListExtra("arr", vdata);
                    ItemAdapter.this.context.startActivity(intent);
                }
            });
            dialogToDismiss.show();
        } catch (Exception e2) {
            Log.e("Error", e2.getMessage());
        }
    }
}
