/*
 * The main menu screen routes six clickable views through onClick. They open the card grid in
 * fixed or custom mode, open the saved cards, share the app, open its store page, or close the ad
 * pop-up. When a network is up it loads an adaptive banner and a native ad. The native ad is kept
 * in static fields for other screens and also shown here in a pop-up. On Android 9 and lower,
 * storage write permission is requested on first creation.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Bg_Grid;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.BuildConfig;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.creations.Creations;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The main menu: ready-made and custom cards, saved cards, share and rate.
 */
public class LaunchPage extends AppCompatActivity implements View.OnClickListener {

    /**
     * The native ad loaded here. The card grid and the saved cards put it into their ad rows when
     * the splash loaded none (isNativeInstall).
     */
    public static NativeAd adviewNative;
    /**
     * Static, so it outlives this activity. Only the native ad callback here sets it to true, and
     * nothing in this class sets it back.
     */
    public static boolean isNativeInstall = false;
    /**
     * Request code sent with the storage permission request, so the answer can be matched to it.
     */
    private static final int REQUEST_STORAGE = 1;

    /**
     * Menu views found in onCreate. rl1 and rl2 start the card grid, and layoutContainer is the
     * native ad pop-up, made visible once an ad loads.
     */
    RelativeLayout rl1, rl2, l_share, l_rate, l_more, ad_lay, layoutContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_page);

        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        l_share = findViewById(R.id.l_share);
        l_rate = findViewById(R.id.l_rate);
        l_more = findViewById(R.id.l_more);
        ad_lay = findViewById(R.id.ad_lay);
        layoutContainer = findViewById(R.id.layoutContainer);
        // Every listener is this activity; onClick tells the views apart by id.
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        l_share.setOnClickListener(this);
        l_rate.setOnClickListener(this);
        l_more.setOnClickListener(this);
        ((ImageView) findViewById(R.id.popUpImageView)).setOnClickListener(this);

        // The banner area is hidden offline, as on the other screens.
        if (isOnline()) {
            loadbanner();
            // The native ad loads asynchronously, so the pop-up appears later, from the load
            // callback.
            loadNativeAd();
        } else {
            ad_lay.setVisibility(View.GONE);
        }

        // The card screens write under Pictures/, which needs this permission up to Android 9.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && savedInstanceState == null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Requested only when savedInstanceState is null, so recreating the activity after a
            // rotation does not ask again.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    /**
     * A network that is still connecting counts as online. With no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void loadbanner() {
        FrameLayout adContainerView = findViewById(R.id.add_bannerlayout);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        // The banner is added to its container first. Both its unit id and its size must be set
        // before loadAd is called.
        adContainerView.addView(adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Adaptive banners take their width in dp. For example, 1080 px at density 3.0 gives 360
        // dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void loadNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.admob_content_unit_id))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Stored in static fields so that later screens can reuse this ad instead
                        // of loading their own.
                        adviewNative = nativeAd;
                        isNativeInstall = true;
                        NativeAdView adView = new NativeAdView(LaunchPage.this);
                        adView.setNativeAd(nativeAd);
                        FrameLayout placeholder = findViewById(R.id.popup_adplaceholder);
                        // Clearing earlier content means a repeated load still leaves a single ad
                        // view in the placeholder.
                        placeholder.removeAllViews();
                        placeholder.addView(adView);
                        // Shows the pop-up; the popUpImageView case in onClick hides it again.
                        layoutContainer.setVisibility(View.VISIBLE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl1:
                // Both card buttons open the same grid and differ only in the "cardtype" extra,
                // "fixed" or "custom".
                startActivity(new Intent(this, Bg_Grid.class).putExtra("cardtype", "fixed"));
                break;
            case R.id.rl2:
                startActivity(new Intent(this, Bg_Grid.class).putExtra("cardtype", "custom"));
                break;
            case R.id.l_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The store link is built from the application id, so it follows the package name
                // of the build.
                share.putExtra(Intent.EXTRA_TEXT, "Make your wedding invitation card: "
                        + "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
                startActivity(Intent.createChooser(share, "Share app via"));
                break;
            case R.id.l_rate:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
                }
                break;
            case R.id.popUpImageView:
                layoutContainer.setVisibility(View.GONE);
                break;
            case R.id.l_more:
                // Opens the list of saved cards.
                startActivity(new Intent(this, Creations.class));
                break;
        }
    }
}
