/*
 * Shows a strip of thumbnails for one of five kinds of editing asset (shaders, overlays, shapes,
 * frames or mask frames), chosen by the Temp_values.FrameType given at construction. The type sets
 * the thumbnail size when a holder is created and picks which callback of
 * onRecyclerViewClicked_Button a tap reaches. The hosting Context must implement that interface,
 * because it is cast on each tap. One position at a time is marked as selected through
 * lastclicked, which changes on a tap or through setPosition, and each change rebinds all rows so
 * the old marker disappears.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Temp_values;
import com.bumptech.glide.Glide;

public class ShadersAdapter_recycler extends RecyclerView.Adapter<ShadersAdapter_recycler.MyViewHolder> {

    private int[] images;
    private Context context;
    private LayoutInflater infalter;
    /**
     * This is fixed for the adapter's life; both the sizing in MyViewHolder and the callback
     * chosen on a tap switch on it.
     */
    private Temp_values.FrameType type;
    /**
     * Selected position; a value outside 0 to getItemCount()-1, such as -1, leaves every row
     * unmarked.
     */
    private int lastclicked;

    public interface onRecyclerViewClicked_Button {
        public void onShadersClicked(int position);
        public void onOverlayClicked(int position);
        public void onShapesClicked(int position);
        public void onFramesClicked(int position);
    }

    public ShadersAdapter_recycler(Context context, int[] images, Temp_values.FrameType type, int clicked) {
        this.type=type;
        this.context = context;
        infalter = LayoutInflater.from(context);
        this.images = images;
        this.lastclicked=clicked;
    }

    /**
     * Moves the selection without a tap. notifyDataSetChanged rebinds every row, so the marker
     * leaves the previous row and appears on pos.
     */
    public void setPosition(int pos) {
        this.lastclicked = pos;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = infalter.inflate(R.layout.shaders_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Glide loads the resource id for this position into the main thumbnail on every bind, so
        // a recycled holder shows this row's image rather than the one from its earlier position.
        Glide.with(context).load(images[position]).into(holder.imageView);

        // All five cases apply the same rule: the selection button and the second image view are
        // shown at lastclicked and hidden elsewhere. Both branches set visibility because recycled
        // holders carry it over.
        switch(type){
            case SHADERS:
                if(lastclicked==position){
                    holder.selection.setVisibility(View.VISIBLE);
                    holder.imageView2.setVisibility(View.VISIBLE);
                }else{
                    holder.selection.setVisibility(View.INVISIBLE);
                    holder.imageView2.setVisibility(View.INVISIBLE);
                }
                break;
            case OVERLAY:
                if(lastclicked==position){
                    holder.selection.setVisibility(View.VISIBLE);
                    holder.imageView2.setVisibility(View.VISIBLE);
                }else{
                    holder.selection.setVisibility(View.INVISIBLE);
                    holder.imageView2.setVisibility(View.INVISIBLE);
                }
                break;
            case SHAPES:
                if(lastclicked==position){
                    holder.selection.setVisibility(View.VISIBLE);
                    holder.imageView2.setVisibility(View.VISIBLE);
                }else{
                    holder.selection.setVisibility(View.INVISIBLE);
                    holder.imageView2.setVisibility(View.INVISIBLE);
                }
                break;
            case FRAMES:
                if(lastclicked==position){
                    holder.selection.setVisibility(View.VISIBLE);
                    holder.imageView2.setVisibility(View.VISIBLE);
                }else{
                    holder.selection.setVisibility(View.INVISIBLE);
                    holder.imageView2.setVisibility(View.INVISIBLE);
                }
                break;
            case MASKSFRAME:
                if(lastclicked==position){
                    holder.selection.setVisibility(View.VISIBLE);
                    holder.imageView2.setVisibility(View.VISIBLE);
                }else{
                    holder.selection.setVisibility(View.INVISIBLE);
                    holder.imageView2.setVisibility(View.INVISIBLE);
                }
                break;
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is recorded first, so the notifyDataSetChanged at the end marks
                // this row as selected.
                lastclicked = position;
                switch (type) {
                    case SHADERS:
                        ((onRecyclerViewClicked_Button) context).onShadersClicked(position);
                        break;
                    case OVERLAY:
                        ((onRecyclerViewClicked_Button) context).onOverlayClicked(position);
                        break;
                    case SHAPES:
                        ((onRecyclerViewClicked_Button) context).onShapesClicked(position);
                        break;
                    case FRAMES:
                        ((onRecyclerViewClicked_Button) context).onFramesClicked(position);
                        break;
                    // Mask frames report through onFramesClicked, so a receiver cannot tell a mask
                    // frame tap from a frame tap by the method alone.
                    case MASKSFRAME:
                        ((onRecyclerViewClicked_Button) context).onFramesClicked(position);
                        break;
                }
                // Rebinding every row is what clears the marker from the previously selected item.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * imageView holds the thumbnail and takes the clicks; imageView2 is a second view of the
         * same size, shown only on the selected row.
         */
        private final ImageView imageView,imageView2;
        private final ImageButton selection;
        CardView item_card;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_recycle);
            item_card = itemView.findViewById(R.id.item_card);
            imageView2 = itemView.findViewById(R.id.iv_recycle2);
            selection = itemView.findViewById(R.id.selection);
            // Display metrics are read for each new holder, and sizes are fixed at creation. On a
            // 1080-pixel-wide screen, widthPixels / 7 is 154 pixels, because integer division
            // drops the remainder, and widthPixels / 5 is 216.
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // On a 1080-pixel screen, shaders, shapes and mask frames get square 154 by 154
            // thumbnails, while overlays and frames get portrait 154 by 216 ones.
            switch (type) {
                case SHADERS:
                    imageView.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView.getLayoutParams().height = displayMetrics.widthPixels / 7;
                    imageView2.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView2.getLayoutParams().height = displayMetrics.widthPixels / 7;
                    break;
                case OVERLAY:
                    imageView.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView.getLayoutParams().height = displayMetrics.widthPixels / 5;
                    imageView2.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView2.getLayoutParams().height = displayMetrics.widthPixels / 5;
                    break;
                case SHAPES:
                    imageView.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView.getLayoutParams().height = displayMetrics.widthPixels / 7;
                    imageView2.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView2.getLayoutParams().height = displayMetrics.widthPixels / 7;
                    break;
                case FRAMES:
                    imageView.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView.getLayoutParams().height = displayMetrics.widthPixels / 5;
                    imageView2.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView2.getLayoutParams().height = displayMetrics.widthPixels / 5;
                    // Only frame items get an opaque black card background; the other types keep
                    // the layout's card color.
                    item_card.setCardBackgroundColor(Color.parseColor("#000000"));
                    break;
                case MASKSFRAME:
                    imageView.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView.getLayoutParams().height = displayMetrics.widthPixels / 7;
                    imageView2.getLayoutParams().width = displayMetrics.widthPixels / 7;
                    imageView2.getLayoutParams().height = displayMetrics.widthPixels / 7;
                    break;
            }
        }
    }
}
