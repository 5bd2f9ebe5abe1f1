/*
 * Starts screens under Robolectric and drives their action bars by clicking menu items or the home
 * view, then checks the reload count, the next started intent, the latest alert dialog and the
 * bar's background. Screens are started through WebsiteScreensTest.start and their web views read
 * through WebsiteScreensTest.webViewOf, with Website296976 and Website297024 standing for the two
 * families of screen.
 */
package com.mivorio.dev413647.app483446;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The action bar of a started screen: refresh, home, About, theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

    @Test
    public void refreshItemReloadsThePage() {
        // One screen from each family, so both are held to the same refresh behaviour.
        for (Class<?> screen : new Class<?>[] {Website296976.class, Website297024.class}) {
            Activity activity = WebsiteScreensTest.start(screen, null).get();
            assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
            // A single click must give exactly one reload on the shadow web view.
            assertEquals(1, WebsiteScreensTest.webViewOf(activity).getReloadInvocations());
        }
    }

    @Test
    public void homeButtonShowsTheGridAndBringsTheLauncherScreen() {
        Activity activity = WebsiteScreensTest.start(Website297024.class, null).get();
        ImageView home = activity.findViewById(android.R.id.home);
        // The home icon is checked by the drawable resource it was created from, button_grid.
        assertEquals(R.drawable.button_grid, shadowOf(home.getDrawable()).getCreatedFromResId());

        ((View) home.getParent().getParent()).performClick();
        // Clicking the view two levels above the icon fires the home item; the package's launch
        // intent resolves to Website296976 and must carry CLEAR_TOP.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Website296976.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        Activity activity = WebsiteScreensTest.start(Website297024.class, null).get();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
        // The message is the package's version name, which the test build reports as 1.0.
        assertEquals("1.0", shadowOf(dialog).getMessage());
    }

    @Test
    public void unhandledItemIsLeftToTheSuperclass() {
        Activity activity = WebsiteScreensTest.start(Website296976.class, null).get();
        // An id the screen does not handle must make the click report false.
        assertFalse(shadowOf(activity).clickMenuItem(android.R.id.copy));
    }

    @Test
    public void themeSetBeforeCreateIsKeptAndColoursTheBar() {
        int style = android.R.style.Widget_Holo_ActionBar_Solid;
        ActivityController<Website296976> a = Robolectric.buildActivity(Website296976.class);
        // Set on the built but not yet created activity, so the value is in place before setup
        // runs onCreate; the final asserts check that setup leaves it unchanged.
        a.get().actionBarTheme = style;
        ActivityController<Website297024> b = Robolectric.buildActivity(Website297024.class);
        b.get().themeId = style;
        for (ActivityController<? extends Activity> controller : List.of(a, b)) {
            Activity activity = controller.setup().get();
            // The expected background is the style's android:background, read as ActionBarHelper
            // reads it, and compared by resource id because drawables are not compared by value.
            TypedArray expected = activity.obtainStyledAttributes(style, new int[] {android.R.attr.background});
            assertEquals(expected.getResourceId(0, 0), shadowOf(barBackground(activity)).getCreatedFromResId());
        }
        assertEquals(style, a.get().actionBarTheme);
        assertEquals(style, b.get().themeId);
    }

    @Test
    public void themeIsLookedUpFromTheActionBarStyle() {
        Website296976 activity = (Website296976) WebsiteScreensTest.start(Website296976.class, null).get();
        // With no theme set beforehand, the field holds the resource id of the theme's
        // actionBarStyle, checked here by its entry name.
        assertEquals("Widget.Holo.Light.ActionBar.Solid",
                activity.getResources().getResourceEntryName(activity.actionBarTheme));
    }

    private static Drawable barBackground(Activity activity) {
        View container = activity.findViewById(
                activity.getResources().getIdentifier("action_bar_container", "id", "android"));
        // The bar's background is read from the private mBackground field of the framework's
        // action_bar_container view, found by its id in the android package.
        return ReflectionHelpers.getField(container, "mBackground");
    }
}
