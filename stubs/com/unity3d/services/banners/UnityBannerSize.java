/* Stand-in for the Unity Ads SDK, which cannot be had here (see README): no network, no real ads. */
package com.unity3d.services.banners;

public class UnityBannerSize {

    public UnityBannerSize(int width, int height) {
    }
}
