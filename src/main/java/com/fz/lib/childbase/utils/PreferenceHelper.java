/*
 * Wraps an Android SharedPreferences file behind a shared singleton and typed put and get helpers.
 * Most values are stored under keys prefixed with a user id, so one logical key holds a separate
 * value for each user; the deprecated key-only methods and the pad and month-pay accessors use raw
 * keys instead. Writes choose the typed editor call from the value's runtime type, and reads
 * choose the getter from the default's type, so a read must pass a default of the type that was
 * written. Helpers for institution data, a draft count, a device UUID and a grading type are built
 * on these primitives.
 */
package com.fz.lib.childbase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fz.lib.childbase.data.PreferenceConstants;

import java.util.Map;
import java.util.UUID;

public class PreferenceHelper implements PreferenceConstants {
    public static final String KEY_IS_CHECKED_MONTH_PAY = "is_checked_month_pay";

    public Context mContext;

    public static PreferenceHelper mInstance;

    /**
     * Null after the no-argument constructor until init is called; every read and write goes
     * through it.
     */
    public SharedPreferences mSharedPreferences;
    /**
     * Shared by all instances and replaced on each write; every write method calls apply itself,
     * so no pending edit is carried between calls.
     */
    public static SharedPreferences.Editor editor;

    public static final String KEY_INS_NAME = "KEY_INS_NAME";//机构名称
    public static final String KEY_INS_PICURL = "KEY_INS_PICURL";//未选状态
    public static final String KEY_INS_PICURLSEL = "KEY_INS_PICURLSEL";//已选状态
    public static final String KEY_INS_ID = "KEY_INS_ID";//机构id
    public static final String KEY_SAVE_DRAFT_COUNT = "KEY_SAVE_DRAFT_COUNT";//保存草稿次数
    public static final String KEY_INS_IDENTITY = "KEY_INS_IDENTITY";//当前机构身份

    public static final String KEY_UUID = "KEY_UUID";
    public static final String KEY_SAVE_USER_PAD = "save_user_pad";

    /**
     * Creates the instance on the first call only; the context passed then is kept, and contexts
     * passed later are ignored. If the deprecated no-argument overload ran first, this returns
     * that instance, which has no preferences until init is called.
     */
    public static PreferenceHelper getInstance(Context context) {
        synchronized (PreferenceHelper.class) {
            if (mInstance == null) {
                mInstance = new PreferenceHelper(context);
            }
        }
        return mInstance;
    }

    /**
     * Builds the singleton without preferences, so init must run before it is read or written.
     */
    @Deprecated
    public static PreferenceHelper getInstance() {
        synchronized (PreferenceHelper.class) {
            if (mInstance == null) {
                mInstance = new PreferenceHelper();
            }
        }
        return mInstance;
    }

    public String getPreName() {
        // Default file name used by the single-context constructor and by init; the two-argument
        // constructor bypasses it.
        return "file_common";
    }

    public PreferenceHelper() {
    }

    public PreferenceHelper(Context context) {
        mContext = context;
        // Mode 0 is Context.MODE_PRIVATE.
        mSharedPreferences = mContext.getSharedPreferences(getPreName(), 0);
    }

    public PreferenceHelper(Context context, String specialPreName) {
        mContext = context;
        mSharedPreferences = mContext.getSharedPreferences(specialPreName, Context.MODE_PRIVATE);
    }

    public void init(Context context) {
        mSharedPreferences = context.getSharedPreferences(getPreName(), 0);
    }

    private String appenKeyWithUid(int uid, String key) {
        // For uid 5 and key "KEY_INS_ID" this yields "uid_5_key_KEY_INS_ID"; uid 0 is used below
        // for values shared across users.
        return "uid_" + uid + "_key_" + key;
    }


    public void putWithUid(int uid, String key, Object object) {
        editor = mSharedPreferences.edit();
        String newKey = appenKeyWithUid(uid, key);

        // The runtime type decides the stored type; any other object is stored as its toString()
        // text, and a null object fails on that call.
        if (object instanceof String) {
            editor.putString(newKey, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(newKey, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(newKey, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(newKey, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(newKey, (Long) object);
        } else {
            editor.putString(newKey, object.toString());
        }

        // apply makes the new value visible to later reads at once and writes it to disk in the
        // background.
        editor.apply();
    }


    /**
     * Stores the value under the key for the user uid, as {@link #putWithUid} does.
     */
    public void put(int uid, String key, Object object) {
        putWithUid(uid, key, object);
    }

    public void remove(int uid, String key) {
        editor = mSharedPreferences.edit();

        editor.remove(appenKeyWithUid(uid, key));
        editor.apply();
    }

    public void clear() {
        editor = mSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Checks the raw key, so a uid-prefixed value is found only by its full prefixed form.
     */
    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    public Map<String, ?> getAll() {
        return mSharedPreferences.getAll();
    }

    public Object getWithUid(int uid, String key, Object defValue) {
        String newKey = appenKeyWithUid(uid, key);

        // The default's type chooses the getter; a default of any other type, null included, reads
        // a string with null as fallback.
        if (defValue instanceof String) {
            return mSharedPreferences.getString(newKey, (String) defValue);
        } else if (defValue instanceof Integer) {
            return mSharedPreferences.getInt(newKey, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return mSharedPreferences.getBoolean(newKey, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return mSharedPreferences.getFloat(newKey, (Float) defValue);
        } else if (defValue instanceof Long) {
            return mSharedPreferences.getLong(newKey, (Long) defValue);
        }
        return mSharedPreferences.getString(newKey, null);
    }

    public int getInt(int uid, String key, int defaultValue) {
        // The int default makes getWithUid call getInt, and the cast unboxes its result.
        return (int) getWithUid(uid, key, defaultValue);
    }

    public float getFloat(int uid, String key, float defaultValue) {
        return (float) getWithUid(uid, key, defaultValue);
    }

    public long getLong(int uid, String key, long defaultValue) {
        return (long) getWithUid(uid, key, defaultValue);
    }

    public boolean getBoolean(int uid, String key, boolean defaultValue) {
        return (boolean) getWithUid(uid, key, defaultValue);
    }


    public String getString(int uid, String key, String defaultValue) {
        return (String) getWithUid(uid, key, defaultValue);
    }

    @Deprecated
    public void put(String key, Object object) {
        editor = mSharedPreferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        editor.apply();
    }

    @Deprecated
    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return mSharedPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mSharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mSharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mSharedPreferences.getLong(key, (Long) defaultObject);
        } else {
            return mSharedPreferences.getString(key, null);
        }
    }

    @Deprecated
    public void remove(String key) {
        editor = mSharedPreferences.edit();

        editor.remove(key);
        editor.apply();
    }

    @Deprecated
    public void saveDubGradeType(int type) {
        putDubGradeType(type);
    }

    public void putDubGradeType(int type){
        // Stored under a raw key with no uid prefix through the key-only put; getDubGradeType
        // reads it back and returns 2 when it is unset.
        put("DUB_GRADE_TYPE", type);
    }

    public int getDubGradeType() {
        return (int)get("DUB_GRADE_TYPE", 2);
    }

    public void setInsIdentity(int uid, int identity) {
        putWithUid(uid, KEY_INS_IDENTITY, identity);
    }

    public int getInsIdentity(int uid) {
        // Returns 0 when no identity has been set for this uid.
        return getInt(uid, KEY_INS_IDENTITY, 0);
    }

    //存储机构id、已选图片、未选图片、机构名称
    public void setInsPicAndName(int uid,String insId, String insPicUrl, String insPicUrlSel, String insName) {
        // Each field is written in its own edit with its own apply.
        putWithUid(uid, KEY_INS_ID, insId);
        putWithUid(uid, KEY_INS_NAME, insName);
        putWithUid(uid, KEY_INS_PICURL, insPicUrl);
        putWithUid(uid, KEY_INS_PICURLSEL, insPicUrlSel);
    }

    /**
     * Keeps the user's institution: its id, logo, dark logo and short name.
     */
    public void saveInsInfo(int uid, String insId, String logo, String logoDark, String shortName) {
        setInsPicAndName(uid, insId, logo, logoDark, shortName);
    }

    public String getInsId(int uid) {
        // Returns an empty string when nothing was saved for this uid.
        return getString(uid,KEY_INS_ID,"");
    }
    public String getInsPicurl(int uid) {
        return getString(uid,KEY_INS_PICURL,"");
    }

    public String getInsPicurlSel(int uid) {
        return getString(uid,KEY_INS_PICURLSEL,"");
    }

    public String getInsName(int uid) {
        return getString(uid,KEY_INS_NAME,"");
    }

    public void addSaveDraftCount() {
        // Reads and then writes under uid 0, so one count is shared by all users: a stored 3
        // becomes 4.
        putWithUid(0, KEY_SAVE_DRAFT_COUNT, getSaveDraftCount()+1);
    }

    public int getSaveDraftCount() {
        return getInt(0,KEY_SAVE_DRAFT_COUNT,0);
    }

    /**
     * Generates a random UUID the first time none is stored under uid 0 and saves it, so later
     * calls return the same value until the file is cleared.
     */
    public String getUUID(){
        String uuid = getString(0, KEY_UUID,"");
        if (TextUtils.isEmpty(uuid)){
            uuid = UUID.randomUUID().toString();
            setUUID(uuid);
        }
        return uuid;
    }

    private void setUUID(String uuid){
        putWithUid(0, KEY_UUID,uuid);
    }

    public void setPadStatus(String isPad) {
        // The pad and month-pay flags use raw keys rather than the uid prefix, so one value is
        // shared by all users.
        mSharedPreferences.edit().putString(KEY_SAVE_USER_PAD,isPad).apply();
    }

    public String getIsPadStatus(){
        return mSharedPreferences.getString(KEY_SAVE_USER_PAD,"");
    }

    public void setIsCheckedMonthPay(boolean isCheck) {
        mSharedPreferences.edit().putBoolean(KEY_IS_CHECKED_MONTH_PAY, isCheck).apply();
    }

    /**
     * 用户是否选择包月课程
     * @return true 选中
     */
    public boolean isCheckedMonthPay() {
        return mSharedPreferences.getBoolean(KEY_IS_CHECKED_MONTH_PAY,false);
    }

}
