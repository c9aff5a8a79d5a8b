package com.fz.childmodule.picbook.net;

import com.fz.childmodule.picbook.data.bean.WeexUpdateInfo;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

public class NetModel {
    /**
     * Resolved once when the model is constructed, so the net provider must already be registered.
     */
    public ChildNetApi api = NetManager.getInstance().getApi();

    /** The newest Weex bundle of a module (weex/upgrade), compared with the version in use. */
    public Observable<FZResponse<WeexUpdateInfo>> getWeexUpdateInfo(String moduleId, String currentVersion) {
        return api.checkWeexUpgrade(moduleId, currentVersion);
    }
}
