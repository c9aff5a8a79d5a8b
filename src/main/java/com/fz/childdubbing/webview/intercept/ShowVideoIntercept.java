/*
 * Opens VideoPreviewActivity for the kiddubbing showvideo link with a list of video sources and an
 * index. The url value is a comma-separated list; each entry loses its first video: prefix, and
 * index is parsed as an integer. Any failure shows a toast, and true is returned either way.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.videopicker.ui.VideoPreviewActivity;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

public class ShowVideoIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 495,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // For example, url=video:a.mp4,video:b.mp4 with index=1 gives srcList [a.mp4, b.mp4]
            // and index 1.
            String[] src = data.get("url").split(",");
            int index = Integer.parseInt(data.get("index"));
            ArrayList<String> srcList = new ArrayList<>();
            for (int i = 0, length = src.length; i < length; i++) {
                srcList.add(src[i].replaceFirst("video:", ""));
            }
            context.startActivity(VideoPreviewActivity.createIntent(context, srcList, index));

        } catch (Exception e) {
            // A missing url, a missing or non-numeric index, or a failure starting the activity
            // all end here.
            FZToast.showShortToast(context, "视频地址解析错误");
        }
        return true;
    }

    @Override
    public String getHost() {
        return "showvideo";
    }
}
