/* Stand-in for the AppLovin SDK, which cannot be had here (see README): no network, no real ads. */
package com.applovin.sdk;

/** Only named in a show call, where the app passes none. */
public interface AppLovinAdVideoPlaybackListener {
}
