/*
 * Static helpers the pages share for their action bar. setupNavigation fills the bar's drop-down
 * list with NavigationProvider items and starts another page's activity when one is picked. The
 * theme is an index into R.array.theme_colors, kept in the default shared preferences: saveThemeId
 * writes it, loadThemeId reads it and applyTheme turns it into the bar's background. refreshTheme
 * reads the index again so a page coming back shows a choice made elsewhere, and handleOptionsItem
 * opens dialog 0, whose pick DialogFactory saves and applies.
 */
package com.belrazo.pantun.terbaru;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.util.List;

// The pages' shared action bar: list navigation between them and the saved theme.
public final class ActionBarHelper {
    /**
     * Key for the theme index; both the read and the write use the default shared preferences, so
     * every page sees the same value.
     */
    private static final String THEME_ID = "themeId";

    private ActionBarHelper() {
    }
    // The saved theme, or the first one when none was saved.
    public static int loadThemeId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(THEME_ID, 0);
    }
    static void saveThemeId(Context context, int themeId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(THEME_ID, themeId).commit();
    }
    // Shows the items in the action bar's drop-down list with the current page selected. Picking
    // another page starts it; picking the current one, as the bar does when it is set up, starts
    // nothing.
    public static void setupNavigation(final ActionBar actionBar, boolean showTitle,
            final List<NavigationProvider.Item> items) {
        Context context = actionBar.getThemedContext();
        Context base = context;
        // The themed context can be a ContextWrapper around the activity, so wrappers are peeled
        // off one by one; the loop needs the chain to end in an Activity.
        while (!(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        final Activity activity = (Activity) base;
        int current = 0;
        // Matches on the exact class. If nothing matches, the position stays 0, and if there are
        // duplicates the last one wins. On Custompage194788 with the four items, current ends as
        // 1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).page == activity.getClass()) {
                current = i;
            }
        }
        final int currentPosition = current;
        ArrayAdapter<NavigationProvider.Item> adapter = new ArrayAdapter<NavigationProvider.Item>(context,
                R.layout.sherlock_spinner_item, items);
        adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        actionBar.setDisplayShowTitleEnabled(showTitle);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                if (itemPosition != currentPosition) {
                    activity.startActivity(new Intent(activity, items.get(itemPosition).page));
                    // The list names this page again when the user comes back to it.
                    actionBar.setSelectedNavigationItem(currentPosition);
                }
                return true;
            }
        });
        // Without this, every page would show the first item. Selecting the current position calls
        // the listener, which starts nothing.
        actionBar.setSelectedNavigationItem(currentPosition);
    }
    // Colours the action bar with the theme's colour.
    public static void applyTheme(ActionBar actionBar, int themeId) {
        TypedArray colors = actionBar.getThemedContext().getResources().obtainTypedArray(R.array.theme_colors);
        actionBar.setBackgroundDrawable(new ColorDrawable(colors.getColor(themeId, 0)));
        colors.recycle();
    }
    // A page coming back to the front shows the saved theme, which another page may have changed
    // since this page applied themeId.
    public static void refreshTheme(ActionBar actionBar, int themeId) {
        if (actionBar != null) {
            applyTheme(actionBar, loadThemeId(actionBar.getThemedContext()));
        }
    }
    // The theme item opens dialog 0, the theme choice. Other items are left to the page.
    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.theme) {
            // showDialog builds dialog 0 through the activity's onCreateDialog the first time and
            // reuses that dialog after that.
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
