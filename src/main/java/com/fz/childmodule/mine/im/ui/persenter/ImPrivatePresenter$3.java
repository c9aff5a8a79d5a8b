/*
 * Callback for the local draft lookup: a successful result is cast to String and shown as a hint
 * in the view, and errors change nothing.
 */
package com.fz.childmodule.mine.im.ui.persenter;

import com.fz.childmodule.mine.im.common.ResultCallback;

public class ImPrivatePresenter$3 extends ResultCallback {
	public final ImPrivatePresenter presenter;

	public ImPrivatePresenter$3(ImPrivatePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object object) {
		this.presenter.view.showHint((String) object);
	}

	@Override
	public void onError(int errorCode) {
	}
}
