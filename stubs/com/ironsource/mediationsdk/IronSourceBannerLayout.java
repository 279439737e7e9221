/* Stand-in for the ironSource SDK, which cannot be had here (see README): no network, no real ads. */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain, empty banner view. */
public class IronSourceBannerLayout extends FrameLayout {

    public IronSourceBannerLayout(Context context) {
        super(context);
    }
}
