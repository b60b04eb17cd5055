/*
 * Robolectric tests of the action bar: the list navigation between the pages, and a picked theme
 * reaching the current page, a new page and a stopped one.
 */
package com.belrazo.pantun.terbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {
    @Test
    public void listNamesThePagesAndPickingAnotherOpensIt() {
        Activity page = Robolectric.buildActivity(Custompage194788.class).setup().get();
        Spinner list = StartApp.find(page.getWindow().getDecorView(), Spinner.class);
        assertEquals(4, list.getCount());
        assertEquals("Pantun 3", list.getItemAtPosition(2).toString());
        // Custompage194788 is second in NavigationProvider's order, so position 1 is selected.
        assertEquals(1, list.getSelectedItemPosition());
        // The selection made during setup is for the current position, so it started nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
        list.setSelection(2);
        // Idling the main looper runs the pending work, so the navigation listener has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Custompage194789.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The listener sets the selection back to the current page.
        assertEquals(1, list.getSelectedItemPosition());
        shadowOf(Looper.getMainLooper()).idle();
        // That reset calls the listener again for the current position, which starts nothing more.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void pickedThemeColoursThisPageAndEveryPageShownLater() {
        // A page set up and then stopped before the pick, like one left behind in the stack.
        ActivityController<Custompage194790> behind = Robolectric.buildActivity(Custompage194790.class).setup().pause().stop();
        Activity page = Robolectric.buildActivity(Custompage194787.class).setup().get();
        // The click goes through the page's menu handling to ActionBarHelper.handleOptionsItem,
        // which opens the dialog.
        shadowOf(page).clickMenuItem(R.id.theme);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(2);
        // The expected colour is entry 2 of the same colour array the helper reads.
        int green = page.getResources().obtainTypedArray(R.array.theme_colors).getColor(2, 0);
        assertFalse(dialog.isShowing());
        assertEquals(green, barColor(page));
        assertEquals(green, barColor(Robolectric.buildActivity(Custompage194788.class).setup().get()));
        // The stopped page, once restarted and resumed, must show the new colour too, though it
        // was set up before the pick.
        assertEquals(green, barColor(behind.restart().resume().get()));
    }

    private static int barColor(Activity page) {
        // Finds the framework's action bar container by its name and reads its private mBackground
        // field by reflection. A background that is not a ColorDrawable fails the cast.
        Object bar = page.findViewById(page.getResources().getIdentifier("action_bar_container", "id", "android"));
        return ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor();
    }
}
