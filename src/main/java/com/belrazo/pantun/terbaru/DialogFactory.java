/*
 * Builds the theme-choice dialog that ActionBarHelper.handleOptionsItem asks for as dialog 0.
 */
package com.belrazo.pantun.terbaru;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.actionbarsherlock.app.SherlockActivity;

// Builds the pages' dialogs.
public final class DialogFactory {
    private DialogFactory() {
    }
    // Dialog 0: the choice of themes, the saved one checked. A pick is saved and colours the
    // page's action bar at once.
    public static Dialog createDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.theme)
                .setSingleChoiceItems(R.array.theme_names, ActionBarHelper.loadThemeId(activity),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the position of the picked name and is used directly as
                                // the colour index, so theme_names and theme_colors must be in the
                                // same order. Picking item 2 saves 2 and colours the bar with
                                // colour 2.
                                ActionBarHelper.saveThemeId(activity, which);
                                // The cast needs the activity to be a SherlockActivity.
                                ActionBarHelper.applyTheme(((SherlockActivity) activity).getSupportActionBar(), which);
                                dialog.dismiss();
                            }
                        })
                .create();
    }
}
