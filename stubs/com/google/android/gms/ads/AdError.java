/* Stand-in for the ads SDK: why an ad failed. */
package com.google.android.gms.ads;

/**
 * This class is empty, unlike the SDK's AdError, which reports a code, a message and a domain.
 */
public class AdError {
}
