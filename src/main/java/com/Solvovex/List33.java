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
 * Shows one page of the part3 series from bundled assets, with a banner ad. On back it shows an
 * interstitial if one is ready, then opens List3.
 */
public class List33 extends AppCompatActivity {

    IronSourceBannerLayout bannerLayout;
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list33);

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
        // Inserted at index 0 of bannerContainer, so any other children draw on top. It fills the
        // width and wraps its height.
        bannerContainer.addView(bannerLayout, 0, bannerLayoutParams);

        // Load banner to bannerLayout
        IronSource.loadBanner(bannerLayout, "DefaultBanner");
        // Starting the interstitial load here gives it the screen's whole lifetime to become
        // ready.
        IronSource.loadInterstitial();

        // Set interstitial listener to handle ad events
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Interstitial ad is ready
            }

            // Load failures retry at once and without limit.
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Interstitial ad failed to load
                IronSource.loadInterstitial(); // Retry loading
            }

            @Override
            public void onInterstitialAdOpened() {
                // Interstitial ad opened
            }

            // The back-press flow resumes here once the user dismisses the ad.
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

            // If a ready ad fails to show, navigation still proceeds, so back never stalls.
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
            // story_key defaults to 0 when absent, which selects this first page. Key k loads
            // part3.(k+1).html, for example key 9 loads part3.10.html. Keys beyond 0–9 load no
            // page.
            webView.loadUrl("file:///android_asset/part3.1.html"); // File for story 1
        } else if (storyKey == 1) {
            webView.loadUrl("file:///android_asset/part3.2.html"); // File for story 2
        } else if (storyKey == 2) {
            webView.loadUrl("file:///android_asset/part3.3.html"); // File for story 3
        } else if (storyKey == 3) {
            webView.loadUrl("file:///android_asset/part3.4.html"); // File for story 4
        } else if (storyKey == 4) {
            webView.loadUrl("file:///android_asset/part3.5.html"); // File for story 5
        } else if (storyKey == 5) {
            webView.loadUrl("file:///android_asset/part3.6.html"); // File for story 6
        } else if (storyKey == 6) {
            webView.loadUrl("file:///android_asset/part3.7.html"); // File for story 7
        } else if (storyKey == 7) {
            webView.loadUrl("file:///android_asset/part3.8.html"); // File for story 8
        } else if (storyKey == 8) {
            webView.loadUrl("file:///android_asset/part3.9.html"); // File for story 9
        } else if (storyKey == 9) {
            webView.loadUrl("file:///android_asset/part3.10.html"); // File for story 10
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
     * Destroys the banner and drops the interstitial listener before the superclass tears the
     * activity down.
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
        // Back is consumed here, so the activity is finished only through navigateToNextActivity,
        // never by the default handler.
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
            // No navigation on this branch; it waits for the interstitial's close or show-failure
            // callback.
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            // If interstitial is not ready, proceed with navigation
            navigateToNextActivity();
        }
    }

    // Method to navigate to the next activity after the interstitial ad is closed or not shown
    private void navigateToNextActivity() {
        // Opens a new List3 and finishes this screen, so back from List3 does not reach this
        // instance.
        Intent intent = new Intent(List33.this, List3.class);
        startActivity(intent);
        finish();
    }

}
