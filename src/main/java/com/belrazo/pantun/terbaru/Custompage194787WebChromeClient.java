/*
 * Answers the location prompts of the page's WebView with the page's flag, asking again each time.
 */
package com.belrazo.pantun.terbaru;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

// Answers a page's location prompt with the page's geolocationEnabled flag.
class Custompage194787WebChromeClient extends WebChromeClient {
    private final Custompage194787 page;
    Custompage194787WebChromeClient(Custompage194787 page) {
        this.page = page;
    }
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The flag is read at prompt time, so later changes apply to the next prompt. Passing
        // false for retain means the answer is not remembered.
        callback.invoke(origin, page.geolocationEnabled, false);
    }
}
