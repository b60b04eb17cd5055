/*
 * Starts the app on Robolectric the way a launcher would, and prints the started page's loaded
 * URL, its navigation list and its menu titles. find is shared with the other tests to pick views
 * out of a window.
 */
package com.belrazo.pantun.terbaru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric plays Android, the app's host. Run with `mvn -q test -Dtest=StartApp`:
 * it starts the launcher activity named in the manifest and prints what its screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher activity of this package; if there is none, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> page = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The launch intent goes to the activity, so it starts as a launcher start would. The cast
        // needs a SherlockActivity.
        SherlockActivity activity = (SherlockActivity) Robolectric.buildActivity(page, launch).setup().get();
        System.out.println("Started " + page.getSimpleName());
        System.out.println("WebView loaded: " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
        Spinner list = find(activity.getWindow().getDecorView(), Spinner.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Marks the entry the list has selected, which is the started page's own position.
            System.out.println("Navigation: " + list.getItemAtPosition(i) + (i == list.getSelectedItemPosition() ? " (selected)" : ""));
        }
        // A new MenuBuilder filled by onCreateOptionsMenu lists the menu titles without opening
        // the menu on screen.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
    }

    // The first view of the given type in the tree under root.
    static <T extends View> T find(View root, Class<T> type) {
        // Searches depth first, checking root itself before its children, so the first match in
        // tree order wins. It returns null when no view matches, and the tests rely on that to
        // check that a ProgressBar is gone.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
