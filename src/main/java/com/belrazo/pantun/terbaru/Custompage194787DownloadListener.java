/*
 * Opens each download that the page's WebView offers in whatever app the system picks for its URL,
 * instead of downloading it.
 */
package com.belrazo.pantun.terbaru;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

// Hands a download link to the system, which opens its URL.
class Custompage194787DownloadListener implements DownloadListener {
    private final Custompage194787 page;
    Custompage194787DownloadListener(Custompage194787 page) {
        this.page = page;
    }
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used. If no app can view it, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
