package com.fz.lib.web.imp;

public interface IWebViewOnScrollChangedListener {
	void onScrollStart();

	void onScrollChanged(int l, int t, int oldl, int oldt);

	void onScrollStop();
}
