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
    public Intent intent;

    public OriginJump(Context context, Class<?> cls) {
        mContext = context;
        intent = new Intent();
        if (context != null && cls != null) {
            intent.setClass(context, cls);
        }
    }

    public OriginJump(Context context, Intent intent) {
        mContext = context;
        this.intent = intent == null ? new Intent() : intent;
    }

    public OriginJump(Intent intent) {
        this(null, intent);
    }

    public Intent getIntent() {
        return intent;
    }

    public Intent buildIntent() {
        return intent;
    }

    public OriginJump putExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, long value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, float value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, double value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, String[] value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, Bundle value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public OriginJump putExtra(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    /** Same as putExtra(key, value). */
    public OriginJump withExtra(String key, String value) {
        return putExtra(key, value);
    }

    /** Same as putExtra(key, value). */
    public OriginJump bundleOf(String key, String value) {
        return putExtra(key, value);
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
        intent.putStringArrayListExtra(key, value);
        return this;
    }

    public OriginJump addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public OriginJump setFlags(int flags) {
        intent.setFlags(flags);
        return this;
    }

    /**
     * Opens the page from the jump's context; a context that is no activity starts it in a new
     * task. A jump without a context opens nothing.
     */
    public void jump() {
        if (mContext == null || intent.getComponent() == null && intent.getAction() == null) {
            return;
        }
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    public void start() {
        jump();
    }

    /**
     * Opens the page from the activity; the result comes back to its onActivityResult.
     */
    public void startForResult(Activity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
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
            fragment.start(intent, requestCode, callback);
        } else {
            activity.startActivityForResult(intent, requestCode);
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
