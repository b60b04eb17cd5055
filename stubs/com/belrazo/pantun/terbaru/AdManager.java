package com.belrazo.pantun.terbaru;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the outside ad service the pages call through their lifecycle. It serves no ads:
 * every call does nothing, so the pages run as they would with no ad to show.
 */
public final class AdManager {
    private AdManager() {
    }
    public static void attach(Activity activity, LinearLayout layout, AdPosition position) {
    }
    public static void onStart(Activity activity) {
    }
    public static void onResume(Activity activity) {
    }
    public static void pause() {
    }
    public static void onPause(Activity activity) {
    }
    public static void stop() {
    }
    public static void onBackPressed(Activity activity) {
    }
    public static void onDestroy(Activity activity) {
    }
}
