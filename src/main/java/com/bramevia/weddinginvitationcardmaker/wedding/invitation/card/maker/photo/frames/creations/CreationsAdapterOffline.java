/*
 * Binds the saved-card file paths in Creations.creationPaths to grid rows. Each row inflates
 * gallery_item1, loads the image with Glide and shows the file name. Its highlight follows the
 * inherited selectedItems entry for the same index. Taps and long presses go back through the
 * ClickListener given at construction, the same listener type the online grid's rows use.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The saved cards grid without ads: row i shows Creations.creationPaths.get(i). The selection is
 * kept by image index.
 */
public class CreationsAdapterOffline extends SelectableAdapter<CreationsAdapterOffline.MenuItemViewHolder> {

    private final MenuItemViewHolder.ClickListener clickListener;
    private final Context mContext;

    public CreationsAdapterOffline(MenuItemViewHolder.ClickListener clickListener, Context mContext) {
        this.clickListener = clickListener;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Rows map one-to-one onto creationPaths, so a change to that list needs the adapter to be
        // notified.
        return Creations.creationPaths.size();
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item1, parent, false);
        return new MenuItemViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        // Here the adapter position is also the image index, so the selection lookup uses position
        // directly. A key that was never put reads as false.
        holder.bind(mContext, position, selectedItems.get(position));
    }

    /**
     * One saved card. A tap or long press hands the listener the image index the row was last
     * bound to, not its adapter position.
     */
    public static class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        LinearLayout hello;
        ImageView imageView;
        TextView textView;
        private final ClickListener listener;
        /**
         * Set on each bind, so a recycled holder reports the card it shows now, not the one it
         * showed before.
         */
        private int index;

        public MenuItemViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            hello = itemView.findViewById(R.id.hello);
            imageView = itemView.findViewById(R.id.imageView1);
            textView = itemView.findViewById(R.id.textViewgallewryt);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        /**
         * Shows the card at creationPaths.get(index) with its file name, framed in the primary
         * colour while selected.
         */
        void bind(Context context, int index, boolean selected) {
            this.index = index;
            File file = new File(Creations.creationPaths.get(index));
            Glide.with(context).load(file).into(imageView);
            textView.setText(file.getName());
            if (selected) {
                // Both branches set a background, so a recycled row never keeps the highlight of
                // the card it showed before.
                hello.setBackgroundResource(R.color.colorPrimary);
            } else {
                hello.setBackgroundResource(R.drawable.custombg_text2);
            }
        }

        @Override
        public void onClick(View view) {
            listener.onItemClicked(index);
        }

        @Override
        public boolean onLongClick(View view) {
            // The listener's return value decides whether the long press is consumed. Returning
            // false lets a normal click follow.
            return listener.onItemLongClicked(index);
        }

        /**
         * Both methods receive image indexes, whatever the parameter name says.
         */
        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }
}
