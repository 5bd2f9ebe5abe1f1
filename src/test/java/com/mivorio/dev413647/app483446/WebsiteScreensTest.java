/*
 * Robolectric tests that launch each listed screen activity, with or without a page extra, and
 * check its WebView through Robolectric's shadow. The shared helpers do the setup: start builds
 * the intent and runs the activity through setup, webViewOf finds the view with id webView1, and
 * asset builds the URL a page should load from. The first two tests loop over every screen. The
 * later tests run only two screens and cover recreation, the back key, and pause and resume
 * reaching the WebView.
 */
package com.mivorio.dev413647.app483446;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts every screen as the host does and checks what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteScreensTest {

    /**
     * Intent extra key that start puts the page under; the tests expect each screen to load the
     * page given here.
     */
    static final String PAGE_EXTRA = "com.mivorio.dev413647.app483446.NAVIGATION_PAGE";

    /**
     * Screens that the first two tests loop over.
     */
    static final Class<?>[] SCREENS = {
        Website296976.class, Website297014.class, Website297018.class, Website297019.class,
        Website297024.class, Website297026.class, Website297028.class, Website297031.class,
    };

    /**
     * A null page leaves the extra out entirely, while an empty string is put in as an empty
     * extra, so the tests can check both cases.
     */
    static ActivityController<? extends Activity> start(Class<?> screen, String page) {
        Intent intent = new Intent();
        if (page != null) {
            intent.putExtra(PAGE_EXTRA, page);
        }
        // Robolectric's setup drives the activity through create, start and resume before
        // returning the controller.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
    }

    static ShadowWebView webViewOf(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView1));
    }

    private static String asset(Class<?> screen, String page) {
        return "file:///android_asset/" + screen.getSimpleName() + page;
    }

    @Test
    public void everyScreenLoadsItsHomePageWithItsOwnClients() {
        for (Class<?> screen : SCREENS) {
            ShadowWebView webView = webViewOf(start(screen, null).get());
            // For example, "Website296976" yields "296976", which each client and listener class
            // name must then contain.
            String number = screen.getSimpleName().substring("Website".length());
            assertEquals(asset(screen, "/index.html"), webView.getLastLoadedUrl());
            assertTrue(webView.getWebChromeClient().getClass().getSimpleName().contains(number));
            assertTrue(webView.getWebViewClient().getClass().getSimpleName().contains(number));
            assertTrue(webView.getDownloadListener().getClass().getSimpleName().contains(number));
        }
    }

    @Test
    public void pageExtraLoadsThatPageAndEmptyExtraTheHomePage() {
        for (Class<?> screen : SCREENS) {
            assertEquals(asset(screen, "/about.html"),
                    webViewOf(start(screen, "/about.html").get()).getLastLoadedUrl());
            assertEquals(asset(screen, "/index.html"),
                    webViewOf(start(screen, "").get()).getLastLoadedUrl());
        }
    }

    @Test
    public void recreatedScreenRestoresItsPage() {
        for (Class<?> screen : new Class<?>[] {Website296976.class, Website297024.class}) {
            ActivityController<? extends Activity> controller = start(screen, null);
            // Adds a history entry that differs from the home page, so after recreate the new
            // WebView can only show it if the page was restored.
            webViewOf(controller.get()).pushEntryToHistory(asset(screen, "/other.html"));
            controller.recreate();
            WebView webView = controller.get().findViewById(R.id.webView1);
            assertEquals(asset(screen, "/other.html"), webView.getUrl());
        }
    }

    @Test
    public void backGoesBackThroughHistoryThenLeaves() {
        for (Class<?> screen : new Class<?>[] {Website296976.class, Website297024.class}) {
            Activity activity = start(screen, null).get();
            ShadowWebView webView = webViewOf(activity);
            webView.pushEntryToHistory(asset(screen, "/index.html"));
            webView.pushEntryToHistory(asset(screen, "/about.html"));
            // With two entries in history, the first press must call goBack once and keep the
            // activity open.
            pressBack(activity);
            assertEquals(1, webView.getGoBackInvocations());
            assertFalse(activity.isFinishing());
            // The second press must not call goBack again, so the count stays 1, and the activity
            // finishes instead.
            pressBack(activity);
            assertEquals(1, webView.getGoBackInvocations());
            assertTrue(activity.isFinishing());
        }
    }

    private static void pressBack(Activity activity) {
        // Both the down and the up event are sent, so the press also counts if the activity
        // handles back on key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        for (Class<?> screen : new Class<?>[] {Website296976.class, Website297024.class}) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class)).create().start();
            ShadowWebView webView = webViewOf(controller.get());
            assertFalse(webView.wasOnResumeCalled());
            controller.resume();
            assertTrue(webView.wasOnResumeCalled());
            controller.pause();
            assertTrue(webView.wasOnPauseCalled());
        }
    }
}
