/*
 * Bridges two magic-school requests from Weex JavaScript to the app's network model and answers
 * through the supplied JSCallback. Each call builds a fresh MainModel, gets an Observable from it
 * and hands it to FZNetBaseSubscription.subscribeWithCallbacks with a success/fail subscriber and
 * a Throwable consumer. On success the script receives response.data; on either failure path it
 * receives an object with status "-1" and a message, the error text from onFail or a fixed
 * network-error text from the consumer. The level-detail call also posts the String event
 * weex_magiclist_load_error on the default EventBus whenever it fails.
 */
package com.fz.childdubbing.weex.module;

import com.fz.childdubbing.weex.loseWeight.BoundItem;
import com.alibaba.fastjson.JSONObject;
import com.fz.childdubbing.net.MainModel;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;
import org.greenrobot.eventbus.EventBus;

public class FZWeexNetWorkingModule extends WXModule {

    public static final String TAG = "FZWeexNetWorkingModule";
    /**
     * Static hook passed to every PatchProxy.proxy call here, together with a distinct number per
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    // 查询其中一个等级的详情
    @JSMethod(uiThread = false)
    public void queryMagicSchoolLevelDetailWithParameters(Map<String, String> params,
                                                          final boolean requestIsUserCenter,
                                                          final JSCallback callback) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit PatchProxy's Object
        // array; a supported result skips the request entirely.
        if (PatchProxy.proxy(new Object[]{params, new Byte(requestIsUserCenter ? (byte) 1 : (byte) 0), callback},
                this, changeQuickRedirect, false, 1240, new Class[]{Map.class, boolean.class, JSCallback.class},
                void.class).isSupported) {
            return;
        }
        MainModel model = new MainModel();
        // The params map goes straight to the model; this module adds or checks no keys.
        Observable<FZResponse<JSONObject>> observable = model.getLevelDetail(params);

        FZNetBaseSubscription.subscribeWithCallbacks(observable,
                new FZNetBaseSubscriber<FZResponse<JSONObject>>() {
                    @Override
                    public void onSuccess(FZResponse<JSONObject> response) {
                        // The base subscriber's onSuccess still runs before the script is
                        // answered.
                        super.onSuccess(response);
                        // JSCallback.invoke answers the script once; the bare data object is sent
                        // with no status field added.
                        callback.invoke(response.data);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        FZLogger.debug(TAG, "Throwable .. onFail");
                        // Failure shape: status is the string "-1", not a number, and msg carries
                        // the text from onFail, giving {"status":"-1","msg":errorMsg}.
                        JSONObject object = new JSONObject();
                        object.put("status", "-1");
                        object.put("msg", errorMsg);
                        callback.invoke(object);
                        // Posted after answering the script so other listeners on the default
                        // EventBus learn the level list failed to load; the event is a plain
                        // String, so subscribers must accept String.
                        EventBus.getDefault().post("weex_magiclist_load_error");
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FZLogger.debug(TAG, "Throwable .. accept");
                        // Same shape as onFail, but with a fixed network-error message, since the
                        // throwable's own text is not forwarded.
                        JSONObject object = new JSONObject();
                        object.put("status", "-1");
                        object.put("msg", "网络异常");
                        callback.invoke(object);
                        EventBus.getDefault().post("weex_magiclist_load_error");
                    }
                });
    }



    // 领取宝箱奖励
    @JSMethod(uiThread = false)
    public void queryMagicSchoolBoxAwardWithParameters(Map<String, String> params,
                                                       final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{params, callback}, this, changeQuickRedirect, false, 1241,
                new Class[]{Map.class, JSCallback.class}, void.class).isSupported) {
            return;
        }
        MainModel model = new MainModel();
        // The data is a list of BoundItem, passed to the script as is on success.
        Observable<FZResponse<List<BoundItem>>> observable = model.magicSchoolLootChest(params);
        FZNetBaseSubscription.subscribeWithCallbacks(observable,
                new FZNetBaseSubscriber<FZResponse<List<BoundItem>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<BoundItem>> response) {
                        // On success the bare data object is passed to JS.
                        super.onSuccess(response);
                        callback.invoke(response.data);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // Reports failure in the same status/msg shape as the level call, but
                        // posts no EventBus event.
                        JSONObject object = new JSONObject();
                        object.put("status", "-1");
                        object.put("msg", errorMsg);
                        callback.invoke(object);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwables are logged and reported to JS as a network error.
                        FZLogger.debug(TAG, "accept ... ");
                        JSONObject object = new JSONObject();
                        object.put("status", "-1");
                        object.put("msg", "网络异常");
                        callback.invoke(object);
                    }
                });
    }


}
