/*
 * Finds the app's launcher activity through the package manager instead of naming it, starts it,
 * then clicks each series button in turn and checks which list screen class the next started
 * intent targets.
 */
package com.Solvovex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its manifest's launcher, as the README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensEachSeries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName loads the component the launch intent names, and asSubclass fails the test
        // if that class is not an Activity.
        Class<? extends Activity> home =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();

        int[] buttons = {R.id.part1, R.id.part2, R.id.part3, R.id.mcq};
        Class<?>[] lists = {List.class, List2.class, List3.class, mcq.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes each recorded intent, so every pass of the loop sees
            // only the intent its own click produced.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(lists[i].getName(), started.getComponent().getClassName());
        }
    }
}
