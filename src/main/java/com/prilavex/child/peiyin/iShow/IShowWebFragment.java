/*
 * Shows one web page in a WebView. newInstance stores the given URL in a field, turning null into
 * an empty string. onCreateView inflates the layout. onViewCreated then configures the WebView
 * settings and loads the stored URL.
 */
package com.prilavex.child.peiyin.iShow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;

public class IShowWebFragment extends BaseFragment{
	private String webContant = "";

	public static IShowWebFragment newInstance(String webUrl){
		IShowWebFragment fragment = new IShowWebFragment();
		// Turning null into an empty string means the later loadUrl call always gets a non-null
		// string.
		fragment.webContant = webUrl == null ? "" : webUrl;
		return fragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_ishow_web, container,false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WebView ishowWebView = (WebView)view.findViewById(R.id.ishow_web);
		// 获得网页的设置
        WebSettings wSet = ishowWebView.getSettings();

        // 设置WebView是否运行执行JavaScript脚本
        wSet.setJavaScriptEnabled(true);
        // 设置网页布局类型：
        // 1、LayoutAlgorithm.NARROW_COLUMNS ：适应内容大小
        // 2、LayoutAlgorithm.SINGLE_COLUMN:适应屏幕，内容将自动缩放
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 开启应用缓存
        wSet.setAppCacheEnabled(true);
		// With wide viewport and overview mode together, the page's own viewport width applies and
		// the page opens zoomed out to fit the screen width.
		wSet.setUseWideViewPort(true);
		wSet.setLoadWithOverviewMode(true);
		ishowWebView.loadUrl(webContant);
		
	}
	
}
