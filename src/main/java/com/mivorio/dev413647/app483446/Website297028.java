/*
 * Hosts a WebView under a themed action bar and opens a page chosen from an intent extra, else a
 * saved instance bundle, else a string resource. onCreate creates the cookie sync manager,
 * configures the WebView and loads the page. onPause and onResume later use that manager and the
 * webView field. The refresh item found in onCreateOptionsMenu is shared with showProgress and
 * hideProgress, and the back key walks page history before the activity's own back handling.
 * Lifecycle events are also reported to ActivityLifecycleHooks.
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

public class Website297028 extends SherlockActivity {

	/**
	 * Shared by all instances; used only for fetching the home button icon.
	 */
	private static IconProvider iconProvider = new IconProvider();
    /**
     * The -1 sentinel makes onCreate ask ActionBarHelper for a theme; onStart reapplies the stored
     * value.
     */
    int themeId = -1;
    private int spareId = -1;
	WebView webView;
    boolean autoReload = false;
    /**
     * If true, onCreateOptionsMenu shows the spinner as soon as the refresh item has been found.
     */
    boolean showProgressOnCreate = false;
    /**
     * Geolocation is turned on in the WebView settings only if this is true when onCreate runs.
     */
    boolean geolocationEnabled = false;
    /**
     * One flag feeds four WebView settings in onCreate: built-in zoom controls, zoom support,
     * overview mode and wide viewport.
     */
    private boolean zoomEnabled = true;
	/**
	 * Null until onCreateOptionsMenu has run, which makes the progress methods no-ops before the
	 * menu exists.
	 */
	private MenuItem refreshItem;
	// Calls a no-argument WebView method by name, if this platform version has it.
	private void invokeWebViewMethod(String name) {
		if (webView != null)
		try {
			Method method = WebView.class.getMethod(name);
			// A missing method, an access error or an exception raised inside the call is
			// swallowed, so the lifecycle callback is not interrupted.
			method.invoke(webView);			
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
	/**
	 * Shows the indeterminate progress layout in place of the refresh item; hideProgress clears it
	 * again.
	 */
	protected final void showProgress() {
		if (refreshItem != null) refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	protected final void hideProgress() {
		if (refreshItem != null) refreshItem.setActionView(null);
	}

    @Override
    public void onBackPressed() {
        ActivityLifecycleHooks.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.website297028);
        
        if (themeId == -1) themeId = ActionBarHelper.getActionBarTheme(this);
        final ActionBar webActionBar = getSupportActionBar(); 
        if (webActionBar != null) {
        	ActionBarHelper.setupHomeButton(webActionBar, false, iconProvider.getIcon(this, "button_grid"));
        	ActionBarHelper.applyTheme(this, webActionBar, themeId);
        }
        
        // Needed before onPause and onResume call CookieSyncManager.getInstance(), which needs an
        // existing instance.
        CookieSyncManager.createInstance(this);

    	// Depends on setContentView having run; otherwise no view is found and the settings calls
    	// fail.
    	webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient297028(this, (byte) 0));
    	
        if (geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        
        webView.setWebViewClient(new WebViewClient297028(this, (byte) 0));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // Formed from the package name, e.g. a package a.b gives /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        
        webView.getSettings().setDomStorageEnabled(true);
        // Plugin state is set only above ECLAIR_MR1, so from API level 8 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

	    webView.setDownloadListener(new DownloadListener297028(this));
	    
	    String page = "";
        Intent i = getIntent();
        if (i != null) {
     	   // The result is null when the extra is missing, which the check below handles.
     	   page = i.getStringExtra("com.mivorio.dev413647.app483446.NAVIGATION_PAGE");
        }
        if (page != null && !page.equals("")) {
    	   webView.loadUrl("file:///android_asset/Website297028" + page);
        } else if (savedInstanceState != null) {
        	webView.restoreState(savedInstanceState);	
        } else {
   		// A fresh start with no page extra loads the URL in the Website297028_webview_content
   		// string.
   		webView.loadUrl(getString(R.string.Website297028_webview_content));
        }

        LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
        ActivityLifecycleHooks.setupAds(this, contentLayout, AdPosition.NONE);
        
        AnalyticsHelper.trackActivity(this);
        
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        final Dialog dialog;
        
        switch (id) {
    	// Dialog id 0 comes from DialogFactory; every other id is left to the base class.
    	case 0 :
    		dialog = DialogFactory.createDialog(this);
    		break;
		default :
			dialog = super.onCreateDialog(id);
        }
        
        return dialog;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // Looked up only once both menus have been inflated into the same menu.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnCreate) showProgress();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHooks.onActivityDestroy(this);
    	super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {       
        // Back goes to the previous WebView page when there is one; only otherwise does the key
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {    
            webView.goBack();       
            return true;   
        }        
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        
        switch(item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
            	webView.reload();
            }
        	break;
            
        default:
            // Non-refresh items go to ActionBarHelper, then to the base class if it does not
            // handle them.
            result = ActionBarHelper.handleOptionsItem(this, item);
            if (!result) result = super.onOptionsItemSelected(item);
        	break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        // The hook runs before the base pause, but the WebView is paused after it.
        ActivityLifecycleHooks.onActivityPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        
        // Cookie syncing is stopped while paused and started again in onResume.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reverse of onPause: the WebView resumes first, cookie sync restarts, and the hook runs
        // last.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHooks.onActivityResume(this);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The WebView state is saved after the base state, for restoring in onCreate.
        webView.saveState(outState);	
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHooks.onActivityStart(this);
    	// Applies the theme chosen in onCreate again on every start.
    	ActionBarHelper.updateTheme(getSupportActionBar(), themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHooks.onActivityStop(this);
    }

}
