/*
 * Shows one web page inside a WebView hosted by an ActionBarSherlock activity, with ad and
 * analytics hooks around it. onCreate builds the action bar from a stored theme and a navigation
 * list, configures the WebView, then picks what to show: an asset page named by an intent extra
 * first, else the history saved in the bundle, else the default address from a string resource.
 * The lifecycle methods keep the WebView, cookie syncing and AdManager in step with the activity.
 * The refresh menu item reloads the page, and showProgress and hideProgress swap that item's
 * action view, doing nothing until onCreateOptionsMenu has stored the item.
 */
package com.belrazo.pantun.terbaru;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage194787 extends SherlockActivity {
    /**
     * -1 means no theme chosen yet; onCreate fills it from ActionBarHelper.loadThemeId and onStart
     * reapplies it on every start.
     */
    int themeId = -1;
    private int pendingThemeId = -1;
    boolean defaultEnabled = true;
    /**
     * Read in onCreateOptionsMenu, so a spinner requested before the menu existed still appears
     * once the refresh item is found.
     */
    boolean progressVisible = false;
    @Override
    public void onBackPressed() {
        AdManager.onBackPressed(this);
        super.onBackPressed();
    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage194787);
        // A theme id already set before onCreate is kept; only the -1 default triggers loading the
        // stored one.
        if (themeId == -1) {
            themeId = ActionBarHelper.loadThemeId(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupNavigation(actionBar, false, navigationProvider.getNavigationItems(this, "list"));
            ActionBarHelper.applyTheme(actionBar, themeId);
        }
        // The cookie manager must exist here because onPause and onResume call
        // CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);
        webView = ((WebView)findViewById(R.id.webView1));
        webView.setWebChromeClient(new Custompage194787WebChromeClient(this));
        // geolocationEnabled starts false, so geolocation stays off unless the field is set to
        // true before this runs.
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new Custompage194787WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name, for example package a.b gives
        // /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Plugins are switched on only for API levels above ECLAIR_MR1 (level 7), that is level 8
        // and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // One flag drives all four zoom and viewport settings, so they always change together.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Custompage194787DownloadListener(this));
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, which is why the test below
            // checks null as well as empty.
            navigationPage = intent.getStringExtra("com.belrazo.pantun.terbaru.NAVIGATION_PAGE");
        }
        if ((navigationPage != null) && !(navigationPage.equals(""))) {
            String url = "file:///android_asset/Custompage194787" + navigationPage;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            // Reads back the history that onSaveInstanceState wrote with webView.saveState.
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage194787_webview_content));
        }
        AdManager.attach(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);
        AnalyticsTracker.track(this);
    }
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) {
        // Id 0 is the only dialog this activity builds itself; every other id goes to the
        // superclass.
        case 0:
            dialog = DialogFactory.createDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // findItem may return null if neither menu defines the refresh id; showProgress and
        // hideProgress check for that.
        refreshItem = menu.findItem(R.id.refresh);
        if (progressVisible) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    protected void onDestroy() {
        AdManager.onDestroy(this);
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when there is none does the key
        // reach the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
        case R.id.refresh:
            // Guards against a refresh selected before onCreate has assigned the WebView.
            if (webView != null) {
                webView.reload();
            }
            break;
        default:
            // ActionBarHelper gets first chance at every other item; if it declines, the
            // superclass decides the return value.
            if (!ActionBarHelper.handleOptionsItem(this, item)) {
                handled = super.onOptionsItemSelected(item);
            } else {
                handled = true;
            }
            break;
        }
        return handled;
    }
    @Override
    protected void onPause() {
        // Ads are paused before super.onPause, while the WebView and cookie syncing are paused
        // after it; onResume restarts them in the reverse order.
        AdManager.pause();
        AdManager.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }
    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        AdManager.onResume(this);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView history in the same bundle that onCreate restores from when no page
        // extra is given.
        webView.saveState(outState);
    }
    @Override
    protected void onStart() {
        super.onStart();
        AdManager.onStart(this);
        // Reapplies the theme on each start, not only at creation.
        ActionBarHelper.refreshTheme(getSupportActionBar(), themeId);
    }
    @Override
    protected void onStop() {
        super.onStop();
        AdManager.stop();
    }
    WebView webView;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Static, so one provider is shared by every instance of this activity.
     */
    private static NavigationProvider navigationProvider = new NavigationProvider();
    // Calls a no-argument WebView method by reflection, ignoring any failure.
    private void invokeWebViewMethod(String methodName) {
        // Lets the method be called before the WebView is assigned without failing.
        if (webView != null) {
            try {
                // getMethod finds only a public method with that exact name and no parameters; if
                // the running WebView lacks one, the call quietly does nothing.
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }
    private MenuItem refreshItem;
    /**
     * Replaces the refresh icon with the indeterminate progress layout.
     */
    protected final void showProgress() {
        if(this.refreshItem != null)
            this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
    /**
     * Clearing the action view puts the normal refresh icon back.
     */
    protected final void hideProgress() {
        if(this.refreshItem != null)
            this.refreshItem.setActionView(null);
    }
}
