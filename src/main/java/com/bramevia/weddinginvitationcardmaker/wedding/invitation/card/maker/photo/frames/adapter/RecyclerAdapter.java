/*
 * Displays card template thumbnails from drawable resource ids through Glide and hands the tapped
 * position to the hosting Context, which must implement onRecyclerViewClicked_Button. The type
 * string chosen at construction fixes the thumbnail shape for every holder this adapter creates.
 * Nothing is remembered about taps, so rows are not rebound after a click.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bumptech.glide.Glide;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    private int[] images;
    private Context context;
    private LayoutInflater infalter;
    DisplayMetrics displayMetrics;
    /**
     * Each new holder compares this against "vertical"; any other non-null value gives square
     * thumbnails.
     */
    String type;

    public interface onRecyclerViewClicked_Button {
        public void onCardClicked(int position);
    }

    public RecyclerAdapter(Context context, int[] images,String type) {
        this.images = images;
        this.context = context;
        infalter = LayoutInflater.from(context);
        displayMetrics = this.context.getResources().getDisplayMetrics();
        this.type=type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = infalter.inflate(R.layout.bg_recycle, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Each bind reloads the image into the recycled view, replacing whatever the holder showed
        // for its earlier position.
        Glide.with(context).load(images[position]).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RecyclerAdapter.onRecyclerViewClicked_Button) context).onCardClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_recycle);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // On a 1080-pixel-wide screen, "vertical" gives 540 by 810 pixels and anything else
            // gives 540 by 540. Multiplying before dividing matters here, because 3 / 4 evaluated
            // first in integer arithmetic would be zero.
            if (type.equals("vertical")) {
                imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
                imageView.getLayoutParams().height = displayMetrics.widthPixels * 3 / 4;
            } else {
                imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
                imageView.getLayoutParams().height = displayMetrics.widthPixels / 2;
            }
        }
    }

}
