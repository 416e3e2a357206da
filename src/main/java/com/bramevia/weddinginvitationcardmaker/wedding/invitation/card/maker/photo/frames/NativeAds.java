package com.bramevia.weddinginvitationcardmaker.wedding.invitation.card.maker.photo.frames;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds one native ad and whether it has loaded.
 */
public class NativeAds {
    private NativeAd nativeAppAd;
    private boolean nativeAppAdLoaded;

    public void setNativeAppAd(NativeAd nativeAppAd) {
        this.nativeAppAd = nativeAppAd;
    }

    public void setNativeAppAdLoaded() {
        nativeAppAdLoaded = true;
    }
}
