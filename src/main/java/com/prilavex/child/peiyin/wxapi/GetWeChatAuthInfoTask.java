/*
 * Fetches a WechatAuthInfo for a stored code through the NetInterface singleton as a ProgressTask,
 * then hands it to an optional listener. getData makes the request, and onLoadFinished passes its
 * result on.
 */
package com.prilavex.child.peiyin.wxapi;

import android.content.Context;

import com.prilavex.child.peiyin.model.WechatAuthInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

/**
 * @ClassName: GetWeChatAuthInfoTask
 */
public class GetWeChatAuthInfoTask extends ProgressTask<WechatAuthInfo> {
    /**
     * Public and non-final, so a caller can replace the code before getData reads it.
     */
    public String code;
    private OnLoadFinishListener finishListener;

    public GetWeChatAuthInfoTask(Context context, String code,
                                 OnLoadFinishListener finishListener) {
        super(context, false, "GetWeChatAuthInfoTask");
        this.code = code;
        this.finishListener = finishListener;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.prilavex.child.peiyin.task.ProgressTask#getData()
     */
    @Override
    protected WechatAuthInfo getData() throws Exception {
        // Any exception from the request propagates out to ProgressTask instead of being caught
        // here.
        return NetInterface.getInstance().getWechatAuthInfo(code);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.prilavex.child.peiyin.task.ProgressTask#onLoadFinished(java.lang.
     * Object)
     */
    @Override
    protected void onLoadFinished(WechatAuthInfo t) {
        // The listener may be null, in which case the loaded info is simply dropped.
        if (finishListener != null)
            finishListener.OnLoadFinished(this.taskName, t);
    }

}
