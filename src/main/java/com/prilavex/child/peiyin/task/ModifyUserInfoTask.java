/*
 * Background task that sends edited user info to the server while a "submitting" progress dialog
 * shows. On a non-null reply it toasts a success message and calls IOnSuccess. A null reply
 * produces no toast and no callback.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.content.Context;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;

public class ModifyUserInfoTask extends ProgressTask<User>{
	private User modifyUser;
	private IOnSuccess iOnSuccess;
	public ModifyUserInfoTask(Context context,User user,IOnSuccess iOnSuccess) {
		super(context);
		setProgressDialog(R.string.submitting);
		this.modifyUser = user;
		this.iOnSuccess = iOnSuccess;
	}

	@Override
	protected User getData() throws Exception {
        // The third argument is passed as null; the User fields carry all the edits.
        return NetInterface.getInstance().modifyUserInfo(context, modifyUser,
                null);
	}

	@Override
	protected void onLoadFinished(User t) {
		if (t != null) {//修改网络上的user信息
			ToastUtils.show(context, R.string.intl_modify_succeed);
			// The success toast is shown even when no listener was given; only the callback is
			// skipped.
			if (iOnSuccess != null) {
			    iOnSuccess.onSuccess();
			}
		}
	}
	public interface  IOnSuccess{
	  void onSuccess();
	}
}
