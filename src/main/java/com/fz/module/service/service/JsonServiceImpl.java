/*
 * Serves as ARouter's SerializationService at "/serviceJson/json" and converts between JSON text
 * and objects with Gson. Each method first asks the patch proxy whether a redirect handles the
 * call, and if so returns that result. Otherwise it builds a fresh Gson and delegates to it, so no
 * Gson state is shared between calls.
 */
package com.fz.module.service.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;

/**
 * 由Gson实现的json解析工具
 */
@Route(path = "/serviceJson/json")
public class JsonServiceImpl implements SerializationService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No setup is needed, because each conversion creates its own Gson.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String newValue, Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newValue, cls}, this, changeQuickRedirect, false, 34499,
                new Class[]{String.class, Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
        // JSON.
        return new Gson().fromJson(newValue, cls);
    }

    @Override
    public String object2Json(Object instance) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 34500,
                new Class[]{Object.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null instance serializes to the text "null".
        return new Gson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String s, Type type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, type}, this, changeQuickRedirect, false, 34501,
                new Class[]{String.class, Type.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // A Type, unlike a Class, keeps generic arguments; for example, a TypeToken type for
        // List<String> yields typed elements.
        return new Gson().fromJson(s, type);
    }
}
