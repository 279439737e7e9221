/* Stand-in for the AppLovin SDK, which cannot be had here (see README): no network, no real ads. */
package com.applovin.sdk;

/** What initializeSdk hands its listener; it carries nothing here. */
public class AppLovinSdkConfiguration {
}
