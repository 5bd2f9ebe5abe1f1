/*
 * Shows one WebView screen inside an action-bar activity, loading a bundled asset page named by an
 * intent extra, a saved WebView state or a home page string. onCreate does all the setup: it
 * resolves and applies the action bar theme, attaches this package's chrome, web and download
 * clients, enables scripts, storage and zoom, and then picks what to load. The other lifecycle
 * callbacks report each stage to ActivityLifecycleHooks and pause or resume the WebView and cookie
 * syncing along with the activity. The refreshItem field links menu creation to the progress
 * helpers.
 */
package com.mivorio.dev413647.app483446;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website297019 extends SherlockActivity {
    
    //////////////////////
    // Static Variables //
    //////////////////////
    
    private static IconProvider iconProvider = new IconProvider();
    
    ////////////////////////
    // Instance Variables //
    ////////////////////////
    
    WebView webView;
    
    // Theme id; -1 until resolved in onCreate.
    int actionBarTheme = -1;
    
    private int pendingTheme = -1;
    
    // Refresh menu item; set in onCreateOptionsMenu.
    private MenuItem refreshItem;

    boolean debugEnabled = false;
    
    boolean showProgressOnCreate = false;
    
    boolean geolocationEnabled = false;
    
    /**
     * One flag for four onCreate settings: built-in zoom controls, zoom support, overview mode and
     * wide viewport. Only onCreate reads it, so it must be set before then to have any effect.
     */
    private boolean zoomEnabled = true;    
    
    ///////////////////////
    // Invoker Interface //
    ///////////////////////
    
    private void invokeWebViewMethod(String name) {
        // Calls a public no-argument WebView method chosen by name at run time through reflection.
        // A null webView, or one of the three caught exceptions from the lookup or call, leaves
        // everything unchanged.
        if(webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException e) {
                // A failure here is okay. Swallow it and move on.
            }
        }
    }

    ////////////////
    // Public API //
    ////////////////

    protected final void showRefreshProgress() {
        // Swaps in the indeterminate progress layout for the refresh item. This is a no-op until
        // onCreateOptionsMenu has found the item.
        if(refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }
    
    protected final void hideRefreshProgress() {
        if(refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }
    /////////////////////////////
    // Android Activity Events //
    /////////////////////////////

    @Override
    public void onBackPressed() {
        ActivityLifecycleHooks.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.website297019);

        // -1 marks a theme not yet resolved, so only then is ActionBarHelper asked, and a theme id
        // set before onCreate survives.
        if (this.actionBarTheme == -1) {
            this.actionBarTheme = ActionBarHelper.getActionBarTheme(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            ActionBarHelper.setupHomeButton(actionBar, false,
                iconProvider.getIcon(this, "button_grid")
            );
            ActionBarHelper.applyTheme(this, actionBar,
                    this.actionBarTheme);
        }

        // Set up cookie syncing
        CookieSyncManager.createInstance(this);

        // Grab the navigation page to load if it is passed via the intent.
        String navPage = "";
        Intent intent = getIntent();
        // With no such extra in the intent, navPage is null, and the load choice below treats it
        // like an empty string.
        if (intent != null) {
            navPage = intent.getStringExtra("com.mivorio.dev413647.app483446.NAVIGATION_PAGE");
        }

        // Find webview
        webView = (WebView) findViewById(R.id.webView1);

        // Setup the webview.
        webView.setWebChromeClient(new Website297019ChromeClient(this));
        if(this.geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Website297019WebViewClient(this));

        // Enable javascript.
        webView.getSettings().setJavaScriptEnabled(true);
        
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
        webView.getSettings().setLightTouchEnabled(true);

        // Enable HTML 5 local storage
        webView.getSettings().setDatabaseEnabled(true);
        // The package name is placed in the path; for example, package com.example.app gives
        // /data/data/com.example.app/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");

        // Enable DOM local storage
        webView.getSettings().setDomStorageEnabled(true);

        // Enable plugins
       if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        // Skipped on API levels at or below ECLAIR_MR1.
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
       }

        // Apply zoom setting.
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(this.zoomEnabled);
        settings.setSupportZoom(this.zoomEnabled);

        // Setup for overview mode
        webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        
        // Enable special download handling.
        webView.setDownloadListener(new Website297019DownloadListener(this));

        if (navPage != null && !navPage.equals("")) {
            // If a navPage was provided in the incoming intent, use that instead of the home page.
            navPage = "file:///android_asset/Website297019" + navPage;
            webView.loadUrl(navPage);
        } else if (savedInstanceState != null) {
            // Restore web view state from saved bundle.
            webView.restoreState(savedInstanceState);
        } else {
            // Load home page
            webView.loadUrl(this.getString(R.string.Website297019_webview_content));
        }


                ActivityLifecycleHooks.setupAds(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);
        
        AnalyticsHelper.trackActivity(this);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // DialogFactory supplies the dialog for id 0; the base class answers for every other id.
        switch (id) {
            case 0:
                 dialog = DialogFactory.createDialog(this);
                 break;
            default:
                 dialog = super.onCreateDialog(id);
                 break;
        }

        return dialog;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        
        // findItem returns null if neither menu resource has refresh, which is why each later use
        // of refreshItem checks for null.
        refreshItem = menu.findItem(R.id.refresh);
        if(showProgressOnCreate && refreshItem != null) {
            showRefreshProgress();
        }
        
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy() {
        ActivityLifecycleHooks.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // If the WebView can go back, the back key moves one page back and is consumed. Otherwise,
        // the base class handles it as a normal back press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ret is true unless the base class says otherwise, so refresh is always reported as
        // handled, even when webView is null. Other items reach the base class only after
        // ActionBarHelper declines them.
        boolean ret = true;
        switch(item.getItemId()) {
            default:
                if(!ActionBarHelper.handleOptionsItem(this, item)) {
                    ret = super.onOptionsItemSelected(item);
                }
                break;
                
            case R.id.refresh:
                if(webView != null) {
                    webView.reload();
                }
                break;
        }
        return ret;
    }
    
    @Override
    protected void onPause() {
        // The hook runs first, then the base pause, then the WebView pause and cookie sync stop,
        // the reverse of onResume.
        ActivityLifecycleHooks.onActivityPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }
    
    @Override
    protected void onResume() {
        // Resume undoes onPause in reverse: base call, WebView resume, cookie sync start, and the
        // hook once all of that is running.
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHooks.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The web view's state is written to the bundle after the base state. onCreate restores it
        // when no page extra is given.
        webView.saveState(outState);
    }
    
    @Override
    protected void onStart() { 
        super.onStart();
        ActivityLifecycleHooks.onActivityStart(this);
        // Every start, including restarts, reapplies the theme resolved in onCreate.
        ActionBarHelper.updateTheme(getSupportActionBar(), this.actionBarTheme);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The hook comes after the base stop, the opposite of its place in onStart.
        ActivityLifecycleHooks.onActivityStop(this);
    }


}
