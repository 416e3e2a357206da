package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.UnifiedNativeAdViewHolder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved cards grid with native ad rows. mRecyclerViewItems holds an Integer image index or a
 * NativeAd per row; mRecyclerViewItems_positions holds each card row's index into
 * Creations.creationPaths, which is what the listener receives and the selection keeps.
 */
public class CreationsAdapterOnline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    private final MenuItemViewHolder.ClickListener clickListener;
    private final Context mContext;
    private final List<Object> mRecyclerViewItems;
    private final List<Integer> mRecyclerViewItems_positions;
    private final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public CreationsAdapterOnline(MenuItemViewHolder.ClickListener clickListener, Context mContext, List<Object> mRecyclerViewItems, List<Integer> mRecyclerViewItems_positions) {
        this.clickListener = clickListener;
        this.mContext = mContext;
        this.mRecyclerViewItems = mRecyclerViewItems;
        this.mRecyclerViewItems_positions = mRecyclerViewItems_positions;
    }

    @Override
    public int getItemCount() {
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
        if (getItemViewType(position) == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            populateNativeAdView((NativeAd) mRecyclerViewItems.get(position), ((UnifiedNativeAdViewHolder) holder).getAdView());
        } else {
            int index = mRecyclerViewItems_positions.get(position);
            ((MenuItemViewHolder) holder).bind(mContext, index, selectedItems.get(index));
        }
    }

    /**
     * Selects or deselects one image index. The caller refreshes the rows.
     */
    public void toggleSelection(int position) {
        if (selectedItems.get(position)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * The selected image indexes, lowest first.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    /**
     * A card row, the same as the offline grid's; its ClickListener is that one too.
     */
    public static class MenuItemViewHolder extends CreationsAdapterOffline.MenuItemViewHolder {
        public MenuItemViewHolder(View itemView, ClickListener listener) {
            super(itemView, listener);
        }
    }

    /**
     * Fills the ad's asset views, hiding the optional ones the ad lacks.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.getPriceView().setVisibility(nativeAd.getPrice() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        adView.getStoreView().setVisibility(nativeAd.getStore() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
}
