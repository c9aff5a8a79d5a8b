package com.fz.lib.web.imp;

public interface IWebViewOnScrollChangedListener {
	void onScrollStart();

	/**
	 * Arguments are the new and old horizontal and vertical scroll offsets.
	 */
	void onScrollChanged(int l, int t, int oldl, int oldt);

	void onScrollStop();

	/** The page is scrolled to its top. */
	void onScrollToTop();

	/** The page is scrolled to its bottom. */
	void onScrollToBottom();
}
