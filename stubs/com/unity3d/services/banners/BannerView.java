/* Stand-in for the Unity Ads SDK, which cannot be had here (see README): no network, no real ads. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

/** A plain, empty banner view. */
public class BannerView extends FrameLayout {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
