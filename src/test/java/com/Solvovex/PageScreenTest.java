/*
 * Drives each series in Robolectric: tapping the last list item must start the page screen with
 * that index as story_key, its WebView must load the matching asset, and back must return to the
 * list. Other tests check the default and out-of-range keys, the banner's place in its container,
 * and that a ready interstitial holds back leaving until its dialog closes.
 */
package com.Solvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Each series from its list screen to a page and back, and the ads around the page. */
@RunWith(RobolectricTestRunner.class)
public class PageScreenTest {

    @Test
    public void part1() throws Exception {
        // Twelve items, so the last tap sends story_key 11 and part1.12.html is expected, since
        // asset names count from 1.
        tapLastItemThenBack(List.class, List0.class, 12, "part1.12.html", "Part 1, story 12");
    }

    @Test
    public void part2() throws Exception {
        tapLastItemThenBack(List2.class, List22.class, 6, "part2.6.html", "Part 2, story 6");
    }

    @Test
    public void part3() throws Exception {
        tapLastItemThenBack(List3.class, List33.class, 10, "part3.10.html", "Part 3, story 10");
    }

    @Test
    public void mcqSeries() throws Exception {
        tapLastItemThenBack(mcq.class, mcq0.class, 24, "mcq24.html", "MCQ 24");
    }

    @Test
    public void missingKeyLoadsFirstPageAndKeyOutOfRangeLoadsNothing() {
        Class<?>[] pages = {List0.class, List22.class, List33.class, mcq0.class};
        String[] firstPages = {"part1.1.html", "part2.1.html", "part3.1.html", "mcq1.html"};
        // Each count equals the series' item total, so it is one past the highest key. The first
        // check passes no story_key and expects the first asset.
        int[] counts = {12, 6, 10, 24};
        for (int i = 0; i < pages.length; i++) {
            Class<? extends Activity> page = pages[i].asSubclass(Activity.class);
            assertEquals("file:///android_asset/" + firstPages[i],
                    loadedUrl(Robolectric.buildActivity(page).setup().get()));
            Intent outOfRange = new Intent(RuntimeEnvironment.getApplication(), page)
                    .putExtra("story_key", counts[i]);
            // getLastLoadedUrl stays null when the WebView never loaded a URL.
            assertNull(loadedUrl(Robolectric.buildActivity(page, outOfRange).setup().get()));
        }
    }

    @Test
    public void bannerIsFirstInItsContainerUntilBack() {
        Activity page = Robolectric.buildActivity(List22.class).setup().get();
        ViewGroup container = page.findViewById(R.id.bannerContainer);
        assertTrue(container.getChildAt(0) instanceof IronSourceBannerLayout);

        pressBack(page);
        // Back must take the banner out of its container, which IronSource.destroyBanner does by
        // removing the banner from its parent.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void backWithReadyInterstitialLeavesOnlyWhenItCloses() {
        ActivityController<List33> controller = Robolectric.buildActivity(List33.class).setup();
        Activity page = controller.get();
        // makeInterstitialReady sets the ready flag and calls the registered listener, so the page
        // must have set its listener during setup.
        IronSource.makeInterstitialReady();

        pressBack(page);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the dialog shows, back has started nothing and the page is not finishing.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        ad.dismiss();
        // Idling the main looper runs queued work, such as the dialog's dismiss listener that
        // calls onInterstitialAdClosed, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List3.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
    }

    private static void tapLastItemThenBack(Class<? extends Activity> list,
            Class<? extends Activity> page, int items, String asset, String heading)
            throws Exception {
        Activity listScreen = Robolectric.buildActivity(list).setup().get();
        ListView listView = listScreen.findViewById(R.id.listView);
        assertEquals(items, listView.getAdapter().getCount());
        // Position and id are both items - 1, which selects the last title. The view is null
        // because the list's listener reads only position.
        listView.performItemClick(null, items - 1, items - 1);
        Intent started = shadowOf(listScreen).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // The -1 fallback makes a missing extra fail instead of matching index 0.
        assertEquals(items - 1, started.getIntExtra("story_key", -1));

        Activity pageScreen = Robolectric.buildActivity(page, started).setup().get();
        assertEquals("file:///android_asset/" + asset, loadedUrl(pageScreen));
        try (InputStream in = pageScreen.getAssets().open(asset)) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Checking the asset's own heading catches a file with the expected name but the wrong
            // content.
            assertTrue(html.contains("<h1>" + heading + "</h1>"));
        }

        pressBack(pageScreen);
        assertEquals(list.getName(),
                shadowOf(pageScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pageScreen.isFinishing());
    }

    private static String loadedUrl(Activity page) {
        WebView webView = page.findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static void pressBack(Activity page) {
        // Calls onKeyDown directly with a back key-down event, so only the page's own key handling
        // runs.
        page.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
