package com.fz.lib.childbase.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.milo.rxactivitylib.ActivityOnResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page jump: the intent of the page to open, the context it is opened from, and chained extras.
 * {@link #jump()} / {@link #start()} open the page; {@link #startForResult} and
 * {@link #jumpForResult} open it and hand its result to a callback.
 */
public class OriginJump {
    public static final String RESULT_FRAGMENT_TAG = "origin_jump_result";

    public Context mContext;
    public Intent mIntent;

    public OriginJump(Context context, Class<?> cls) {
        mContext = context;
        mIntent = new Intent();
        if (context != null && cls != null) {
            mIntent.setClass(context, cls);
        }
    }

    public OriginJump(Context context, Intent intent) {
        mContext = context;
        mIntent = intent == null ? new Intent() : intent;
    }

    public OriginJump(Intent intent) {
        this(null, intent);
    }

    public Intent getIntent() {
        return mIntent;
    }

    public OriginJump putExtra(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, long value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, float value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, double value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, boolean value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, String[] value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, Bundle value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, Parcelable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, Serializable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public OriginJump putString(String key, String value) {
        return putExtra(key, value);
    }

    public OriginJump putStringExtra(String key, String value) {
        return putExtra(key, value);
    }

    public OriginJump putInt(String key, int value) {
        return putExtra(key, value);
    }

    public OriginJump putIntExtra(String key, int value) {
        return putExtra(key, value);
    }

    public OriginJump putLong(String key, long value) {
        return putExtra(key, value);
    }

    public OriginJump putBoolean(String key, boolean value) {
        return putExtra(key, value);
    }

    public OriginJump putBooleanExtra(String key, boolean value) {
        return putExtra(key, value);
    }

    public OriginJump putSerializable(String key, Serializable value) {
        return putExtra(key, value);
    }

    public OriginJump putStringArrayList(String key, ArrayList<String> value) {
        mIntent.putStringArrayListExtra(key, value);
        return this;
    }

    public OriginJump addFlags(int flags) {
        mIntent.addFlags(flags);
        return this;
    }

    public OriginJump setFlags(int flags) {
        mIntent.setFlags(flags);
        return this;
    }

    /**
     * Opens the page from the jump's context; a context that is no activity starts it in a new
     * task. A jump without a context opens nothing.
     */
    public void jump() {
        if (mContext == null || mIntent.getComponent() == null && mIntent.getAction() == null) {
            return;
        }
        if (!(mContext instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mIntent);
    }

    public void start() {
        jump();
    }

    public void startForResult(Activity activity, int requestCode, ActivityOnResult.Callback callback) {
        jumpForResult(activity, requestCode, callback);
    }

    /**
     * Opens the page from the activity and hands its result to the callback. In a
     * FragmentActivity a headless fragment receives the result; another activity gets it in its
     * own onActivityResult and the callback is not called.
     */
    public void jumpForResult(Activity activity, int requestCode, ActivityOnResult.Callback callback) {
        if (activity == null) {
            return;
        }
        if (activity instanceof FragmentActivity && callback != null) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(RESULT_FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new ResultFragment();
                manager.beginTransaction().add(fragment, RESULT_FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            fragment.start(mIntent, requestCode, callback);
        } else {
            activity.startActivityForResult(mIntent, requestCode);
        }
    }

    /**
     * Headless fragment that starts pages for result and calls back the callback kept for each
     * request code.
     */
    public static class ResultFragment extends Fragment {
        public final android.util.SparseArray<ActivityOnResult.Callback> callbacks = new android.util.SparseArray<>();

        public void start(Intent intent, int requestCode, ActivityOnResult.Callback callback) {
            callbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ActivityOnResult.Callback callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
