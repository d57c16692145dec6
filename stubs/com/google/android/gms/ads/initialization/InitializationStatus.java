// Stand-in for the Google Mobile Ads SDK (not served): loads report no fill unless a test calls MobileAds.fillNextLoad().
package com.google.android.gms.ads.initialization;

/** No adapters exist in this stand-in, so the status holds nothing. */
public final class InitializationStatus {
}
