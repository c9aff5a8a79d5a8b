/*
 * A lazily created holder that builds ChildNetApi through PicBookProviderManager's net provider
 * and wraps the like call for a work. getApi calls createApi on every invocation; NetModel calls
 * it once and keeps the result in its api field.
 */
package com.fz.childmodule.picbook.net;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.HashMap;

public class NetManager {
    public static NetManager instance;

    /**
     * Creates the instance on first use and afterwards returns the stored one.
     */
    public static NetManager getInstance() {
        if (instance == null) {
            synchronized (NetManager.class) {
                instance = new NetManager();
            }
        }
        return instance;
    }

    public ChildNetApi getApi(){
        // PicBookProviderManager's mNetProvider must already be set, or this call fails.
        return PicBookProviderManager.getInstance().mNetProvider.createApi(ChildNetApi.class);
    }

    /**
     * 为作品点赞，条件不满足时返回 null
     */
    public Observable<FZResponse> supportShow(String showId, String showUid){
        // The request is built only when PicBookSDK's counter is zero; any other value returns
        // null, so callers must check for null before subscribing.
        if (PicBookSDK.getInstance().counter==0) {
            // The map becomes the POST body of ChildNetApi.supports, with uc_id taken from
            // PicBookSDK.
            HashMap<String, String> map = new HashMap<>();
            map.put("uc_id", PicBookSDK.getInstance().getUc_id());
            map.put("show_uid", showUid);
            map.put("show_id", showId);
            return getApi().supports(map);
        }
        return null;
    }

}
