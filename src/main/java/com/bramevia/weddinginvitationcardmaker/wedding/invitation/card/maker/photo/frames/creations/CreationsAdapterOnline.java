/*
 * Mixes saved cards with native ads in one grid. getItemViewType checks each row's object for a
 * NativeAd, and onCreateViewHolder inflates ad_unified or gallery_item1 to match. onBindViewHolder
 * hands ads to BgAdapterOnline.populateNativeAdView and card rows to the offline holder's bind
 * with their translated image index. Both lists are the caller's own references, read here and not
 * copied, so they must stay in step: entry i of mRecyclerViewItems_positions belongs to row i.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.BgAdapterOnline;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.UnifiedNativeAdViewHolder;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * The saved cards grid with native ad rows. mRecyclerViewItems holds an Integer image index or a
 * NativeAd per row; mRecyclerViewItems_positions holds each card row's index into
 * Creations.creationPaths, which is what the listener receives and the selection keeps.
 */
public class CreationsAdapterOnline extends SelectableAdapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. Any row that is not a NativeAd counts as a card.
     */
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    private final MenuItemViewHolder.ClickListener clickListener;
    private final Context mContext;
    private final List<Object> mRecyclerViewItems;
    private final List<Integer> mRecyclerViewItems_positions;

    public CreationsAdapterOnline(MenuItemViewHolder.ClickListener clickListener, Context mContext, List<Object> mRecyclerViewItems, List<Integer> mRecyclerViewItems_positions) {
        this.clickListener = clickListener;
        this.mContext = mContext;
        this.mRecyclerViewItems = mRecyclerViewItems;
        this.mRecyclerViewItems_positions = mRecyclerViewItems_positions;
    }

    @Override
    public int getItemCount() {
        // Counts ad rows as well as card rows.
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mRecyclerViewItems.get(position) instanceof NativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            return new UnifiedNativeAdViewHolder(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        return new MenuItemViewHolder(inflater.inflate(R.layout.gallery_item1, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Deriving the type from the data again keeps binding in step with getItemViewType, so the
        // casts below match the holder created for that row.
        if (getItemViewType(position) == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            BgAdapterOnline.populateNativeAdView((NativeAd) mRecyclerViewItems.get(position), ((UnifiedNativeAdViewHolder) holder).getAdView());
        } else {
            // Example: with an ad at row 2, row 3 may hold image index 2. That index, not 3, is
            // bound, looked up in the selection and later passed to the listener.
            int index = mRecyclerViewItems_positions.get(position);
            ((MenuItemViewHolder) holder).bind(mContext, index, selectedItems.get(index));
        }
    }

    /**
     * A card row, the same as the offline grid's; its ClickListener is that one too.
     */
    public static class MenuItemViewHolder extends CreationsAdapterOffline.MenuItemViewHolder {
        public MenuItemViewHolder(View itemView, ClickListener listener) {
            super(itemView, listener);
        }
    }
}
