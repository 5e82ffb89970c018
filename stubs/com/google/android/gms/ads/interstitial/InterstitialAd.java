/*
 * Stand-in for the ads SDK. It serves no ad: a load fails unless a test has handed an ad in with
 * offer(), which the next load takes. show() reports the ad as shown; dismiss() stands for the
 * user closing it.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private static InterstitialAd offered;
    private FullScreenContentCallback callback;

    public static void offer(InterstitialAd ad) {
        offered = ad;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        InterstitialAd ad = offered;
        // An offered ad serves one load only, and the callback runs before load returns, unlike
        // the SDK, which answers later.
        offered = null;
        if (ad == null) {
            loadCallback.onAdFailedToLoad(new LoadAdError());
        } else {
            loadCallback.onAdLoaded(ad);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * This draws nothing and ignores the activity, unlike the SDK.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    public void dismiss() {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
