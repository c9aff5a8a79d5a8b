/*
 * Keyboard action listener for the search field: any editor action records a follow_search event
 * when the host is a BaseActivity, then hides the soft keyboard.
 */
package com.prilavex.child.peiyin.activity.space.attention;

import android.view.KeyEvent;
import android.widget.TextView;

import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.util.ViewUtils;

class AttentionFragment2$2 implements TextView.OnEditorActionListener {
	
	final AttentionFragment2 fragment;

	AttentionFragment2$2(AttentionFragment2 target) {
		fragment = target;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		//手机键盘搜索点击事件回调
		if (fragment.activity instanceof BaseActivity) {
			((BaseActivity)fragment.activity).trackEvent("follow_search", null);
		}
		ViewUtils.hideSoftInput(fragment.activity, fragment.searchEdit);
		// Returning false leaves the action unconsumed, so the widget's default handling still
		// runs.
		return false;
	}

}
