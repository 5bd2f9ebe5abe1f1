package com.mivorio.dev413647.app483446;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The screens' shared action bar code: theme, home button and the items every screen has.
 * A theme id is the resource id of an action bar style.
 */
final class ActionBarHelper {

    private ActionBarHelper() {
    }

    // The action bar style of the context's theme.
    static int getActionBarTheme(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true a reference is followed to the style itself. A theme without
        // actionBarStyle leaves resourceId at its initial 0.
        context.getTheme().resolveAttribute(android.R.attr.actionBarStyle, value, true);
        return value.resourceId;
    }

    /**
     * Reads the style through the activity's own context, where updateTheme uses the bar's themed
     * context.
     */
    static void applyTheme(Activity activity, ActionBar actionBar, int themeId) {
        setBackground(activity, actionBar, themeId);
    }

    // Called on every start; the bar may be null then.
    static void updateTheme(ActionBar actionBar, int themeId) {
        if (actionBar != null) {
            setBackground(actionBar.getThemedContext(), actionBar, themeId);
        }
    }

    // The bar's background is the android:background of its style.
    private static void setBackground(Context context, ActionBar actionBar, int themeId) {
        // The drawable is taken out before recycle(), because a recycled TypedArray must not be
        // read again.
        TypedArray style = context.obtainStyledAttributes(themeId, new int[] {android.R.attr.background});
        actionBar.setBackgroundDrawable(style.getDrawable(0));
        style.recycle();
    }

    static void setupHomeButton(ActionBar actionBar, boolean showAsUp, Drawable icon) {
        // Always enabled, even when showAsUp is false, so a tap on the icon still reaches
        // handleOptionsItem as android.R.id.home.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(showAsUp);
        actionBar.setIcon(icon);
    }

    // Home brings the launcher screen to the front and About opens dialog 0; any other item is
    // left to the caller.
    static boolean handleOptionsItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = activity.getPackageManager()
                        .getLaunchIntentForPackage(activity.getPackageName());
                // If the launcher screen is already in the task, the screens above it are finished
                // rather than stacked under a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return true;
            case R.id.about:
                // Id 0 is the About dialog that DialogFactory builds.
                activity.showDialog(0);
                return true;
            default:
                return false;
        }
    }
}
