/*
 * Asks the server whether the current user may create a group and acts on the answer itself, with
 * no listener. Status 1 opens GroupNameActivity, carrying a GroupTempBean when one was given.
 * Status 101 opens GroupBindingDialog. Any other status shows the server's msg as a toast.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.group.groupCreating.GroupNameActivity;
import com.prilavex.child.peiyin.group.groupCreating.GroupTempBean;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;

public class CheckCanCreateGroupTask extends ProgressTask<Result> {

	/**
	 * The bean is optional. When it is null, the one-argument constructor path is used and
	 * GroupNameActivity starts without it.
	 */
	private GroupTempBean groupTempBean;
	
    protected CheckCanCreateGroupTask(Context context) {
	   super(context);
    }
    
    protected CheckCanCreateGroupTask(Context context,GroupTempBean groupTempBean) {
 	   super(context);
 	   this.groupTempBean=groupTempBean;
     }

    @Override
    protected Result getData() throws Exception {
    	return NetInterface.getInstance().checkGroupCreate(context);
    }

    @Override
    protected void onLoadFinished(Result ret) {
    	// The boolean from CheckResult is not used here; the navigation and toasts are the only
    	// effect.
    	CheckResult(ret, context);
    }
    
    /**
     * 检查返回值
     */
    public boolean CheckResult(Result ret, Context context) {
        boolean result = false;
        // A null Result, for example after a failed request, does nothing and returns false.
        if (ret != null) {
            if (ret.status == 1) {
                result = true;
                if(groupTempBean!=null){
                	context.startActivity(GroupNameActivity.createIntent(context,groupTempBean));
                }else{
                	context.startActivity(GroupNameActivity.createIntent(context));
                }
            } else if (ret.status == 101) {
            	context.startActivity(GroupBindingDialog.createIntent(context));
            } else {
                ToastUtils.show(context, ret.msg);
            }
        }
        return result;
    }
}
