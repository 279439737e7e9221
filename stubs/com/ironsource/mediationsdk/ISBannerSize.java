/* Stand-in for the ironSource SDK, which cannot be had here (see README): no network, no real ads. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
