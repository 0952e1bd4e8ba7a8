package com.Solvovex;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Shows one page of the part1 series from bundled assets, with a banner ad. On back it shows an
 * interstitial if one is ready, then opens List.
 */
public class List0 extends AppCompatActivity {

    IronSourceBannerLayout bannerLayout;
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list0);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        // IronSource is initialized here, before any banner or interstitial call in this method.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        // Set the IronSource metadata for the Facebook adapter
        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");

        // Find the container for the banner
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);

        // Create a new banner using IronSource
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Index 0 makes the banner the first child of bannerContainer, so later children draw over
        // it. It spans the full width and takes only the height it needs.
        bannerContainer.addView(bannerLayout, 0, bannerLayoutParams);

        // Load banner to bannerLayout
        IronSource.loadBanner(bannerLayout, "DefaultBanner");
        // Requested at startup so an ad may already be ready by the time back is pressed.
        IronSource.loadInterstitial();

        // Set interstitial listener to handle ad events
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Interstitial ad is ready
            }

            // Every failure requests another load at once, with no counter and no delay between
            // attempts.
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Interstitial ad failed to load
                IronSource.loadInterstitial(); // Retry loading
            }

            @Override
            public void onInterstitialAdOpened() {
                // Interstitial ad opened
            }

            // Closing a shown interstitial is one of two places where back-press navigation
            // completes.
            @Override
            public void onInterstitialAdClosed() {
                // Interstitial ad closed
                // Navigate to the next activity
                navigateToNextActivity();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                // Interstitial ad showed successfully
            }

            // The other is a failed show, so a ready ad that cannot display still lets the user
            // leave.
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // Interstitial ad failed to show
                navigateToNextActivity();
            }

            @Override
            public void onInterstitialAdClicked() {
                // Interstitial ad clicked
            }
        });

        webView = findViewById(R.id.webView);

        // Get the story key from the intent
        int storyKey = getIntent().getIntExtra("story_key", 0);

        // Load the corresponding HTML file based on the story key
        if (storyKey == 0) {
            // A missing story_key extra defaults to 0 and lands here. Key k loads
            // part1.(k+1).html, so key 9 loads part1.10.html. Keys outside 0–11 load nothing and
            // leave the WebView empty.
            webView.loadUrl("file:///android_asset/part1.1.html"); // File for story 1
        } else if (storyKey == 1) {
            webView.loadUrl("file:///android_asset/part1.2.html"); // File for story 2
        } else if (storyKey == 2) {
            webView.loadUrl("file:///android_asset/part1.3.html"); // File for story 3
        } else if (storyKey == 3) {
            webView.loadUrl("file:///android_asset/part1.4.html"); // File for story 4
        } else if (storyKey == 4) {
            webView.loadUrl("file:///android_asset/part1.5.html"); // File for story 5
        } else if (storyKey == 5) {
            webView.loadUrl("file:///android_asset/part1.6.html"); // File for story 6
        } else if (storyKey == 6) {
            webView.loadUrl("file:///android_asset/part1.7.html"); // File for story 7
        } else if (storyKey == 7) {
            webView.loadUrl("file:///android_asset/part1.8.html"); // File for story 8
        } else if (storyKey == 8) {
            webView.loadUrl("file:///android_asset/part1.9.html"); // File for story 9
        } else if (storyKey == 9) {
            webView.loadUrl("file:///android_asset/part1.10.html"); // File for story 10
        } else if (storyKey == 10) {
            webView.loadUrl("file:///android_asset/part1.11.html"); // File for story 11
        } else if (storyKey == 11) {
            webView.loadUrl("file:///android_asset/part1.12.html"); // File for story 12
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * The banner and the interstitial listener are released before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
        }
        IronSource.setInterstitialListener(null);
        super.onDestroy();
    }

    // Override the onKeyDown method to handle the back button press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling. This activity is then finished only
        // through navigateToNextActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true; // Return true to indicate that the event has been consumed
        }
        return super.onKeyDown(keyCode, event);
    }

    // Method to handle the back button press
    private void handleBackPress() {
        // Destroy the banner if it exists
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
        }

        // Show interstitial ad if ready before navigating
        if (IronSource.isInterstitialReady()) {
            // Navigation is deferred to onInterstitialAdClosed or onInterstitialAdShowFailed.
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            // If interstitial is not ready, proceed with navigation
            navigateToNextActivity();
        }
    }

    // Method to navigate to the next activity after the interstitial ad is closed or not shown
    private void navigateToNextActivity() {
        // Starts a new List screen. finish() removes this one from the back stack instead of
        // returning to an earlier screen.
        Intent intent = new Intent(List0.this, List.class);
        startActivity(intent);
        finish();
    }

}
