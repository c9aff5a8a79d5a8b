/*
 * Builds the source of an Observable that emits the institution list for the current user and
 * identity id: first a JSON-cached list, then the getAllInstitutes result. The cache key joins the
 * current uid and the identity id taken from ClassMainWrapperHelper.getInsIdentityId, so each
 * identity keeps its own list. onSuccess compares the network list with the cache by position and
 * id, emits it only when they differ, and stores any non-null network list under the same key.
 * onFail falls back to the cache or emits an error.
 */
package com.fz.childmodule.mclass.ui.module_main;

import android.content.Context;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper$2;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class ClassMainWrapperHelper$2 implements ObservableOnSubscribe<List<FZInstituteInfo>> {
     /**
      * Captured by ClassMainWrapperHelper.getUserInstitutes; the callbacks use them after
      * subscribe returns.
      */
     public final ClassMainWrapperHelper helper;
     public final Context context;

    public ClassMainWrapperHelper$2(ClassMainWrapperHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void subscribe(final ObservableEmitter<List<FZInstituteInfo>> emitter) throws Exception {
        ModulePreferenceHelper preferenceHelper = ModulePreferenceHelper.getInstance(context);
        // Used only for the read key; the request and onSuccess each fetch the id again rather
        // than reusing this value.
        int identityId = ClassMainWrapperHelper.getInsIdentityId(helper, context);
        List<FZInstituteInfo> storedList = null;
        try {
            // The key has the form prefix, uid, underscore, id: uid 42 with identity 3 gives
            // "INS_INSINFO_LIST_42_3". A missing entry yields "".
            String json = (String) preferenceHelper.get("INS_INSINFO_LIST_" + preferenceHelper.getCurrentUid() + "_" + identityId, "");
            if (!TextUtils.isEmpty(json) && json != null) {
                // the type token describes List<FZInstituteInfo>
                storedList = (List<FZInstituteInfo>) new Gson().fromJson(json, new ModulePreferenceHelper$2(preferenceHelper).getType());
            }
        } catch (Exception e) {
            // A parse failure leaves storedList null, and it is then treated like an empty cache.
            e.printStackTrace();
        }
        final List<FZInstituteInfo> localCache = storedList;
        // Only a non-empty cache is shown early; a stored empty list counts as no cache.
        if (!Utils.isListEmpty(localCache)) {
            emitter.onNext(localCache);
            FZLogger.debug("ModuleMainHelper", "\u53d1\u9001\u7f13\u5b58\u6570\u636e\uff0c\u5171 " + localCache.size() + "\u6761");
        }
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getAllInstitutes(String.valueOf(ClassMainWrapperHelper.getInsIdentityId(helper, context))), new FZNetBaseSubscriber<FZResponse<List<FZInstituteInfo>>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // A non-empty cache was already emitted in subscribe, so on failure the subscriber
                // receives that same list a second time.
                if (!Utils.isListEmpty(localCache)) {
                    emitter.onNext(localCache);
                } else {
                    CommonHelper.emitError(msg, emitter);
                }
            }

            @Override
            public void onSuccess(FZResponse<List<FZInstituteInfo>> listFZResponse) {
                boolean needSend;
                try {
                    // An empty list on either side, or a size mismatch, forces sending. For
                    // example, cache [a,b] with network [a,c] reaches the loop and differs at
                    // index 1, so the list is sent. Cache [a,b] with network [a,b] leaves needSend
                    // false and emits nothing.
                    if (Utils.isListEmpty(localCache) || Utils.isListEmpty(listFZResponse.data) || localCache.size() != listFZResponse.data.size()) {
                        needSend = true;
                    } else {
                        needSend = false;
                        for (int i = 0; i < localCache.size(); i++) {
                            // The loop does not stop at a mismatch, but later matches can't reset
                            // needSend to false. A null id in the cache throws here, and the catch
                            // below handles it.
                            if (!localCache.get(i).id.equals(listFZResponse.data.get(i).id)) {
                                needSend = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure during the comparison is treated as a difference, so the network
                    // result is still sent.
                    needSend = true;
                }
                // An emitted network list may be empty, since the empty check above sends it; a
                // null list keeps the shown cache, or is sent as an empty list when there is none.
                if (needSend) {
                    if (listFZResponse.data != null) {
                        emitter.onNext(listFZResponse.data);
                        FZLogger.debug("ModuleMainHelper", "\u53d1\u9001\u7f51\u7edc\u6570\u636e\uff0c\u5171 " + listFZResponse.data.size() + "\u6761");
                    } else if (Utils.isListEmpty(localCache)) {
                        emitter.onNext(new ArrayList<FZInstituteInfo>());
                    }
                } else {
                    FZLogger.debug("ModuleMainHelper", "\u4ece\u7f51\u7edc\u83b7\u53d6\u7684\u673a\u6784\u4fe1\u606f\u4e0e\u672c\u5730\u7f13\u5b58\u4e00\u81f4\uff0c\u4e0d\u5411\u4e0b\u4f20\u9012...");
                }
                // The write happens whether or not the list was sent, so an unchanged list still
                // rewrites the cache. A null response leaves the old cache in place.
                ModulePreferenceHelper preferenceHelper = ModulePreferenceHelper.getInstance(context);
                int identityId = ClassMainWrapperHelper.getInsIdentityId(helper, context);
                List<FZInstituteInfo> data = listFZResponse.data;
                if (data != null) {
                    String json = new Gson().toJson(data);
                    preferenceHelper.put(CommonHelper.newBuilderOf("INS_INSINFO_LIST_").append(preferenceHelper.getCurrentUid()).append("_").append(identityId).toString(), json);
                }
            }
        });
    }
}
