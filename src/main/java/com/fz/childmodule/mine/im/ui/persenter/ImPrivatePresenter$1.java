/*
 * Network subscriber for the presenter's isAlive request; on success it copies the server's
 * push-enabled flag into the presenter, where it decides whether sending is allowed.
 */
package com.fz.childmodule.mine.im.ui.persenter;

import com.fz.childmodule.mine.im.data.javabean.IsCanSendMsg;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

public class ImPrivatePresenter$1 extends FZNetBaseSubscriber<FZResponse<IsCanSendMsg>> {
	public final ImPrivatePresenter presenter;

	public ImPrivatePresenter$1(ImPrivatePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(FZResponse<IsCanSendMsg> resp) {
		super.onSuccess(resp);
		// Replaces the presenter's starting value of true.
		this.presenter.pushEnabled = resp.data.getPushEnabled();
	}
}
