package com.mivorio.dev413647.app483446;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the screens' dialogs.
 */
final class DialogFactory {

    private DialogFactory() {
    }

    // Dialog 0, About: the app's name and its version name, with an OK button.
    static Dialog createDialog(Activity activity) {
        String versionName;
        try {
            // Flags 0 ask for no extra package details, since only versionName is read.
            versionName = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            versionName = "";
        }
        // The message is the version name alone, for example 1.0. A null listener means OK just
        // dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(versionName)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
