/*
 * Starts screens under Robolectric, takes the web view client, chrome client and download listener
 * recorded by the shadow web view, and calls them directly as the web view would. Each test then
 * checks what the screen shows or starts: a visible progress bar, the next started intent, or the
 * allow and retain flags given to a location prompt. Every test covers one screen of each family,
 * Website296976 and Website297024.
 */
package com.mivorio.dev413647.app483446;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * What the screens' web views hand to their clients: page loads, location prompts and downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewClientsTest {

    /**
     * One screen from each of the two families, so both sets of client classes are exercised.
     */
    private static final Class<?>[] ONE_OF_EACH_STYLE = {Website296976.class, Website297024.class};

    @Test
    public void loadingPageShowsProgressOnTheRefreshItem() {
        for (Class<?> screen : ONE_OF_EACH_STYLE) {
            Activity activity = WebsiteScreensTest.start(screen, null).get();
            // Drains posted main-looper work so the screen is settled before the first check.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowWebView shadow = WebsiteScreensTest.webViewOf(activity);
            WebView webView = activity.findViewById(R.id.webView1);
            // Before any onPageStarted call no progress bar may be shown; start then turns it on
            // and finish turns it off.
            assertFalse(showsProgress(activity.getWindow().getDecorView()));
            // The client is called directly, as the web view would at a page load; the URL only
            // needs to be a well-formed string.
            shadow.getWebViewClient().onPageStarted(webView, "file:///android_asset/x.html", null);
            assertTrue(showsProgress(activity.getWindow().getDecorView()));
            shadow.getWebViewClient().onPageFinished(webView, "file:///android_asset/x.html");
            assertFalse(showsProgress(activity.getWindow().getDecorView()));
        }
    }

    @Test
    public void loadStartedBeforeTheMenuShowsProgressOnceItIsMade() {
        for (Class<?> screen : ONE_OF_EACH_STYLE) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class)).create();
            WebView webView = controller.get().findViewById(R.id.webView1);
            shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///android_asset/x.html", null);
            // The remaining lifecycle steps make the screen visible, and idling the looper runs
            // posted work so the menu exists before the check.
            controller.start().postCreate(null).resume().visible();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(showsProgress(controller.get().getWindow().getDecorView()));
        }
    }

    /**
     * Depth-first search of the view tree, true at the first ProgressBar that is shown, meaning it
     * and all its ancestors are visible and attached to a window.
     */
    private static boolean showsProgress(View view) {
        if (view instanceof ProgressBar) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsProgress(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        // A leaf that is not a progress bar, or a group with no shown bar beneath it, gives false.
        return false;
    }

    @Test
    public void downloadIsHandedToTheSystem() {
        for (Class<?> screen : ONE_OF_EACH_STYLE) {
            Activity activity = WebsiteScreensTest.start(screen, null).get();
            // The listener the screen set is read from the shadow and called with arbitrary values
            // for everything but the URL.
            WebsiteScreensTest.webViewOf(activity).getDownloadListener().onDownloadStart(
                    "http://localhost/file.pdf", "agent", "attachment", "application/pdf", 10);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // The URL must reach the intent unchanged, as the data of a VIEW action.
            assertEquals("http://localhost/file.pdf", started.getDataString());
        }
    }

    @Test
    public void locationPromptIsRefusedUnlessTheScreenEnablesIt() {
        // With default settings both screens refuse; geolocationEnabled is then set before setup,
        // and the grant must follow it.
        assertFalse(answerToPrompt(Robolectric.buildActivity(Website296976.class).setup().get()));
        assertFalse(answerToPrompt(Robolectric.buildActivity(Website297024.class).setup().get()));
        ActivityController<Website296976> a = Robolectric.buildActivity(Website296976.class);
        a.get().geolocationEnabled = true;
        assertTrue(answerToPrompt(a.setup().get()));
        ActivityController<Website297024> b = Robolectric.buildActivity(Website297024.class);
        b.get().geolocationEnabled = true;
        assertTrue(answerToPrompt(b.setup().get()));
    }

    /**
     * Records the allow and retain flags in a two-slot array, since a lambda cannot assign to a
     * local boolean.
     */
    private static boolean answerToPrompt(Activity activity) {
        boolean[] answer = new boolean[2];
        WebsiteScreensTest.webViewOf(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt(
                "http://localhost", (origin, allow, retain) -> {
                    answer[0] = allow;
                    answer[1] = retain;
                });
        // Retain must be false in every case, so the web view never remembers the answer.
        assertFalse(answer[1]);
        // The chrome client invokes the callback within the prompt call, so the slot is already
        // filled here.
        return answer[0];
    }
}
