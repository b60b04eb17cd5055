package com.belrazo.pantun.terbaru;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the outside analytics service: it sends nothing and only logs the page it is told of. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }
    public static void track(Activity activity) {
        Log.i("AnalyticsTracker", activity.getClass().getSimpleName());
    }
}
