/*
 * Loads a WeChatUserInfo through NetInterface as a ProgressTask, using an access token and open id
 * fixed at construction. It reports the result to an optional listener, tagged with the task's
 * taskName. getData does the request, and onLoadFinished forwards what it returned.
 */
package com.prilavex.child.peiyin.wxapi;

import android.content.Context;

import com.prilavex.child.peiyin.model.WeChatUserInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

/**
 * @ClassName: GetWeChatUserInfoTask
 */
public class GetWeChatUserInfoTask extends ProgressTask<WeChatUserInfo> {
    private OnLoadFinishListener finishListener;
    private String accessToken;
    private String openId;

    public GetWeChatUserInfoTask(Context context, String accessToken,
                                 String openId, OnLoadFinishListener finishListener) {
        // Same base setup as the auth-info task, differing only in the name string.
        super(context, false, "GetWeChatUserInfoTask");
        this.accessToken = accessToken;
        this.openId = openId;
        this.finishListener = finishListener;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.prilavex.child.peiyin.task.ProgressTask#getData()
     */
    @Override
    protected WeChatUserInfo getData() throws Exception {
        // The two values go in the order accessToken then openId, so swapping the constructor
        // arguments would send them swapped.
        return NetInterface.getInstance().getWeChatUserInfo(accessToken, openId);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.prilavex.child.peiyin.task.ProgressTask#onLoadFinished(java.lang.
     * Object)
     */
    @Override
    protected void onLoadFinished(WeChatUserInfo t) {
        // Without a listener the loaded info is discarded.
        if (finishListener != null)
            finishListener.OnLoadFinished(this.taskName, t);
    }

}
