/*
 * Shows help pages in a WebView, starting at a fixed list of common questions. It keeps its own
 * back stack of URLs in urlList. Each link tap is loaded in the same WebView, pushed onto the
 * stack, and switches the title to the question-detail text. The back key and the action-bar back
 * button both pop the stack and reload the previous URL; the title returns to the help title at
 * the main page, and the activity finishes when nothing is left. A separate button opens
 * XujMessageActivity for sending feedback.
 */
package com.prilavex.child.peiyin.setting.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.space.message.xuj.XujMessageActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;

import java.util.LinkedList;
import java.util.NoSuchElementException;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener,
		ActionBarViewHelper.OnActionBarButtonClick {
	private static final String TAG = "FeedBackActivity";

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, FeedBackActivity.class);
		return intent;
	}

	private ActionBarViewHelper actionBarViewHelper;
	private WebView webview;
	private TextView feedbackTitleTv;

	// 主页面,即常见问题列表的地址
	private String mainUrl = "http://help.dubbing.example/index.php?m=api&c=article&a=index";

	/**
	 * Visited URLs in order; the last entry is the page currently shown.
	 */
	private LinkedList<String> urlList;// 链表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		actionBarViewHelper = new ActionBarViewHelper(this,
                    getSupportActionBar(), this, getString(R.string.help_feedback),
                    R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
        // Order matters: the list must exist before any link can be pushed, and the WebView must
        // be found before initWebView configures it and LoadData loads it.
        init();
		findView();
		initWebView();
		LoadData();
	}

	/**
	 * 初始化url
	 */
	@SuppressLint("UseSparseArrays")
	private void init() {
        urlList = new LinkedList<String>();
        urlList.addFirst(mainUrl);
	}

	/**
	 * findview
	 */
	private void findView() {
		webview = (WebView) findViewById(R.id.feedback_wv);
		findViewById(R.id.feedback_btn).setOnClickListener(this);
		// Reuses the action bar's title view so the WebView client and gotoTopActivity can switch
		// the title text.
		feedbackTitleTv = actionBarViewHelper.getTvTitle();
	}

	/**
	 * load url
	 */
	private void LoadData() {
		webview.loadUrl(mainUrl);
	}
	
	/**
	 * 初始化webview,设置webviewSetting
	 */
	private void initWebView(){
		if(webview == null){
			Log.e(TAG, "webview is null!");
			return;
		}
		WebSettings webSettings = webview.getSettings();
		if(webSettings == null){
			Log.e(TAG, "webSettings is null!");
			return;
		}
		webSettings.setJavaScriptEnabled(true);// 设置支持javascript
		webSettings.setSupportZoom(true); // 支持缩放
		webSettings.setBuiltInZoomControls(true); // 显示缩放按钮
		WebChromeClient wcc = getWebChromeClient();
		if(wcc != null)
			webview.setWebChromeClient(wcc);
		WebViewClient wvc = getWebViewClient();
		if(wvc != null)
			webview.setWebViewClient(wvc);
	}
	
	/**
	 * 获取WebChromeClient客户端
	 * @return WebChromeClient
	 */
	private WebChromeClient getWebChromeClient(){
		return new WebChromeClientDemo();
	}
	
	/**
	 * 获取WebViewClient客户端
	 * @return WebViewClient
	 */
	private WebViewClient getWebViewClient(){
		return new WebViewClientDemo();
	}

	/**
	 * 提供的webViewClient
	 */
	private class WebViewClientDemo extends WebViewClient {
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// After a load error, the default font size drops to 10 for the error page.
			errorWebSet(view);
		}

		/** 在当前webview中打开链接，并记录到url链表 */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            CLog.d(TAG, "shouldOverrideUrlLoading url:" + url);
            // A null or empty URL is not pushed or loaded.
            if (view != null && url != null && !url.equals("")) {
                urlList.addLast(url);
                view.loadUrl(url);
                feedbackTitleTv.setText(R.string.question_detail);
            }
            // Returns true in every case, so the WebView never loads a URL by itself; loading
            // happens only through the loadUrl call above.
            return true;
        }

		/** 网络错误显示小字体 */
		private void errorWebSet(WebView wv) {
			if (wv == null) {
				Log.e(TAG, "wv is null!");
				return;
			}
			wv.getSettings().setDefaultFontSize(10);
		}
	}

	/**
	 * 响应js的webChromeClient
	 */
	private class WebChromeClientDemo extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int progress) {
			super.onProgressChanged(view, progress);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_btn:
			startActivity(XujMessageActivity.createIntent(this));
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on the first down event of a back press, so holding the key down does not pop
		// several pages.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			CLog.d(TAG, "onKeyDown repeat count:" + event.getRepeatCount());
			gotoTopActivity();
		}
		// Returns false for every key without calling the superclass.
		return false;
	}

	/**
	 * Trace with [main, A, B]: B is removed, A is reloaded and the title stays on detail. With
	 * [main, A]: main is reloaded and the title reset. With [main]: the list empties and finish is
	 * called.
	 */
	private void gotoTopActivity() {
		CLog.d(TAG, "gotoTopActivity");
		if(urlList == null || urlList.size() == 0)
			finish();
		try {
			urlList.removeLast();
			
			if(urlList.size() == 0)
				finish();
			
			String url = urlList.getLast();
			webview.loadUrl(url);
			
			if(urlList.size() == 1)
				feedbackTitleTv.setText(R.string.help_feedback);
		} catch (NoSuchElementException e) {
			finish();
		}
	}

	@Override
	public void onLeftButtonClick() {
		// The action-bar back button pops pages exactly like the hardware back key.
		gotoTopActivity();
	}

	@Override
	public void onRightButtonClick() {

	}
}
