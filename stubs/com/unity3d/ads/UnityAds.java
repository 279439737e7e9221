/* Stand-in for the Unity Ads SDK, which cannot be had here (see README): no network, no real ads. */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Keeps the loaded placements; each callback is posted to the main looper. */
public class UnityAds {
    private static final Set<String> loadedPlacements = new HashSet<>();

    public enum UnityAdsLoadError {}

    public enum UnityAdsShowError {}

    public enum UnityAdsShowCompletionState {COMPLETED}

    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        loadedPlacements.add(placementId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static boolean isReady(String placementId) {
        return loadedPlacements.contains(placementId);
    }

    /** Uses up a loaded placement: the show starts, then completes; an unloaded one shows nothing. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loadedPlacements.remove(placementId)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
