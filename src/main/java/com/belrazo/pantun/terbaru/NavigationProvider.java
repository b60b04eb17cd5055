/*
 * Pairs each page activity with its title string to give the navigation items.
 */
package com.belrazo.pantun.terbaru;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// The app's pages, in the order the navigation shows them.
public class NavigationProvider {
    /**
     * PAGES and TITLES are parallel arrays: entry i of TITLES names entry i of PAGES, and the loop
     * below indexes both by the length of PAGES.
     */
    private static final Class<?>[] PAGES = { Custompage194787.class, Custompage194788.class,
            Custompage194789.class, Custompage194790.class };
    private static final int[] TITLES = { R.string.Custompage194787_title, R.string.Custompage194788_title,
            R.string.Custompage194789_title, R.string.Custompage194790_title };

    // One page: its title, which the list shows, and the activity that opens it.
    public static class Item {
        final String title;
        final Class<?> page;
        Item(String title, Class<?> page) {
            this.title = title;
            this.page = page;
        }
        @Override
        public String toString() {
            // ArrayAdapter shows an item's toString, so the list shows the title.
            return title;
        }
    }

    // navigation names where the items are shown; the pages ask for "list", the action bar's
    // drop-down list, which names every page.
    public List<Item> getNavigationItems(Context context, String navigation) {
        // Each call builds a new list from the fixed arrays. Position 2, for example, is
        // Custompage194789, whose title the test reads as "Pantun 3".
        List<Item> items = new ArrayList<Item>();
        for (int i = 0; i < PAGES.length; i++) {
            items.add(new Item(context.getString(TITLES[i]), PAGES[i]));
        }
        return items;
    }
}
