/*
 * Receives the response to the teacher-certification submit for FZTeacherAuthPresenter and tells
 * that presenter's view the submission went through. Each callback first asks the Robust
 * PatchProxy whether a registered patch handles the call, and returns early if it does.
 */
package com.fz.childmodule.mclass.ui.teacher_auth.presenter;

import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTeacherAuthPresenter$2 extends FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public final FZTeacherAuthPresenter presenter;

	public FZTeacherAuthPresenter$2(FZTeacherAuthPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	public void onFail(String error) {
		if(PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 13202, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}

		super.onFail(error);
	}

	public void onSuccess(FZResponse<FZTeacherAuthStatus> fzTeacherAuthStatusFZResponse) {
		if(PatchProxy.proxy(new Object[]{fzTeacherAuthStatusFZResponse}, this, changeQuickRedirect, false, 13201, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
			return;
		}

		super.onSuccess(fzTeacherAuthStatusFZResponse);
		// Reaches the view through the stored presenter; a failure only reaches the base onFail,
		// so the view hears nothing about it.
		this.presenter.view.onAuthSubmitted();
	}
}
