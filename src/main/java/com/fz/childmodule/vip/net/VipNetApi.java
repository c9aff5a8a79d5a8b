package com.fz.childmodule.vip.net;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipAuidoStrate;
import com.fz.childmodule.vip.data.javabean.VipDiscountAlbum;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageWrapper;
import com.fz.childmodule.vip.data.javabean.VipSimpleCourse;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin wrapper that builds INetApi through the injected network provider and fills in fixed
 * parameters for a few calls.
 */
public class VipNetApi {
    /**
     * Filled by ARouter under this route; the generated injector looks the provider up by the same
     * path, so both strings must stay equal.
     */
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mNetProvider;

    public INetApi netApi;

    /**
     * Injection runs inside the constructor, so netApi is ready as soon as the object exists.
     */
    public VipNetApi() {
        // The field is never set before the constructor runs, so injection always happens here.
        if (mNetProvider == null) {
            ARouter.getInstance().inject(this);
        }
        // Relies on injection having found the provider; if the route is not registered,
        // mNetProvider stays null and this line throws.
        netApi = mNetProvider.createApi(INetApi.class);
    }

    public Observable<FZResponse<List<VipModuleDataItem>>> getVipIndex(String type) {
        return netApi.getVipIndex(type);

    }

    public Observable<FZResponse<List<VipSimpleCourse>>> getVipAlbum(String class_id, String nature_id, String start,
                                                                     String row) {
        return netApi.getVipAlbum(class_id, nature_id, start, row);
    }

    /**
     * The value passed as nature_id is sent as the "class_id" query parameter.
     */
    public Observable<FZResponse<List<VipAuidoStrate>>> getAudioStrate(String nature_id, String start, String row) {
        return netApi.getAudioStrate(nature_id, start, row);
    }

    public Observable<FZResponse<List<VipDiscountAlbum>>> getPayAlbum(String bag_id, String start, String row) {
        return netApi.getPayAlbum(bag_id, start, row);
    }

    /**
     * Builds the query for funds/vipList: "channel" is the carrier type as a decimal string, and
     * "svip" is "1" or "0".
     */
    public Observable<FZResponse<VipPackageWrapper>> getVipPackages(Context context, boolean isVip) {
        Map<String, String> params = new HashMap<String, String>();

        int operatorType = FZUtils.getOperatorType(context);// 运营商类型
        params.put("channel", String.valueOf(operatorType));
        params.put("svip", isVip ? "1" : "0");

        return netApi.getVipList(params);
    }

    /**
     * 获取广告列表
     */
    public Observable<FZResponse<List<VipAdBean>>> getAdvert(String type){
        // An empty pid is always sent here, so callers cannot choose one.
        return netApi.getAdvertLists(type,"");
    }
}
