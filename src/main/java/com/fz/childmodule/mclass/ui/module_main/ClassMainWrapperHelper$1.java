/*
 * Builds the source of an Observable that emits the current user's institution identity. It reads
 * a JSON copy stored per uid in module preferences, may emit that copy at once, and then always
 * calls checkIdentity. The network callbacks emit either the fresh identity or the stored one, and
 * onSuccess writes the fresh one back under the same uid key, so the next subscription reads it as
 * the cache. One subscription can therefore deliver the identity once or twice.
 */
package com.fz.childmodule.mclass.ui.module_main;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.InsIdentity;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ClassMainWrapperHelper$1 implements ObservableOnSubscribe<InsIdentity> {
     /**
      * Captured by ClassMainWrapperHelper.checkInsIdentity and read again inside the network
      * callbacks, after subscribe has returned.
      */
     public final ClassMainWrapperHelper helper;
     public final Context context;
     public final boolean useLocalCache;

    public ClassMainWrapperHelper$1(ClassMainWrapperHelper helper, Context context, boolean useLocalCache) {
        this.helper = helper;
        this.context = context;
        this.useLocalCache = useLocalCache;
    }

    @Override
    public void subscribe(final ObservableEmitter<InsIdentity> emitter) throws Exception {
        // Guest users get an error before any cache read or request, and the return stops the rest
        // of the flow.
        if (helper.getUser().isGuider()) {
            CommonHelper.emitError("\u5f53\u524d\u7528\u6237\u4e3a\uff1a\u6e38\u5ba2", emitter);
            return;
        }

        ModulePreferenceHelper preferenceHelper = ModulePreferenceHelper.getInstance(context);
        InsIdentity storedIdentity = null;
        try {
            // The key is the current uid plus "INS_IDENTITY", the same pair onSuccess writes, so
            // each user keeps its own cached identity.
            String json = preferenceHelper.getString(preferenceHelper.getCurrentUid(), "INS_IDENTITY", null);
            if (!TextUtils.isEmpty(json)) {
                storedIdentity = new Gson().fromJson(json, InsIdentity.class);
            }
        } catch (Exception e) {
            // Unparsable JSON leaves storedIdentity null, so the flow behaves as if nothing was
            // cached.
            e.printStackTrace();
        }
        // A final copy is needed so that the anonymous subscriber below can capture it.
        final InsIdentity localCache = storedIdentity;
        if (useLocalCache && localCache != null) { // 使用缓存的身份
            emitter.onNext(localCache);
            FZLogger.debug("ModuleMainHelper", "\u4f7f\u7528\u672c\u5730\u7f13\u5b58\u7684\u8eab\u4efd : " + localCache.insIdentityStr());
        }

        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.checkIdentity(), new FZNetBaseSubscriber<FZResponse<InsIdentity>>() {
            @Override
            public void onFail(@Nullable String msg) {
                CommonHelper.logInfoConcat("\u4f7f\u7528\u7f51\u7edc\u8bf7\u6c42\u8eab\u4efd\u65f6\u53d1\u751f\u9519\u8bef : ", msg, "ModuleMainHelper");
                // The stored identity is used here whatever useLocalCache is. With useLocalCache
                // true and a cache present, the subscriber gets the same identity twice: once at
                // subscribe and once here.
                if (null != localCache) { // 网络返回失败时使用本地缓存的数据
                    emitter.onNext(localCache);
                } else {
                    CommonHelper.emitError(msg, emitter);
                }
            }

            @Override
            public void onSuccess(FZResponse<InsIdentity> identityFZResponse) {
                super.onSuccess(identityFZResponse);
                FZLogger.debug("ModuleMainHelper", CommonHelper.newBuilderOf("\u4f7f\u7528\u7f51\u7edc\u8bf7\u6c42\u8fd4\u56de\u7684\u8eab\u4efd : ").append(identityFZResponse.data.insIdentityStr()).toString());

                ModulePreferenceHelper preferenceHelper = ModulePreferenceHelper.getInstance(context);
                String json = new Gson().toJson(identityFZResponse.data);
                // The cache is rewritten before the emit decision, so it is updated even when the
                // fresh identity is not passed on.
                preferenceHelper.putWithUid(preferenceHelper.getCurrentUid(), "INS_IDENTITY", json);

                // With useLocalCache false the fresh identity is always emitted. With it true, the
                // fresh identity is passed on only when compareTo against the stored one returns
                // 0; any other result emits nothing more.
                if (0 == identityFZResponse.data.compareTo(localCache) || !useLocalCache) {
                    emitter.onNext(identityFZResponse.data);
                }
            }
        });
    }
}
