/*
 * Shows a row of background thumbnails from an array of drawable resource ids, loaded through
 * Glide, with a selection marker on one chosen item. The hosting Context must implement
 * onRecyclerViewClicked_Button, because each tap casts the context to that type and reports the
 * position. A tap stores the position in lastclicked and then rebinds every row, which moves the
 * marker from the old item to the new one.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bumptech.glide.Glide;

public class BackgroundsAdapter extends RecyclerView.Adapter<BackgroundsAdapter.MyViewHolder> {

    private int[] images;
    private Context context;
    private LayoutInflater infalter;
    /**
     * Position whose selection marker is shown. It starts from the constructor argument, so the
     * caller can restore an earlier choice.
     */
    private int lastclicked = 0;
    DisplayMetrics displayMetrics;

    public interface onRecyclerViewClicked_Button {
        public void onBackgroundClicked(int position);
    }

    public BackgroundsAdapter(Context context, int[] images,int clicked) {
        this.images = images;
        this.context = context;
        infalter = LayoutInflater.from(context);
        this.lastclicked=clicked;
        displayMetrics = this.context.getResources().getDisplayMetrics();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = infalter.inflate(R.layout.backgrounds_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Visibility is set in both branches because holders are recycled and may still show the
        // marker from an earlier position.
        if(lastclicked==position){
            holder.selection.setVisibility(View.VISIBLE);
        }else{
            holder.selection.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(images[position]).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastclicked=position;
                ((onRecyclerViewClicked_Button) context).onBackgroundClicked(position);
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final ImageButton selection;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_recycle);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            selection = itemView.findViewById(R.id.selection);
            // Sizes are set once, when the holder is created, and not again on bind. On a
            // 1080-pixel-wide screen each thumbnail is 180 by 270 pixels.
            imageView.getLayoutParams().width = displayMetrics.widthPixels / 6;
            imageView.getLayoutParams().height = displayMetrics.widthPixels / 4;
        }
    }

}
