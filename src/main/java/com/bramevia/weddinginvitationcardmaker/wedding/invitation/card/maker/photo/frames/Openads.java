/*
 * Shows an app-open ad each time the app moves from the background to the front, including the
 * first launch. The class is registered for every activity's lifecycle and counts started minus
 * stopped activities. A rise from zero counts as coming to the front, and it then loads an ad and
 * shows it on the activity last started or resumed. The static isShowingAd flag, shared with other
 * screens, and isLoadingAd stop it from requesting or showing while another full-screen ad is up
 * or a request is still pending.
 */
package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ads: when the app comes back to the front and no other ad is showing, an app-open ad
 * is asked for and shown on the current activity if one loads.
 */
public class Openads implements Application.ActivityLifecycleCallbacks {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";

    /** Set by every screen that puts a full-screen ad or the gallery in front. */
    public static boolean isShowingAd = false;

    private final Application myApplication;
    private Activity currentActivity;
    /**
     * Started minus stopped activities; zero means no activity of the app is visible.
     */
    private int startedActivities;
    /**
     * True from the load request until its callback, so a quick trip to the background and back
     * does not send a second request.
     */
    private boolean isLoadingAd;

    public Openads(Application myApplication) {
        this.myApplication = myApplication;
        // Registering here makes the lifecycle methods below run for every activity of the
        // application.
        myApplication.registerActivityLifecycleCallbacks(this);
    }

    private void fetchAndShowAd() {
        isLoadingAd = true;
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        isLoadingAd = false;
                        // Loading is asynchronous. If another full-screen ad came up in the
                        // meantime, or the held activity was destroyed, the loaded ad is dropped
                        // without being shown.
                        if (isShowingAd || currentActivity == null) {
                            return;
                        }
                        // Keeps isShowingAd true for as long as this ad is on screen, which blocks
                        // a new request in onActivityStarted.
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isShowingAd = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        });
                        appOpenAd.show(currentActivity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                        // A failed load is only logged; the next return to the front tries again.
                        Log.i("Openads", "App-open ad not loaded: " + loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The first started activity means the app has come to the front.
        if (startedActivities++ == 0 && !isShowingAd && !isLoadingAd) {
            fetchAndShowAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Also tracked on resume, so that when the load completes the ad is shown on the activity
        // in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, so the ad is not shown on a
        // destroyed activity.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
