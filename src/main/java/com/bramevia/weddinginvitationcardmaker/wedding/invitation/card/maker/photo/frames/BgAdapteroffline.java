/*
 * Shows a grid of background images in which each adapter position is the index into images,
 * marking which images still need downloading. Each bind reads the current network state, then
 * sets the download symbol, the progress bar and the bouncing label from downloadposition,
 * resourcenamesfound, lastdownload and the last tapped position. A tap reports the position to the
 * hosting Context and rebinds every row, so the tapped downloadable row shows a one-second
 * progress animation.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

public class BgAdapteroffline extends RecyclerView.Adapter<BgAdapteroffline.MyViewHolder> {

    private final ArrayList<Integer> images;
    private final Context context;
    private final LayoutInflater infalter;
    private final DisplayMetrics displayMetrics;
    ArrayList<String> resourcenamesfound;
    int lastdownload;
    Random random;
    /**
     * Positions below this value are treated as built in and never show the symbol or progress.
     */
    int downloadposition;
    private NetworkInfo netInfo;
    /**
     * Position of the last tapped row. It starts at 1000, so no row matches until a tap unless
     * there are more than 1000 images.
     */
    private int lastclicked=1000;

    public BgAdapteroffline(Context context, ArrayList<Integer> images, int lastdownload, ArrayList<String>resourcenamesfound,int downloadposition) {
        this.images = images;
        this.resourcenamesfound=resourcenamesfound;
        this.context = context;
        infalter = LayoutInflater.from(context);
        displayMetrics = context.getResources().getDisplayMetrics();
        this.lastdownload = lastdownload;
        random = new Random();
        this.downloadposition=downloadposition;
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = conMgr.getActiveNetworkInfo();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = infalter.inflate(R.layout.dowload_adapter_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Refreshed on every bind, so connectivity changes take effect at the next rebind.
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = conMgr.getActiveNetworkInfo();

        Glide.with(context).load(images.get(position)).skipMemoryCache(false).into(holder.imageView);

        // Same as position >= downloadposition. With downloadposition 3, positions 3 and up are
        // checked for download state.
        if (position>downloadposition-1){

            if (resourcenamesfound != null) {
                // An entry name found in the list means the image is present, so the symbol,
                // progress and label are hidden. A null list leaves the symbol shown.
                if (resourcenamesfound.contains(context.getResources().getResourceEntryName(images.get(position)))) {
                    holder.download_symbol.setVisibility(View.INVISIBLE);
                    holder.progress_layout.setVisibility(View.INVISIBLE);
                    holder.d_text.setVisibility(View.INVISIBLE);
                } else {
                    holder.download_symbol.setVisibility(View.VISIBLE);
                }
            } else {
                holder.download_symbol.setVisibility(View.VISIBLE);
            }
            // check for connectivity
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                if (holder.download_symbol.getVisibility() == View.VISIBLE) {

                    // Only the tapped downloadable row shows progress. Other rows hide it,
                    // clearing recycled holders.
                    if (lastclicked == position) {

                        holder.progress_layout.setVisibility(View.VISIBLE);
                        holder.download_symbol.setVisibility(View.INVISIBLE);
                        holder.progressbar.setProgress(0);
                        // About 20 ticks of +20 over one second, starting at 0. onFinish is empty,
                        // so the layout stays until a later bind.
                        new CountDownTimer(1000, 50) {
                            public void onTick(long millisUntilFinished) {
                                holder.progressbar.setProgress(holder.progressbar.getProgress() + 20);
                            }

                            public void onFinish() {

                            }
                        }.start();


                    } else {

                        holder.progress_layout.setVisibility(View.INVISIBLE);

                    }


                }
            } else {
                // Offline no row shows progress, also a recycled one that did.
                holder.progress_layout.setVisibility(View.INVISIBLE);
            }
        }

        // Resets recycled holders for built-in positions whatever the network state is.
        if (position<downloadposition){

            holder.download_symbol.setVisibility(View.INVISIBLE);
            holder.progress_layout.setVisibility(View.INVISIBLE);


        }

        // Only the lastdownload position shows the label, and the bounce animation replays on
        // every bind.
        if (lastdownload == position) {
            holder.d_text.setVisibility(View.VISIBLE);
            holder.d_text.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));

        } else {
            holder.d_text.setVisibility(View.INVISIBLE);
        }

        // A 2:3 tile. A 720 px wide screen gives 360 x 540.
        holder.imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
        holder.imageView.getLayoutParams().height = displayMetrics.widthPixels * 3 / 4;
        holder.background.getLayoutParams().width = displayMetrics.widthPixels / 2;
        holder.background.getLayoutParams().height = displayMetrics.widthPixels * 3 / 4;



        if (holder.progress_layout.getVisibility()==View.INVISIBLE) {
            // The lambda captures the bind-time position. notifyDataSetChanged rebinds every row,
            // so stale listeners get replaced.
            holder.imageView.setOnClickListener(view -> {
                lastclicked = position;
                ((onBgClickedOffline) context).onBgClickedOffline(position);
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface onBgClickedOffline {
        void onBgClickedOffline(int imageid);
    }

    /**
     * Static, unlike the online holder, because it reads no adapter state. Sizing is done in
     * onBindViewHolder instead.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageView background;
        ImageButton download_symbol;
        CardView d_text;
        ProgressBar progressbar;
        RelativeLayout progress_layout;
        CardView cardView;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivSmallThemeImage2);
            background = itemView.findViewById(R.id.background);
            download_symbol = itemView.findViewById(R.id.download_symbol);
            d_text = itemView.findViewById(R.id.d_text);
            progressbar = itemView.findViewById(R.id.progressbar);
            progress_layout = itemView.findViewById(R.id.progress_layout);
            cardView = itemView.findViewById(R.id.card_view2);


        }
    }
}
