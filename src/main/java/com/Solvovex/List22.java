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
 * Shows one page of the part2 series from bundled assets, with a banner ad. On back it shows an
 * interstitial if one is ready, then opens List2.
 */
public class List22 extends AppCompatActivity {

    IronSourceBannerLayout bannerLayout;
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list22);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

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
        // Index 0 places the banner as the first child of bannerContainer, below any later
        // children. It is full width with wrapped height.
        bannerContainer.addView(bannerLayout, 0, bannerLayoutParams);

        // Load banner to bannerLayout
        IronSource.loadBanner(bannerLayout, "DefaultBanner");
        // Loaded early so it has time to become ready before the user presses back.
        IronSource.loadInterstitial();

        // Set interstitial listener to handle ad events
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Interstitial ad is ready
            }

            // Each failure immediately triggers another load, without limit or pause.
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Interstitial ad failed to load
                IronSource.loadInterstitial(); // Retry loading
            }

            @Override
            public void onInterstitialAdOpened() {
                // Interstitial ad opened
            }

            // After the user closes the ad, the deferred back navigation runs.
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

            // A show failure also navigates, so the user is never left on this screen after
            // pressing back.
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
            // With no story_key extra the key is 0, which loads this file. Key k maps to
            // part2.(k+1).html. Only keys 0–5 are handled; any other key leaves the WebView blank.
            webView.loadUrl("file:///android_asset/part2.1.html"); // File for story 1
        } else if (storyKey == 1) {
            webView.loadUrl("file:///android_asset/part2.2.html"); // File for story 2
        } else if (storyKey == 2) {
            webView.loadUrl("file:///android_asset/part2.3.html"); // File for story 3
        } else if (storyKey == 3) {
            webView.loadUrl("file:///android_asset/part2.4.html"); // File for story 4
        } else if (storyKey == 4) {
            webView.loadUrl("file:///android_asset/part2.5.html"); // File for story 5
        } else if (storyKey == 5) {
            webView.loadUrl("file:///android_asset/part2.6.html"); // File for story 6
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
     * Banner resources and the interstitial listener are freed before super.onDestroy().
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
        // Consuming back here keeps the framework from finishing the activity on its own.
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
            // On this path navigation happens only in the listener callbacks above.
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            // If interstitial is not ready, proceed with navigation
            navigateToNextActivity();
        }
    }

    // Method to navigate to the next activity after the interstitial ad is closed or not shown
    private void navigateToNextActivity() {
        // A fresh List2 is started and this screen is finished, so it is dropped from the back
        // stack.
        Intent intent = new Intent(List22.this, List2.class);
        startActivity(intent);
        finish();
    }

}
