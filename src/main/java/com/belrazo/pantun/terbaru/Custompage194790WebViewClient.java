/*
 * Mirrors each load of the page's WebView onto the page: a start sets progressVisible and shows
 * progress, and a finish clears the flag and hides it.
 */
package com.belrazo.pantun.terbaru;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Shows the page's load progress on its refresh item while a page loads.
class Custompage194790WebViewClient extends WebViewClient {
    private final Custompage194790 page;
    Custompage194790WebViewClient(Custompage194790 page) {
        this.page = page;
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag lets onCreateOptionsMenu show progress that started before the menu existed.
        page.progressVisible = true;
        page.showProgress();
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        page.progressVisible = false;
        // The flag is cleared first, so a menu built after the load ends shows no progress.
        page.hideProgress();
    }
}
