/*
 * Sends an edited User to NetInterface.modifyUserInfo while showing a submitting progress message.
 * On a non-null reply it shows a success toast and calls the optional IOnSuccess callback.
 */
package com.prilavex.child.peiyin.model.task;

import android.content.Context;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;

public class ModifyUserInfoTask extends ProgressTask<User> {

    private User modifyUser;

    private IOnSuccess iOnSuccess;

    public ModifyUserInfoTask(Context context, User user, IOnSuccess onSuccess) {
        super(context);
        setProgressDialog(R.string.submitting);
        modifyUser = user;
        iOnSuccess = onSuccess;
    }

    @Override
    protected User getData() throws Exception {
        // context is the field inherited from ProgressTask; the third argument is always null.
        return NetInterface.getInstance().modifyUserInfo(context, modifyUser, null);
    }

    @Override
    protected void onTaskFinishedBase(User result) {
        // A null result means failure; no toast and no callback follow.
        if (result != null) {
            ToastUtils.showToast(context, R.string.intl_modify_succeed);
            if (iOnSuccess != null) {
                iOnSuccess.onSuccess();
            }
        }
    }

    public interface IOnSuccess {
        public void onSuccess();
    }


}
