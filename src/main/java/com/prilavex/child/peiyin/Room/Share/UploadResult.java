/*
 * Holds an upload response with a show id and a video URL. CheckResult returns true only for a
 * non-null Result whose status is 1; for any other status it shows the message as a toast, and for
 * null it returns false silently.
 */
package com.prilavex.child.peiyin.Room.Share;

import android.content.Context;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.model.Result;

import java.io.Serializable;

public class UploadResult implements Serializable
{
    private static final long serialVersionUID = 1L;
    public int show_id;
    public String video_url;

    public static boolean CheckResult(Result result,Context ct){
        boolean bRet = false;
        if (null != result) {
            if(result.status == 1)
                bRet = true;
            else
                ToastUtils.show(ct, result.msg);
        }
        return bRet;
    }

}
