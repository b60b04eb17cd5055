/*
 * Robolectric tests of the page activities: the asset each one loads, the path extra, state kept
 * on recreation, back handling, the refresh item, load progress, downloads and location prompts.
 * Each test builds a page and looks at its WebView through ShadowWebView, which records loads,
 * reloads and calls to goBack instead of rendering anything.
 */
package com.belrazo.pantun.terbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowViewConfiguration;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
    /**
     * The intent extra a page reads as a path under its own asset folder.
     */
    private static final String EXTRA = "com.belrazo.pantun.terbaru.NAVIGATION_PAGE";

    private static ShadowWebView webView(Activity page) {
        // The page's WebView is the view with id webView1.
        return shadowOf((WebView) page.findViewById(R.id.webView1));
    }

    @Test
    public void eachPageLoadsItsOwnContent() {
        Class<?>[] pages = { Custompage194787.class, Custompage194788.class, Custompage194789.class, Custompage194790.class };
        for (Class<?> page : pages) {
            Activity activity = Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
            assertEquals("file:///android_asset/" + page.getSimpleName() + "/index.html", webView(activity).getLastLoadedUrl());
        }
    }

    @Test
    public void pageExtraLoadsThatPathAndEmptyExtraTheDefault() {
        Intent intent = new Intent().putExtra(EXTRA, "/index.html#end");
        Activity page = Robolectric.buildActivity(Custompage194788.class, intent).setup().get();
        assertEquals("file:///android_asset/Custompage194788/index.html#end", webView(page).getLastLoadedUrl());
        page = Robolectric.buildActivity(Custompage194788.class, new Intent().putExtra(EXTRA, "")).setup().get();
        // An empty extra falls back to the page's content string.
        assertEquals(page.getString(R.string.Custompage194788_webview_content), webView(page).getLastLoadedUrl());
    }

    @Test
    public void recreatedPageRestoresItsWebViewAndOpenMenu() {
        // Without a menu key the overflow sits in the bar; an open overflow is view state kept on recreation.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        ActivityController<Custompage194787> controller = Robolectric.buildActivity(Custompage194787.class).setup();
        // Adds a history entry, so the restored page shows a URL other than index.html.
        webView(controller.get()).pushEntryToHistory("file:///android_asset/Custompage194787/other.html");
        controller.get().openOptionsMenu();
        // Idling lets the overflow finish opening before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overflowShowing(controller.get()));
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // setup(state) hands the saved bundle to the new activity's create and restore steps.
        Custompage194787 page = Robolectric.buildActivity(Custompage194787.class).setup(state).get();
        // The restored WebView ends on the pushed entry rather than its default content.
        assertEquals("file:///android_asset/Custompage194787/other.html", webView(page).getLastLoadedUrl());
        // The overflow reopens from the restored view state only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overflowShowing(page));
    }

    private static boolean overflowShowing(Activity page) {
        // Looks up the framework action bar view by its name and calls its isOverflowMenuShowing
        // method by reflection.
        return ReflectionHelpers.callInstanceMethod(page.findViewById(page.getResources().getIdentifier("action_bar", "id", "android")), "isOverflowMenuShowing");
    }

    @Test
    public void backStepsThroughHistoryThenClosesThePage() {
        Custompage194787 page = Robolectric.buildActivity(Custompage194787.class).setup().get();
        webView(page).setCanGoBack(true);
        pressBack(page);
        // While the WebView can go back, the back key steps back once and the page stays open.
        assertEquals(1, webView(page).getGoBackInvocations());
        assertFalse(page.isFinishing());
        webView(page).setCanGoBack(false);
        pressBack(page);
        // Once it cannot go back, the back key calls goBack no more and closes the page instead.
        assertEquals(1, webView(page).getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    private static void pressBack(Activity page) {
        // Both the press and the release are sent, because Activity acts on the back key when it
        // is released.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void refreshItemReloadsTheWebView() {
        Custompage194787 page = Robolectric.buildActivity(Custompage194787.class).setup().get();
        shadowOf(page).clickMenuItem(R.id.refresh);
        // One click on the refresh item must reload the WebView exactly once.
        assertEquals(1, webView(page).getReloadInvocations());
    }

    @Test
    public void loadProgressShowsOnTheRefreshItem() {
        // Only create() runs, so the load start below comes before the options menu exists.
        ActivityController<Custompage194789> controller = Robolectric.buildActivity(Custompage194789.class).create();
        Custompage194789 page = controller.get();
        WebView webView = page.webView;
        webView(page).getWebViewClient().onPageStarted(webView, "file:///android_asset/Custompage194789/index.html", null);
        controller.start().resume().visible();
        // Once the page is visible and its menu is built, the earlier start shows as a
        // ProgressBar.
        assertNotNull(StartApp.find(page.getWindow().getDecorView(), ProgressBar.class));
        webView(page).getWebViewClient().onPageFinished(webView, "file:///android_asset/Custompage194789/index.html");
        // The finish removes it from the view tree.
        assertNull(StartApp.find(page.getWindow().getDecorView(), ProgressBar.class));
        webView(page).getWebViewClient().onPageStarted(webView, "file:///android_asset/Custompage194789/index.html", null);
        // A load that starts while the menu exists shows the ProgressBar straight away.
        assertNotNull(StartApp.find(page.getWindow().getDecorView(), ProgressBar.class));
    }

    @Test
    public void downloadOpensItsUrl() {
        Custompage194790 page = Robolectric.buildActivity(Custompage194790.class).setup().get();
        // The agent, disposition, MIME type and length are not looked at; only the URL has to come
        // back in the intent.
        webView(page).getDownloadListener().onDownloadStart("https://example.com/pantun.pdf", "agent", "", "application/pdf", 10);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/pantun.pdf", started.getDataString());
    }

    @Test
    public void locationPromptIsAnsweredWithThePageFlag() {
        Custompage194788 page = Robolectric.buildActivity(Custompage194788.class).setup().get();
        // Set after setup, because the client reads the flag only when a prompt arrives.
        page.geolocationEnabled = true;
        // The anonymous callback cannot assign local variables, so it records its three arguments
        // in this final array.
        final Object[] answer = new Object[3];
        webView(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                answer[0] = origin;
                answer[1] = allow;
                answer[2] = retain;
            }
        });
        assertEquals("https://example.com", answer[0]);
        assertEquals(true, answer[1]);
        // false for retain: the answer is not remembered.
        assertEquals(false, answer[2]);
    }
}
