/*
 * Shows a full-screen splash with image-shaded title text and a progress count while it starts the
 * Mobile Ads SDK, requests an interstitial and, when online, prefetches native ads into static
 * holders. Control leaves through passActivity, reached when the count hits 100 with no ad shown,
 * from the interstitial's dismiss or fail callbacks, or straight from displayInterstitial when it
 * decides not to show. The go flag stops late events once the splash has moved on, and adhund
 * keeps the count from leaving while an ad covers the screen. The static fields outlive this
 * activity and can be reached from other classes.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.NativeAds;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.Openads;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.R;
import com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames.autofittext.AutofitTextView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashScreenActivity extends AppCompatActivity {

    ImageView iv1;

    private ProgressBar progressBar;
    /**
     * Counts from 0 to 100; incremented on the worker thread and read by the runnables that thread
     * posts to the UI thread.
     */
    int progressStatus = 0;
    /**
     * Created during construction on the main thread, so the runnables posted through it run on
     * the UI thread.
     */
    private Handler handler = new Handler();
    private TextView progress_status;

    AutofitTextView tv1, tv2;
    DisplayMetrics displayMetrics;
    private BitmapShader shader;
    private Bitmap ShadeBitmap;

    private AdLoader adLoader;
    /**
     * Becomes true once an interstitial is shown, after which only the ad callbacks may leave the
     * splash.
     */
    boolean adhund;

    /**
     * Filled by loadUnifiedAds; because the list is static, entries from earlier splashes in the
     * same process stay in it.
     */
    public static List<NativeAd> mNativeAds = new ArrayList();


    /**
     * Upper bound passed to loadAds, not a guaranteed count.
     */
    public static final int NUMBER_OF_ADS = 5;

    NativeAds nativeAds0,nativeAds1,nativeAds2,nativeAds3,nativeAds4;
    /**
     * Created only when online, holding nativeAds0 to nativeAds4 in that index order.
     */
    public static ArrayList<NativeAds> nativeAdsList;
    /**
     * Set when a load succeeds and cleared on failure or as soon as the ad shows, so a non-null
     * value is a loaded ad that has not been shown yet.
     */
    public static InterstitialAd interstitial;

    /**
     * Grows by one after each interstitial is dismissed or fails to show; displayInterstitial
     * reads it together with timeCompleted.
     */
    public static int adCount = 0;
    /**
     * Milliseconds per progress step and also the start delay: online 44 gives about 44 + 100 × 44
     * ≈ 4.4 s, offline 22 gives about 2.2 s.
     */
    int time;
    /**
     * Stays true until passActivity runs; the load callback and the progress loop check it so a
     * late event neither shows an ad nor opens LaunchPage again.
     */
    boolean go = true;
    /**
     * Runs 51 s and is started only after an interstitial closes or fails; while it runs
     * timeCompleted is false, and at the end it is true.
     */
    public static CountDownTimer mCountDownTimer;
    public static AdRequest adRequest;
    public static boolean timeCompleted = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Must come before setContentView, or the window feature request throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.activity_splash_screen);

            // Raised for the whole splash; lowered when an interstitial is dismissed or the splash
            // moves on.
            Openads.isShowingAd = true;

            // The configuration is set before initialize and before any load so that requests from
            // the listed devices are served as test ads.
            List<String> testDeviceIds = Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER",
                    getString(R.string.test_device));
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            MobileAds.initialize(this);

            adRequest = new AdRequest.Builder().build();
            // Requested immediately; if it arrives while go is still true, displayInterstitial
            // decides whether to show it, otherwise the loaded ad is only kept in the static
            // field.
            InterstitialAd.load(this,
                    getString(R.string.intertitial_id),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd mInterstitialAd) {
                            interstitial = mInterstitialAd;
                            if (go) {
                                displayInterstitial();
                            }


                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // With no ad, adhund stays false, so the progress loop leaves at 100.
                            Log.i("ContentValues", loadAdError.getMessage());
                            interstitial = null;

                        }
                    });
            mCountDownTimer = new CountDownTimer(51000, 50) {
                @Override
                public void onTick(long l) {
                    // Ticks every 50 ms only to hold the flag at false while the cooldown runs.
                    timeCompleted = false;
                }

                @Override
                public void onFinish() {
                    timeCompleted = true;
                }
            };

            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Native prefetch and the slower count happen only with a network connection.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()){

                loadnativeadd();
                loadUnifiedAds();
                time = 44;
            }else time = 22;



            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            tv1 = (AutofitTextView) findViewById(R.id.tv1);
            tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"));
            tv2 = (AutofitTextView) findViewById(R.id.tv2);
            tv2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font1.ttf"));

            // One mirrored shader is shared by both title views, filling their glyphs with the
            // image instead of a flat color.
            ShadeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.t21);
            shader = new BitmapShader(ShadeBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            tv1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            tv1.getPaint().setShader(shader);
            tv2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            tv2.getPaint().setShader(shader);

            iv1 = (ImageView) findViewById(R.id.iv1);

            // Image height is 40% of the screen height
            {
                ViewGroup.LayoutParams layoutParams = iv1
                        .getLayoutParams();
                // Editing the params in place takes effect because the view has not been laid out
                // yet; for example, a 1920 px screen gives 768 px.
                layoutParams.height = (int) (displayMetrics.heightPixels * 0.4);
            }

            progressBar = (ProgressBar) findViewById(R.id.progressbar);
            progress_status = (TextView) findViewById(R.id.progress_status);
            // After a delay of time ms, a worker thread counts to 100, sleeping time ms per step
            // and posting each value to the UI.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while (progressStatus < 100) {
                                progressStatus++;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(progressStatus);
                                        progress_status.setText(progressStatus
                                                + " %");
                                        // At 100 the splash leaves unless it already left or an
                                        // interstitial is on screen, in which case the ad
                                        // callbacks call passActivity instead.
                                        if (progressStatus==100 && go && !adhund){

                                            passActivity();
                                        }

                                    }
                                });
                                try {
                                    Thread.sleep(time);
                                } catch (InterruptedException e) {
                                    // An interrupt is only printed; the loop keeps counting.
                                    e.printStackTrace();
                                }



                            }
                        }
                    }).start();
                }
            }, time);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One loader asks for up to NUMBER_OF_ADS ads and appends each arriving one to mNativeAds in
     * arrival order.
     */
    public void loadUnifiedAds(){
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                mNativeAds.add(nativeAd);
            }
        });


        AdLoader adLoader = builder.build();

        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    /**
     * Each holder gets its own single-ad loader, so holders fill independently and in whatever
     * order responses arrive.
     */
    private void loadnativeadd() {
        nativeAdsList = new ArrayList<>();
        nativeAds0 = new NativeAds();
        nativeAds1 = new NativeAds();
        nativeAds2 = new NativeAds();
        nativeAds3 = new NativeAds();
        nativeAds4 = new NativeAds();

        nativeAdsList.add(nativeAds0);
        nativeAdsList.add(nativeAds1);
        nativeAdsList.add(nativeAds2);
        nativeAdsList.add(nativeAds3);
        nativeAdsList.add(nativeAds4);

        loadNativeAd0();
        loadNativeAd1();
        loadNativeAd2();
        loadNativeAd3();
        loadNativeAd4();
    }

    /**
     * Stores the ad before marking the holder loaded; any exception during setup is printed and
     * leaves the holder empty.
     */
    private void loadNativeAd0() {
        try {
            AdLoader.Builder adloader0 = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            AdLoader adLoader0 = adloader0.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {


                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    nativeAds0.setNativeAppAd(nativeAd);
                    nativeAds0.setNativeAppAdLoaded();
                }
            }).build();
            adLoader0.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same flow as loadNativeAd0, filling nativeAds1.
     */
    private void loadNativeAd1() {
        try {
            AdLoader.Builder adloader = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            AdLoader adLoader = adloader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    nativeAds1.setNativeAppAd(nativeAd);
                    nativeAds1.setNativeAppAdLoaded();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadNativeAd0, filling nativeAds2.
     */
    private void loadNativeAd2() {
        try {
            AdLoader.Builder adloader = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            AdLoader adLoader = adloader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    nativeAds2.setNativeAppAd(nativeAd);
                    nativeAds2.setNativeAppAdLoaded();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadNativeAd0, filling nativeAds3.
     */
    private void loadNativeAd3() {
        try {
            AdLoader.Builder adloader = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            AdLoader adLoader = adloader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    nativeAds3.setNativeAppAd(nativeAd);
                    nativeAds3.setNativeAppAdLoaded();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadNativeAd0, filling nativeAds4.
     */
    private void loadNativeAd4() {
        try {
            AdLoader.Builder adloader = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            AdLoader adLoader = adloader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    nativeAds4.setNativeAppAd(nativeAd);
                    nativeAds4.setNativeAppAdLoaded();
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preloads the next interstitial with the application context, since this activity is
     * finishing; it never shows the ad and only updates the static field.
     */
    private void loadInterstitial() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(),
                getString(R.string.intertitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        interstitial = mInterstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitial = null;

                    }
                });
    }

    private void displayInterstitial() {
        // Attach callbacks to a loaded ad; show it when allowed, otherwise move on.
        if (interstitial != null)
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                // Lowers the ad flag, counts the showing, starts the cooldown, preloads the next
                // ad and leaves the splash.
                @Override
                public void onAdDismissedFullScreenContent() {
                    Openads.isShowingAd = false;
                    adCount++;
                    mCountDownTimer.start();
                    loadInterstitial();
                    passActivity();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Same steps as a dismissal; passActivity lowers the ad flag here.
                    adCount++;
                    mCountDownTimer.start();
                    loadInterstitial();
                    passActivity();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the reference prevents the same ad from being shown twice, while
                    // these callbacks stay attached to the ad object.
                    interstitial = null;
                }
            });
        // && binds tighter than ||: show on the first ad (timer not done, count 0) or once the
        // cooldown has ended after earlier ads. For example, after one dismissal the count is 1
        // and the timer is running, so the splash moves on; 51 s later timeCompleted is true and
        // the next call shows.
        if (!timeCompleted && adCount==0 || timeCompleted && adCount>0){
            // Without a loaded ad, another load starts and the splash moves on at once.
            if (interstitial != null){
                interstitial.show(SplashScreenActivity.this);
                // Blocks the progress loop's exit while the ad covers the screen.
                adhund = true;
                Openads.isShowingAd = true;
            }else {loadInterstitial();passActivity();}

        }else passActivity();


    }

    private void passActivity() {
        // Cleared first so a late load callback or the progress loop cannot show an ad or start
        // LaunchPage a second time.
        go = false;
        Openads.isShowingAd = false;
        startActivity(new Intent(SplashScreenActivity.this, LaunchPage.class));
        // Finishing removes the splash from the back stack, so Back on LaunchPage does not return
        // here.
        finish();
    }

    /**
     * Back is ignored so the user cannot leave while the count or an ad is running.
     */
    @Override
    public void onBackPressed() {

    }

}
