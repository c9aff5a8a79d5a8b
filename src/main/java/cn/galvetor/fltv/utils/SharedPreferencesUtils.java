/*
 * Wraps one SharedPreferences file with a single pending Editor. put calls queue values of several
 * types, and commit writes them and then starts a new editor. Reads go straight to the
 * preferences, so they see only committed values.
 */
package cn.galvetor.fltv.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.galvetor.fltv.application.BaseApplication;

public class SharedPreferencesUtils {
    /**
     * Preferences file that getInstance opens in private mode.
     */
    public static final String SP_NAME = "cn.galvetor.fltv";       // shared preference name

    private final SharedPreferences mSP;                            // 实例
    /**
     * Collects puts until commit, which replaces it so later puts start on an empty editor.
     */
    private SharedPreferences.Editor mEditor;                       // 编辑值
    private final String TAG = "<KV>";

    public SharedPreferencesUtils(Context context, String name, int mode) {
        mSP = context.getSharedPreferences(name, mode);
        mEditor = mSP.edit();
    }


    /**
     * 获取对象实例
     */
    public static SharedPreferencesUtils getInstance() {
        Log.i("test","BaseApplication.getInstance():"+ BaseApplication.getInstance());
        // Each call builds a new wrapper with its own editor, so values put on one instance are
        // written only by that instance's commit.
        return new SharedPreferencesUtils(BaseApplication.getInstance(), SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取数据
     */
    public int getInt(String key, int defValue) {
        return mSP.getInt(key, defValue);
    }


    public String getString(String key, String defValue) {
        return mSP.getString(key, defValue);
    }

    /**
     * save data
     */
    public SharedPreferencesUtils put(String key, Object value) {
        // A null value is stored as a null string under the key.
        if (value == null) {
            mEditor.putString(key, null);
        } else if (value instanceof Boolean) {
            mEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Byte) {
            mEditor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            mEditor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            mEditor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            mEditor.putString(key, (String) value);
        } else{ // 调用value对象的toString方法进行存储
            LogUtils.d(TAG, "值不是Boolean, Integer, Byte, Long, Float, String的类型之一，将调用它的toString()进行保存");
            mEditor.putString(key, value.toString());
        }
        return this;
    }

    /**
     * 保存并提交数据
     */
    public boolean commit(String key, Object value){
        return put(key, value).commit();
    }

    /**
     * 提交数据
     */
    public boolean commit(){
        boolean ok = mEditor.commit();
        // A fresh editor keeps the next round of puts separate from the batch that was just
        // written.
        mEditor = mSP.edit();
        return ok;
    }

    /**
     * 清除所有数据
     */
    public SharedPreferencesUtils clear() {
        // Removes every stored key and writes at once; the boolean result of commit is not
        // returned.
        mEditor.clear();
        mEditor.commit();
        return this;
    }
}
