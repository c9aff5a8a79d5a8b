package com.fz.childmodule.dubbing.common.copyrightVideo.wawayaya;

import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequest;
import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequestApi;
import com.fz.lib.childbase.utils.NetUtils;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Course request to the Wawayaya copyright partner (course detail, copyright type 6). The
 * partner's app id is not part of this tree, so it stays empty and the request goes to the app's
 * own server; a failed or empty answer reaches the listener as onSuccess(null).
 */
public class WawayayaRequest extends CopyrightVideoRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static WawayayaRequest instance;

    public String appId = "";
    public String baseUrl = NetUtils.getInstance().getBaseUrl();

    public String encrypt(String text) {
        return md5(text);
    }

    public CopyrightVideoRequestApi createApi(String url) {
        return getApi(url);
    }
}
