/* Stand-in for the ads SDK: what a full-screen ad reports. */
package com.google.android.gms.ads;

/**
 * This lacks onAdClicked and onAdImpression, which the SDK's callback also offers.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
