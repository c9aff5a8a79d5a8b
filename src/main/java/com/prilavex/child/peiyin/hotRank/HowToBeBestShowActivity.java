/*
 * Shows a help article from a fixed address in a WebView with JavaScript and zoom turned on, under
 * an action bar whose back button closes the screen. onCreate calls findView before initWebView
 * and LoadData because both use the webview found there. Links tapped in the page load in the same
 * WebView and switch the title to the question-detail text, and a load error sets the default font
 * size to 10. The back key closes the activity rather than going back through page history.
 */
package com.prilavex.child.peiyin.hotRank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

/**
 * @description: "如何成为配音秀" 页面
 */
public class HowToBeBestShowActivity extends BaseActivity implements ActionBarViewHelper.OnActionBarButtonClick{
	/**
	 * Start page, loaded once by LoadData.
	 */
	private String mainUrl = "http://child.dubbing.example/index.php?m=api&c=article&a=details&id=56";

	private ActionBarViewHelper actionBarViewHelper;
	private TextView feedbackTitleTv;
	private WebView webview;

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, HowToBeBestShowActivity.class);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_howtobestshow);
		init();
		findView();
		initWebView();
		LoadData();
	}

	@SuppressLint("UseSparseArrays")
	private void init() {
	}

	private void findView() {
		actionBarViewHelper = new ActionBarViewHelper(this,
				getSupportActionBar(), this,
				getString(R.string.explain),R.drawable.back , 0, null, null);
		actionBarViewHelper.show();
		// The title view is kept so link clicks can change its text.
		feedbackTitleTv=actionBarViewHelper.getTvTitle();
		webview = (WebView) findViewById(R.id.feedback_wv);
	}

	private void LoadData(){
		webview.loadUrl(mainUrl);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(){
		if(webview != null){
			WebSettings webSettings = webview.getSettings();
			if(webSettings != null){
				webSettings.setJavaScriptEnabled(true);  
				webSettings.setSupportZoom(true);  
				webSettings.setBuiltInZoomControls(true);  
				WebChromeClient wcc = getWebChromeClient();
				// Each client is set only when its getter returns one.
				if(wcc!=null)webview.setWebChromeClient(wcc); 
				WebViewClient wvc = getWebViewClient();
				if(wvc != null)webview.setWebViewClient(wvc);  
			}
		}
	}

	private WebChromeClient getWebChromeClient(){
		return new WebChromeClientDemo();
	}

	private class WebChromeClientDemo extends WebChromeClient{  
		@Override  
		public void onProgressChanged(WebView view, int newProgress) {  
			super.onProgressChanged(view, newProgress); 
		}
	}  

	private WebViewClient getWebViewClient(){
		return new WebViewClientDemo();
	}

	private class WebViewClientDemo extends WebViewClient {  
		@Override  
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null view or URL, or an empty URL, returns true, which marks the load as handled,
			// so nothing opens.
			if(view == null || url == null || url.equals(""))return true;
			view.loadUrl(url);
			feedbackTitleTv.setText(R.string.question_detail);
			// Returning true after loadUrl keeps link navigation inside this WebView.
			return true;  
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			errorWebSet(view);
		}

		private void errorWebSet(WebView wv){
			if(wv != null){
				// The smaller default font size stays set for all later pages in this WebView.
				wv.getSettings().setDefaultFontSize(10);
			}
		}
	}  

	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first non-repeated down event of the back key finishes the screen; the method
		// returns false for every key and never calls the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
				finish();
		}
		return false;
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override   
	public void onRightButtonClick() {
	}

}
