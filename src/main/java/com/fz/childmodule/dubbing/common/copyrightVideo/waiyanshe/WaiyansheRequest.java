package com.fz.childmodule.dubbing.common.copyrightVideo.waiyanshe;

import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequest;
import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequestApi;
import com.fz.lib.childbase.utils.NetUtils;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Media request to the Waiyanshe copyright partner (course detail, copyright type 5). The
 * partner's app id and secret are not part of this tree, so they stay empty and the request goes
 * to the app's own server; a failed or empty answer reaches the listener as onSuccess(null).
 */
public class WaiyansheRequest extends CopyrightVideoRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static WaiyansheRequest instance;

    public String appId = "";
    public String secret = "";
    public String baseUrl = NetUtils.getInstance().getBaseUrl();

    /** Upper-casing is left to the caller. */
    public String encrypt(String text) {
        return md5(text);
    }

    public CopyrightVideoRequestApi createApi(String url) {
        return getApi(url);
    }
}
