/* Stand-in for the ads SDK: why an ad did not load. */
package com.google.android.gms.ads;

/**
 * This has no getResponseInfo, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
}
