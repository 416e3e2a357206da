/*
 * Shows a grid of background images mixed with native ad rows, and marks which images still need
 * downloading. mRecyclerViewItems decides each row's kind: NativeAd elements become ad rows and
 * all others become image rows. For an image row, the parallel list mRecyclerViewItems_positions
 * gives the index into images. The download symbol, the progress bar and the bouncing label are
 * then chosen from downloadposition, resourcenamesfound, lastdownload, the current network state
 * and the last tapped index. A tap reports that index to the hosting Context and rebinds every
 * row, so the tapped row can start its progress animation.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BgAdapterOnline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;
    private final List<Object> mRecyclerViewItems;
    /**
     * Parallel to mRecyclerViewItems. For each image row it holds the index into images, which is
     * unboxed with an int cast at bind time.
     */
    private final List<Object> mRecyclerViewItems_positions;
    /**
     * Drawable resource ids. Glide loads them directly, and getResourceEntryName turns each one
     * into the name that is checked against resourcenamesfound.
     */
    private final ArrayList<Integer> images;
    int lastdownload;
    /**
     * Entry names of images already present. It may be null, and then every index at or above
     * downloadposition shows the download symbol.
     */
    ArrayList<String> resourcenamesfound;
    Random random;
    DisplayMetrics displayMetrics;
    /**
     * Image indices below this value count as built in and never show the symbol or progress.
     * Indices at or above it count as downloadable.
     */
    int downloadposition;
    /**
     * Overwritten on every image-row bind, so the value read in the constructor only lasts until
     * the first bind.
     */
    private NetworkInfo netInfo;

    // A menu item view type.
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    /**
     * Image index of the last tapped row. It starts at 1000, so no row matches until a tap unless
     * some image index equals 1000.
     */
    private int lastclicked=1000;

    // The unified native ad view type.
    public static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;


    /**
     * The lists are kept as passed and read again at every bind, so caller changes show after a
     * notify call.
     */
    public BgAdapterOnline(Context mContext, List<Object> mRecyclerViewItems, List<Object> mRecyclerViewItems_positions, ArrayList<Integer> images, int lastdownload,ArrayList<String>resourcenamesfound,int downloadposition) {
        this.mContext = mContext;
        this.mRecyclerViewItems = mRecyclerViewItems;
        this.mRecyclerViewItems_positions = mRecyclerViewItems_positions;
        displayMetrics = mContext.getResources().getDisplayMetrics();
        this.images = images;
        this.resourcenamesfound=resourcenamesfound;
        this.lastdownload = lastdownload;
        random = new Random();
        this.downloadposition=downloadposition;
        ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = conMgr.getActiveNetworkInfo();
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only NativeAd instances become ad rows. Every other element, whatever its type, is
        // treated as an image row.
        Object recyclerViewItem = mRecyclerViewItems.get(position);
        if (recyclerViewItem instanceof NativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return MENU_ITEM_VIEW_TYPE;
    }


    // Creates an ad view holder for ad items and a menu item view holder for everything else.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:

                View unifiedNativeLayoutView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.ad_unified,
                        parent, false);
                return new UnifiedNativeAdViewHolder(unifiedNativeLayoutView);

            case MENU_ITEM_VIEW_TYPE:
                // Fall through.
            default:

                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.dowload_adapter_item, parent, false);
                return new MenuItemViewHolder(view);


        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        switch (getItemViewType(position)) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                // This cast matches the instanceof test in getItemViewType, which chose this case.
                NativeAd nativeAd = (NativeAd) mRecyclerViewItems.get(position);
                UnifiedNativeAdViewHolder unifiedNativeAdViewHolder = (UnifiedNativeAdViewHolder) holder;
                populateNativeAdView(nativeAd, unifiedNativeAdViewHolder.getAdView());
                break;

            default:
                // Maps the adapter row to an image index. For example, with items [image, ad,
                // image] and positions [0, -, 1], adapter row 2 loads images.get(1).
                final int finalposition = (int) mRecyclerViewItems_positions.get(position);
                final MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;

                Glide.with(mContext).load(images.get(finalposition)).skipMemoryCache(false).into(menuItemHolder.imageView);



                // Same as finalposition >= downloadposition. With downloadposition 5, indices 5
                // and up go through the download checks.
                if (finalposition > downloadposition-1){

                    if (resourcenamesfound != null) {
                        // A matching entry name means the image is already present, so the symbol,
                        // progress and label are all hidden for this row.
                        if (resourcenamesfound.contains(mContext.getResources().getResourceEntryName(images.get(finalposition)))) {
                            menuItemHolder.download_symbol.setVisibility(View.INVISIBLE);
                            menuItemHolder.progress_layout.setVisibility(View.INVISIBLE);
                            menuItemHolder.d_text.setVisibility(View.INVISIBLE);
                        } else {
                            menuItemHolder.download_symbol.setVisibility(View.VISIBLE);
                        }
                    } else {
                        menuItemHolder.download_symbol.setVisibility(View.VISIBLE);
                    }





                ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = conMgr.getActiveNetworkInfo();
// check for connectivity
                if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                    // Progress is only considered for rows whose symbol is still visible, meaning
                    // downloadable images not yet present.
                    if (menuItemHolder.download_symbol.getVisibility() == View.VISIBLE) {

                        // Only the last tapped row shows progress. Every other row hides it, which
                        // also clears a recycled holder that showed it before.
                        if (lastclicked == finalposition) {

                            menuItemHolder.progress_layout.setVisibility(View.VISIBLE);
                            menuItemHolder.download_symbol.setVisibility(View.INVISIBLE);
                            menuItemHolder.progressbar.setProgress(0);
                            // Ticks about every 50 ms for one second, adding 20 to the progress
                            // each tick, starting from 0. onFinish does nothing, so the layout
                            // stays visible until a later bind hides it.
                            new CountDownTimer(1000, 50) {
                                public void onTick(long millisUntilFinished) {
                                    menuItemHolder.progressbar.setProgress(menuItemHolder.progressbar.getProgress() + 20);
                                }

                                public void onFinish() {

                                }
                            }.start();


                        } else {

                            menuItemHolder.progress_layout.setVisibility(View.INVISIBLE);

                        }


                    }
                } else {
                    // Offline no row shows progress, also a recycled one that did.
                    menuItemHolder.progress_layout.setVisibility(View.INVISIBLE);
                }
            }


                // Runs whatever the network state is, resetting a recycled holder that came from a
                // downloadable row.
                if (finalposition<downloadposition){

                    menuItemHolder.download_symbol.setVisibility(View.INVISIBLE);
                    menuItemHolder.progress_layout.setVisibility(View.INVISIBLE);


                }

                // Only the row equal to lastdownload shows the label, and the bounce restarts on
                // each bind. Other rows hide it, which overrides any earlier visibility choice in
                // this bind.
                if (lastdownload == finalposition) {
                    menuItemHolder.d_text.setVisibility(View.VISIBLE);
                    menuItemHolder.d_text.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bounce));

                } else {
                    menuItemHolder.d_text.setVisibility(View.INVISIBLE);
                }





                // Fixed 2:3 tile. On a 1080 px wide screen, this gives 540 x 810 for both the
                // image and its background.
                menuItemHolder.imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
                menuItemHolder.imageView.getLayoutParams().height = displayMetrics.widthPixels * 3 / 4;
                menuItemHolder.background.getLayoutParams().width = displayMetrics.widthPixels / 2;
                menuItemHolder.background.getLayoutParams().height = displayMetrics.widthPixels * 3 / 4;



                // A listener is attached only while no progress is showing.
                if (menuItemHolder.progress_layout.getVisibility()==View.INVISIBLE) {
                    menuItemHolder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Records the tap, passes the image index to the Context, which must
                            // implement onBgClickedOnline or the cast throws ClassCastException,
                            // then rebinds all rows so this index gets progress.
                            lastclicked = finalposition;
                            ((onBgClickedOnline) mContext).onBgClickedOnline(finalposition);
                            notifyDataSetChanged();
                        }
                    });
                }


        }


    }


/**
 * A non-static inner class, because the constructor reads the adapter's displayMetrics. It must
 * therefore be created through an adapter instance.
 */
public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageView background;
        ImageButton download_symbol;
        CardView d_text;
        ProgressBar progressbar;
        RelativeLayout progress_layout;
        CardView cardView;

        MenuItemViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivSmallThemeImage2);
            background =  itemView.findViewById(R.id.background);
            download_symbol = itemView.findViewById(R.id.download_symbol);
            d_text = itemView.findViewById(R.id.d_text);
            progressbar = itemView.findViewById(R.id.progressbar);
            progress_layout = itemView.findViewById(R.id.progress_layout);
            cardView=itemView.findViewById(R.id.card_view2);

            // FIT_XY stretches each image to the fixed 2:3 box instead of cropping it.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.getLayoutParams().width = displayMetrics.widthPixels / 2;
            imageView.getLayoutParams().height = displayMetrics.widthPixels * 3 / 4;

        }
    }

    /**
     * Static, so it needs no adapter state. The headline, body and call-to-action views are cast
     * to TextView and Button, so the ad layout must use those widget types.
     */
    public static void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView) {

        // The headline and body and CTA buttons are guaranteed to be in all UnifiedNativeAds.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = nativeAd.getIcon();

        // INVISIBLE rather than GONE keeps the slot's space, so the ad layout does not shift when
        // an asset is missing.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after all views are filled, so the ad is bound to a fully populated view.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Receives the index into images (finalposition), not the adapter row, which also counts ad
     * rows.
     */
    public interface onBgClickedOnline {
        void onBgClickedOnline(int imageid);
    }
}
