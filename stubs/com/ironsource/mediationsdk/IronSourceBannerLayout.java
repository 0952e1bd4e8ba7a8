// Stand-in for the ironSource mediation SDK, which no registry here serves: the banner view, a
// plain grey bar of the banner's height.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setMinimumHeight(Math.round(size.heightDp * activity.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }
}
