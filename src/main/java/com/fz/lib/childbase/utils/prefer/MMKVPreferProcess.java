/*
 * Keeps module settings in MMKV under keys suffixed with a uid. The public methods always pass uid
 * 0, so put("token", v) writes "token_0" and the getters read that same key. Writes pick a typed
 * encode call from the value's runtime class. Reads return the caller's default when the key is
 * absent.
 */
package com.fz.lib.childbase.utils.prefer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mmkv.MMKV;

public class MMKVPreferProcess implements IPreferProcess {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and used by every read and write of this instance.
     */
    public MMKV mmkv;

    /**
     * Opens the one default MMKV store with mode 1 and the module name as its crypt key.
     */
    public MMKVPreferProcess(String module) {
        // MMKV must already be initialized before this runs; PreferProcessFactory.getProcess does
        // that before it creates an instance.
        mmkv = MMKV.defaultMMKV(1, module);
    }

    @Override
    public <T> void put(String key, T value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 28425, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            putWithUid(0, key, value);
        }
    }

    private <T> void putWithUid(int uid, String key, T value) {
        // Each supported boxed type maps to its own encode overload. Null, or any other type such
        // as Short, Character or byte[], falls through to the final branch and throws, and nothing
        // is written.
        if (PatchProxy.proxy(new Object[]{new Integer(uid), key, value}, this, changeQuickRedirect, false, 28426, new Class[]{Integer.TYPE, String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        } else if (value instanceof Integer) {
            mmkv.encode(buildKey(key, uid), (Integer) value);
        } else if (value instanceof String) {
            mmkv.encode(buildKey(key, uid), (String) value);
        } else if (value instanceof Float) {
            mmkv.encode(buildKey(key, uid), (Float) value);
        } else if (value instanceof Double) {
            mmkv.encode(buildKey(key, uid), (Double) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(buildKey(key, uid), (Boolean) value);
        } else if (value instanceof Long) {
            mmkv.encode(buildKey(key, uid), (Long) value);
        } else {
            throw new IllegalArgumentException("抱歉，putWithUid传入了不支持的数据类型");
        }
    }

    @Override
    public Boolean getBoolean(String key, boolean defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28435, new Class[]{String.class, Boolean.TYPE}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Falls back to defaultValue when nothing is stored under key_0; the result is boxed from
        // the primitive that decodeBool returns.
        return getBooleanWithUid(0, key, defaultValue);
    }

    private Boolean getBooleanWithUid(int uid, String key, boolean defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid), key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28436, new Class[]{Integer.TYPE, String.class, Boolean.TYPE}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return mmkv.decodeBool(buildKey(key, uid), defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 28429, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getStringWithUid(0, key, defaultValue);
    }

    private String getStringWithUid(int uid, String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid), key, defaultValue}, this, changeQuickRedirect, false, 28430, new Class[]{Integer.TYPE, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns defaultValue unchanged, null included, when the key is absent.
        return mmkv.decodeString(buildKey(key, uid), defaultValue);
    }

    public final String buildKey(String key, int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Integer(uid)}, this, changeQuickRedirect, false, 28437, new Class[]{String.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joins key and uid with an underscore, so ("token", 0) gives "token_0"; every read and
        // write goes through this, so the suffix must stay the same for stored values to be found
        // again.
        return String.format("%s_%s", key, uid);
    }
}
