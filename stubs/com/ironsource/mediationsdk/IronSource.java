// Stand-in for the ironSource mediation SDK, which no registry here serves: a plain ad stand-in
// with only the members the app calls. There is no ad network, so no ad ever fills by itself.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    private static Activity resumedActivity;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String appKey) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** The banner keeps showing its placeholder: there is no ad to fill it. */
    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
    }

    /** Takes the banner down; a banner already taken down is left as it is. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (parent != null) {
            parent.removeView(banner);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** Nothing fills here, and nothing fails: no callback follows. */
    public static void loadInterstitial() {
    }

    /** Only a test calls this: it stands for an interstitial that the network filled. */
    public static void makeInterstitialReady() {
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Shows the ready interstitial over the resumed activity until the user closes it. */
    public static void showInterstitial(String placement) {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        InterstitialListener listener = interstitialListener;
        new AlertDialog.Builder(resumedActivity)
                .setMessage("Interstitial ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onInterstitialAdClosed())
                .show();
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
    }
}
