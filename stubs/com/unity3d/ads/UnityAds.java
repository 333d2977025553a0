// Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here: initialize makes every
// placement ready, and show plays a complete ad at once. Callbacks are posted on the main looper, as
// a real ad's come later.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError {}

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean ready;

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        ready = true;
        List<IUnityAdsListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> tellReady(targets));
    }

    /** The stand-in knows no placement names, so it names none. */
    private static void tellReady(List<IUnityAdsListener> targets) {
        for (IUnityAdsListener listener : targets) {
            listener.onUnityAdsReady(null);
        }
    }

    /**
     * This ignores placementId, so every placement is ready once initialize has run, unlike the
     * SDK, which answers per placement.
     */
    public static boolean isReady(String placementId) {
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        List<IUnityAdsListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : targets) {
                listener.onUnityAdsStart(placementId);
            }
            for (IUnityAdsListener listener : targets) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
            tellReady(targets); // the next ad is ready at once
        });
    }
}
