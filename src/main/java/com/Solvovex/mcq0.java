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
 * Shows one mcq page from bundled assets, with a banner ad. On back it shows an interstitial if
 * one is ready, then opens mcq.
 */
public class mcq0 extends AppCompatActivity {

    IronSourceBannerLayout bannerLayout;
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq0);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        // IronSource is initialized here, ahead of the banner and interstitial calls that follow.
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
        // Index 0 makes the banner the first child of bannerContainer, drawn under any later
        // children. The layout params give it full width and only the height it needs.
        bannerContainer.addView(bannerLayout, 0, bannerLayoutParams);

        // Load banner to bannerLayout
        IronSource.loadBanner(bannerLayout, "DefaultBanner");
        // The interstitial is requested at creation so it can be ready when back is pressed.
        IronSource.loadInterstitial();

        // Set interstitial listener to handle ad events
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Interstitial ad is ready
            }

            // Every failed load immediately requests a new one; nothing limits or spaces out the
            // retries.
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Interstitial ad failed to load
                IronSource.loadInterstitial(); // Retry loading
            }

            @Override
            public void onInterstitialAdOpened() {
                // Interstitial ad opened
            }

            // One of the two callbacks that completes navigation after back was pressed with an ad
            // ready.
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

            // The second: a failed show navigates too, so back always leaves this screen.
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

        // storyKey below selects which asset page this WebView shows.
        webView = findViewById(R.id.webView);

        // Get the story key from the intent
        int storyKey = getIntent().getIntExtra("story_key", 0);

        // Load the corresponding HTML file based on the story key
        if (storyKey == 0) {
            // An absent story_key extra gives 0 and loads this page. Key k loads mcq(k+1).html:
            // key 0 loads mcq1.html and key 23 loads mcq24.html. Any key outside 0–23 matches no
            // branch and the WebView stays empty.
            webView.loadUrl("file:///android_asset/mcq1.html"); // File for story 1
        } else if (storyKey == 1) {
            webView.loadUrl("file:///android_asset/mcq2.html"); // File for story 2
        } else if (storyKey == 2) {
            webView.loadUrl("file:///android_asset/mcq3.html"); // File for story 3
        } else if (storyKey == 3) {
            webView.loadUrl("file:///android_asset/mcq4.html"); // File for story 4
        } else if (storyKey == 4) {
            webView.loadUrl("file:///android_asset/mcq5.html"); // File for story 5
        } else if (storyKey == 5) {
            webView.loadUrl("file:///android_asset/mcq6.html"); // File for story 6
        } else if (storyKey == 6) {
            webView.loadUrl("file:///android_asset/mcq7.html"); // File for story 7
        } else if (storyKey == 7) {
            webView.loadUrl("file:///android_asset/mcq8.html"); // File for story 8
        } else if (storyKey == 8) {
            webView.loadUrl("file:///android_asset/mcq9.html"); // File for story 9
        } else if (storyKey == 9) {
            webView.loadUrl("file:///android_asset/mcq10.html"); // File for story 10
        } else if (storyKey == 10) {
            webView.loadUrl("file:///android_asset/mcq11.html"); // File for story 11
        } else if (storyKey == 11) {
            webView.loadUrl("file:///android_asset/mcq12.html"); // File for story 12
        } else if (storyKey == 12) {
            webView.loadUrl("file:///android_asset/mcq13.html"); // File for story 13
        } else if (storyKey == 13) {
            webView.loadUrl("file:///android_asset/mcq14.html"); // File for story 14
        } else if (storyKey == 14) {
            webView.loadUrl("file:///android_asset/mcq15.html"); // File for story 15
        } else if (storyKey == 15) {
            webView.loadUrl("file:///android_asset/mcq16.html"); // File for story 16
        } else if (storyKey == 16) {
            webView.loadUrl("file:///android_asset/mcq17.html"); // File for story 17
        } else if (storyKey == 17) {
            webView.loadUrl("file:///android_asset/mcq18.html"); // File for story 18
        } else if (storyKey == 18) {
            webView.loadUrl("file:///android_asset/mcq19.html"); // File for story 19
        } else if (storyKey == 19) {
            webView.loadUrl("file:///android_asset/mcq20.html"); // File for story 20
        } else if (storyKey == 20) {
            webView.loadUrl("file:///android_asset/mcq21.html"); // File for story 21
        } else if (storyKey == 21) {
            webView.loadUrl("file:///android_asset/mcq22.html"); // File for story 22
        } else if (storyKey == 22) {
            webView.loadUrl("file:///android_asset/mcq23.html"); // File for story 23
        } else if (storyKey == 23) {
            webView.loadUrl("file:///android_asset/mcq24.html"); // File for story 24
        }
    }

    /**
     * Forwards resume to IronSource so its ad state follows this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * Forwards pause to IronSource, paired with onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed here if it was created, and the interstitial listener dropped,
        // before super.onDestroy().
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
        }
        IronSource.setInterstitialListener(null);
        super.onDestroy();
    }

    // Override the onKeyDown method to handle the back button press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true replaces the default back behaviour, so this screen closes only via
        // navigateToNextActivity.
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
            // The banner is removed first, before the interstitial shows or the next screen opens.
            IronSource.destroyBanner(bannerLayout);
        }

        // Show interstitial ad if ready before navigating
        if (IronSource.isInterstitialReady()) {
            // When shown, navigation happens later in onInterstitialAdClosed or
            // onInterstitialAdShowFailed.
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            // If interstitial is not ready, proceed with navigation
            navigateToNextActivity();
        }
    }

    // Method to navigate to the next activity after the interstitial ad is closed or not shown
    private void navigateToNextActivity() {
        // Starts mcq as a new activity, and finish() removes this screen from the back stack.
        Intent intent = new Intent(mcq0.this, mcq.class);
        startActivity(intent);
        finish();
    }

}
