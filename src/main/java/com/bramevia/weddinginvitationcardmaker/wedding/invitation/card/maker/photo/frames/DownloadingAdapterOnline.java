/*
 * Shows a grid of background or frame thumbnails from drawable resource ids, marking which ones
 * still need downloading and which one is selected. The caller supplies the id list, the index
 * where downloadable items begin, and the resource entry names already downloaded. Each bind
 * compares an item's position with that index, and its entry name with the list, to set the
 * download icon. It also compares the position with lastclicked to show the selection mark. A tap
 * records the position, forwards it to the hosting context through onBgClicked or onFrameClicked
 * depending on type, and rebinds every row so one item shows as selected.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

public class DownloadingAdapterOnline extends RecyclerView.Adapter<DownloadingAdapterOnline.MyViewHolder> {

    /**
     * Drawable resource ids, one per item; the list size is the item count, and each id is loaded
     * into a thumbnail and turned into an entry name for the downloaded check.
     */
    private ArrayList<Integer> images;
    /**
     * Chooses which callback interface a tap goes to; BGS and FRAMES bind rows the same way.
     */
    private Temp_values.FrameType type;
    private Context context;
    private LayoutInflater infalter;
    private final DisplayMetrics displayMetrics;
    /**
     * Position of the selected item; this row shows the selection mark and hides its download
     * icon.
     */
    private int lastclicked;
    int lastdownload;
    /**
     * Resource entry names of items already downloaded; null is treated as none downloaded.
     */
    ArrayList<String> resourcenamesfound;
    Random random;
    /**
     * First position of the downloadable section; items before it never show the download icon.
     */
    int downloadposition;


    public DownloadingAdapterOnline(Context context, ArrayList<Integer> images, Temp_values.FrameType type, int lastdownload, ArrayList<String> found, int downloadposition) {
        this.images = images;
        this.resourcenamesfound = found;
        this.resourcenamesfound = found;
        this.type = type;
        this.context = context;
        infalter = LayoutInflater.from(context);
        displayMetrics = context.getResources().getDisplayMetrics();

        this.lastdownload = lastdownload;
        // Starting the selection at lastdownload makes that item appear selected on first display.
        lastclicked = lastdownload;
        random = new Random();
        this.downloadposition = downloadposition;
    }

    /**
     * Lets the host move the selection from outside, and rebinds all rows so the old mark clears.
     */
    public void setPosition(int i) {
        lastclicked = i;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final DownloadingAdapterOnline.MyViewHolder holder, final int position) {

        // For a type other than BGS or FRAMES nothing is bound, so the row keeps whatever a
        // recycled holder last showed.
        switch (type) {

            case BGS:
                Glide.with(context).load(images.get(position)).skipMemoryCache(false).into(holder.imageView);


                // Items from downloadposition onward are online: show the download icon unless already downloaded or selected.
                if (position > downloadposition - 1) {


                    // Example with downloadposition 10: position 12, whose entry name is in the
                    // found list, hides the icon, while position 13, not in it, shows the icon
                    // unless it is lastclicked.
                    if (resourcenamesfound != null) {

                        if (resourcenamesfound.contains(context.getResources().getResourceEntryName(images.get(position)))) {

                            holder.download_symbol.setVisibility(View.INVISIBLE);

                        } else {

                            holder.download_symbol.setVisibility(View.VISIBLE);

                        }

                    } else {

                        holder.download_symbol.setVisibility(View.VISIBLE);
                    }

                    // The selected item never shows the download icon, even when its name is not
                    // in the found list.
                    if(holder.download_symbol.getVisibility() == View.VISIBLE && lastclicked == position){

                        holder.download_symbol.setVisibility(View.INVISIBLE);
                    }
                }

                // Rows are recycled, so this reset clears an icon left visible by a holder
                // previously bound to a downloadable position.
                if (position < downloadposition) {

                    holder.download_symbol.setVisibility(View.INVISIBLE);
                }


                // Both branches are set explicitly because recycled holders keep the previous
                // row's visibility.
                if (lastclicked == position) {

                    holder.selection.setVisibility(View.VISIBLE);

                } else {

                    holder.selection.setVisibility(View.INVISIBLE);
                }

                // Thumbnails are sized from the screen width with a 2:3 ratio; on a
                // 1080-pixel-wide screen each is 180 by 270 pixels.
                holder.imageView.getLayoutParams().width = displayMetrics.widthPixels / 6;
                holder.imageView.getLayoutParams().height = displayMetrics.widthPixels / 4;
                break;


            case FRAMES:


                Glide.with(context).load(images.get(position)).skipMemoryCache(false).into(holder.imageView);
                if (position > downloadposition - 1) {


                    if (resourcenamesfound != null) {

                        if (resourcenamesfound.contains(context.getResources().getResourceEntryName(images.get(position)))) {

                            holder.download_symbol.setVisibility(View.INVISIBLE);

                        } else {

                            holder.download_symbol.setVisibility(View.VISIBLE);

                        }

                    } else {

                        holder.download_symbol.setVisibility(View.VISIBLE);
                    }

                    if(holder.download_symbol.getVisibility() == View.VISIBLE && lastclicked == position){

                        holder.download_symbol.setVisibility(View.INVISIBLE);
                    }
                }

                if (position < downloadposition) {

                    holder.download_symbol.setVisibility(View.INVISIBLE);
                }

                if (lastclicked == position) {

                    holder.selection.setVisibility(View.VISIBLE);

                } else {

                    holder.selection.setVisibility(View.INVISIBLE);
                }

                holder.imageView.getLayoutParams().width = displayMetrics.widthPixels / 6;
                holder.imageView.getLayoutParams().height = displayMetrics.widthPixels / 4;
                break;


        }


        // The position is captured at bind time, and the notifyDataSetChanged below rebinds every
        // row, so each listener is refreshed with its row's position.
        holder.imageView.setOnClickListener(v -> {
            switch (type) {

                case BGS:

                    lastclicked = position;
                    // The context must be an activity implementing onBgClicked, otherwise this
                    // cast throws ClassCastException.
                    onBgClicked onBgClicked = (onBgClicked) context;
                    onBgClicked.onBgClicked(position);
                    break;

                case FRAMES:
                    lastclicked = position;
                    // The same requirement holds for onFrameClicked when the adapter shows frames.
                    onFrameClicked onFrameClicked = (DownloadingAdapterOnline.onFrameClicked) context;
                    onFrameClicked.onFrameClicked(position);
                    break;
            }

            // Rebinding all rows moves the selection mark and hides the download icon on the newly
            // tapped item.
            notifyDataSetChanged();

        });

    }


    @Override
    public DownloadingAdapterOnline.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = infalter.inflate(R.layout.dowload_adapter_item2, null);
        return new DownloadingAdapterOnline.MyViewHolder(view);

    }


    @Override
    public int getItemCount() {

        return images.size();
    }

    /**
     * Holds the thumbnail plus two overlay buttons from the item layout; the visibility of both
     * overlays is set on every bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        ImageButton download_symbol;
        ImageButton selection;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ivSmallThemeImage2);
            download_symbol = (ImageButton) itemView.findViewById(R.id.download_symbol);
            selection = (ImageButton) itemView.findViewById(R.id.selection);

        }
    }


    /**
     * Implemented by the hosting activity to receive the tapped background position.
     */
    public interface onBgClicked {
        void onBgClicked(int position);
    }


    public interface onFrameClicked {
        void onFrameClicked(int position);
    }

}
