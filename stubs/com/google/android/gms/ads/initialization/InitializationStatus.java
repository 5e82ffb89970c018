/* Stand-in for the ads SDK: the status handed to the initialisation listener. */
package com.google.android.gms.ads.initialization;

/**
 * This declares none of the SDK's methods, such as getAdapterStatusMap.
 */
public interface InitializationStatus {
}
