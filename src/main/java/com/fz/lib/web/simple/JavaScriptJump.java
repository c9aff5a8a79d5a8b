/*
 * Base object exposed to page JavaScript: subclasses implement jsCallback, and back closes the
 * hosting screen when the stored context is an Activity.
 */
package com.fz.lib.web.simple;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class JavaScriptJump {
	public static ChangeQuickRedirect changeQuickRedirect;

	public Context context;

	public JavaScriptJump(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public abstract void jsCallback(String data);

	@JavascriptInterface
	public void back() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31651, new Class[0], void.class).isSupported) {
			return;
		}
		// With any other context, or with null, back does nothing.
		if (context != null && context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	public Context getContext() {
		return context;
	}
}
