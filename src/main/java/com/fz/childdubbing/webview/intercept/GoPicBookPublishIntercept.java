package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.PublishSuccessActivity;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.ArrayList;
import java.util.Map;

//配音作品发布成功【可分享】
public class GoPicBookPublishIntercept implements INativeIntercept {
    public GoPicBookPublishIntercept(){}
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "pictureBook_showUpload_success";
    }

    @Override
    public boolean handleAction(Context activity, String scheme, Map<String, String> parameters) {
        // Each of the three parameters must hold JSON of the cast type; an array where an object
        // is expected, or the reverse, throws ClassCastException here.
        com.alibaba.fastjson.JSONObject workInfo=(com.alibaba.fastjson.JSONObject)JSON.parse(parameters.get("workInfo"));  //作品信息
        com.alibaba.fastjson.JSONObject shareInfo=(com.alibaba.fastjson.JSONObject)JSON.parse(parameters.get("shareInfo"));//分享信息
        com.alibaba.fastjson.JSONArray rewards=(com.alibaba.fastjson.JSONArray) JSON.parse(parameters.get("rewards"));//获得的道具数组

        String showId=parameters.get("showID");//showId

        DubbingPreview dubbingPreview=new DubbingPreview();
        ArrayList<Prop> props=new ArrayList<>();
        if(rewards!=null&&!rewards.isEmpty()){
            // Each reward's id, num and extra_num are read as strings and converted with
            // Integer.valueOf. So {"id":"12","num":"3","extra_num":"1"}, or the same bare numbers,
            // gives 12, 3 and 1, while a missing or non-numeric field throws NumberFormatException
            // and ends the whole call.
            for(int i=0;i<rewards.size();i++) {
                Prop prop=new Prop();
                prop.id= Integer.valueOf(((JSONObject)rewards.get(i)).getString("id"));
                prop.name=((JSONObject)rewards.get(i)).getString("name");
                prop.num=Integer.valueOf(((JSONObject)rewards.get(i)).getString("num"));
                prop.extra_num=Integer.valueOf(((JSONObject)rewards.get(i)).getString("extra_num"));
                props.add(prop);
            }
        }

        // Rewards are converted before this check, but the screen opens only when both workInfo
        // and shareInfo parsed to objects; otherwise nothing is shown.
        if(workInfo!=null&&shareInfo!=null) {

            dubbingPreview.picBook_url = workInfo.getString("workPic");
            // Title, level and the three ids come from the link's own parameters, not from
            // workInfo.
            dubbingPreview.picBook_title = parameters.get("picturebookTitle");
            dubbingPreview.picBook_score = workInfo.getString("dubStarIndex");
            dubbingPreview.picBook_read_time = workInfo.getString("dubTime");
            dubbingPreview.picBook_word = workInfo.getString("studyWords");
            dubbingPreview.picBook_Level = parameters.get("picturebookLevel");
            dubbingPreview.picBook_Id = parameters.get("illustrationId");
            dubbingPreview.picBook_difficultyId = parameters.get("difficultyId");
            dubbingPreview.picBook_illustrationSerieId = parameters.get("illustrationSerieId");
            dubbingPreview.showId = showId;

            dubbingPreview.share_title = shareInfo.getString("shareTitle");
            dubbingPreview.share_desc = shareInfo.getString("shareDesc");

            // Share links carry "___" in place of "&", which is restored here, so
            // "a.png?w=1___h=2" becomes "a.png?w=1&h=2"; a missing value becomes an empty string
            // rather than null.
            if(shareInfo.getString("shareImageUrlString")!=null)
                dubbingPreview.cover = shareInfo.getString("shareImageUrlString").replaceAll("___", "&");
            else
                dubbingPreview.cover="";

            if(shareInfo.getString("shareUrlString")!=null)
                dubbingPreview.shareUrl = shareInfo.getString("shareUrlString").replaceAll("___", "&");
            else
                dubbingPreview.shareUrl ="";

            // getIntValue yields 0 when shareIsHide is absent.
            dubbingPreview.is_hide = shareInfo.getIntValue("shareIsHide");

            PublishSuccessActivity.createJump(activity, dubbingPreview, props, "2").start();
        }
        return true;
    }
}
