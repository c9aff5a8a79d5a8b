package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.sign.SignSuccessActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

//打卡作品发布成功【可分享】
public class GoPicBookSignIntercept implements INativeIntercept {
    public GoPicBookSignIntercept(){}
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "pictureBook_clockIn_showUpload_success";
    }

    @Override
    public boolean handleAction(Context activity, String scheme, Map<String, String> parameters) {

        // A parameter holding a JSON array instead of an object throws ClassCastException on these
        // casts.
        com.alibaba.fastjson.JSONObject workInfo=(com.alibaba.fastjson.JSONObject)JSON.parse(parameters.get("workInfo"));  //作品信息
        com.alibaba.fastjson.JSONObject shareInfo=(com.alibaba.fastjson.JSONObject)JSON.parse(parameters.get("shareInfo"));//分享信息

        String showId=parameters.get("showID");//showId

        DubbingPreview dubbingPreview=new DubbingPreview();

        // The success screen opens only when both objects are present; with either missing,
        // nothing happens.
        if(workInfo!=null&&shareInfo!=null) {

            dubbingPreview.picBook_url = workInfo.getString("workPic");
            dubbingPreview.picBook_title = parameters.get("picturebookTitle");
            dubbingPreview.picBook_score = workInfo.getString("dubStarIndex");
            dubbingPreview.picBook_read_time = workInfo.getString("dubTime");
            dubbingPreview.picBook_word = workInfo.getString("studyWords");
            dubbingPreview.picBook_Level = parameters.get("picturebookLevel");
            dubbingPreview.picBook_Id = parameters.get("illustrationId");
            dubbingPreview.showId = showId;
            dubbingPreview.share_title = shareInfo.getString("shareTitle");
            dubbingPreview.share_desc = shareInfo.getString("shareDesc");
            // Cover and share URL are copied as-is, without the "___" to "&" conversion that
            // GoPicBookPublishIntercept applies, and stay null when absent.
            dubbingPreview.cover = shareInfo.getString("shareImageUrlString");
            dubbingPreview.shareUrl = shareInfo.getString("shareUrlString");
            // An absent shareIsHide reads as 0.
            dubbingPreview.is_hide = shareInfo.getIntValue("shareIsHide");

            SignSuccessActivity.createOriginJump(activity, dubbingPreview, "2").start();
        }
        return true;
    }
}
