/*
 * Shows a web page in an in-app WebView with JavaScript and zoom enabled, and keeps its own
 * history of visited URLs in urlList. Link clicks are intercepted: each URL is appended to the
 * history and loaded in place, and is also handed to WebNativeModule. If that module produces an
 * Intent for a native screen, the screen is started for a result. The back key and any returning
 * native screen both step back through urlList, and the activity finishes once the history runs
 * out.
 */
package com.prilavex.child.peiyin.space.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * @ClassName: WebViewActivity
 * @Description: 内部页面打开链接
 */

public class WebViewActivity extends BaseActivity implements
		ActionBarViewHelper.OnActionBarButtonClick {
	private String mainUrl;
	private ActionBarViewHelper actionBarViewHelper;
	private WebView webview;
	private String mTitle;
	/**
	 * History stack: the first entry is the starting URL and the last entry is the page being
	 * shown.
	 */
	private LinkedList<String> urlList;
	private static final String TAG = "WebViewActivity";
	/**
	 * Request code for native screens; onActivityResult does not check it, so any returning result
	 * steps the history back.
	 */
	private static final int WEBVIEW_REQUESTCODE = 0x47E;

	/**
	 * @Title: createIntent
	 * @param context 上下文
	 * @param url 要打开的地址
	 * @param title 页面顶部的标题
	 * @return Intent 
	 */
	public static Intent createIntent(Context context, String url, String title) {
		// The extras keys title and url must match the ones init reads.
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		// Order matters: init sets mTitle for the action bar, findView locates webview before
		// initWebView configures it, and LoadData needs both.
		init();
		findView();
		initWebView();
		LoadData();
	}

	@SuppressLint("UseSparseArrays")
	private void init() {
		mainUrl = getIntent().getStringExtra("url");
		CLog.d(TAG, "init mainUrl:" + mainUrl);
		mTitle = getIntent().getStringExtra("title");
		CLog.d(TAG, "init mTitle:" + mTitle);
		urlList = new LinkedList<String>();
		urlList.addFirst(mainUrl);
	}

	private void findView() {
		actionBarViewHelper = new ActionBarViewHelper(this,
				getSupportActionBar(), this, mTitle, R.drawable.back, 0, null,
				null);
		actionBarViewHelper.show();
		webview = (WebView) findViewById(R.id.webview);
	}

	private void LoadData() {
		webview.loadUrl(mainUrl);
	}

	private void initWebView() {
		if (webview == null) {
			Log.e(TAG, "webview is null!");
			return;
		}

		WebSettings webSettings = webview.getSettings();
		if (webSettings == null) {
			Log.e(TAG, "webSettings is null!");
			return;
		}
		// 允许启用JavaScript
		webSettings.setJavaScriptEnabled(true);

		// 设置允许缩放
		webSettings.setSupportZoom(true);
		// 设置出现缩放工具
		webSettings.setBuiltInZoomControls(true);
		WebChromeClient wcc = getWebChromeClient();
		if (wcc != null) {
			webview.setWebChromeClient(wcc);
		}
		WebViewClient wvc = getWebViewClient();
		if (wvc != null) {
			webview.setWebViewClient(wvc);
		}
	}

	private WebChromeClient getWebChromeClient() {
		return new WebChromeClientDemo();
	}

	private WebViewClient getWebViewClient() {
		return new WebViewClientDemo();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		gotoTopActivity();
	}

	private class WebViewClientDemo extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			errorWebSet(view);
		}

		/**
		 * Returning true stops the WebView from loading the link on its own; the URL is loaded
		 * here instead, so it can be recorded first, and a link that maps to a native screen is
		 * both loaded and opens that screen.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CLog.d(TAG, "shouldOverrideUrlLoading url:" + url);
			if (view != null && url != null && !url.equals("")) {
				// 记录访问地址
				urlList.addLast(url);
				view.loadUrl(url);
			}
			// A fresh module is created for each click, so no parsed values carry over from
			// earlier links.
			WebNativeModule utils = new WebNativeModule();
			Intent intent = utils.getActionIntent(WebViewActivity.this, url);
			if (intent != null) {
				startActivityForResult(intent, WEBVIEW_REQUESTCODE);
			}
			return true;
		}

		private void errorWebSet(WebView wv) {
			if (wv == null) {
				Log.e(TAG, "wv is null!");
				return;
			}

			// After a load error, the default font size of this WebView is set to 10.
			wv.getSettings().setDefaultFontSize(10);
		}
	}

	private class WebChromeClientDemo extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a press steps back, so holding the key does not pop several
		// entries.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			CLog.d(TAG, "onKeyDown repeat count:" + event.getRepeatCount());
			gotoTopActivity();
		}
		return false;
	}

	/**
	 * @Title: gotoTopActivity
	 * @Description: 返回上一个页面
	 */
	private void gotoTopActivity() {
		CLog.d(TAG, "gotoTopActivity");
		if (urlList == null || urlList.size() == 0) {
			finish();
		}
		// Example: [main, A] becomes [main] after removeLast, and main is reloaded. From [main],
		// removeLast leaves [] and finish() is called; getLast then throws NoSuchElementException,
		// which the catch also answers with finish().
		try {
			urlList.removeLast();
			if (urlList.size() == 0) {
				finish();
			}
			String url = urlList.getLast();
			webview.loadUrl(url);
		}catch (NoSuchElementException e) {
			finish();
		}
	}

	@Override
	public void onLeftButtonClick() {
		// The action bar back button closes the page at once, without walking the history.
		finish();
	}

	@Override
	public void onRightButtonClick() {
	}
}
