package com.fz.lib.childbase.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.FZPicturePickerActivity;

/**
 * Builder for the picture picker activity Intent. Extras are put into the Intent only when
 * buildIntent is called.
 */
public class FZPicker {

    public Intent intent;
    public Bundle extras;

    public FZPicker() {
        intent = new Intent();
        extras = new Bundle();
    }

    public static FZPicker create() {
        return new FZPicker();
    }

    /**
     * 在选图界面回调时，获取用户选取的图片Uri
     *
     * @return 图片Uri
     */
    public static Uri getSingleUri(@NonNull Intent result) {
        // Reads the "single_uri" extra; returns null when the extra is absent.
        return result.getParcelableExtra("single_uri");
    }

    /** The most pictures the user may pick (read by FZPicturePickerActivity as "max_select"). */
    public FZPicker setMaxSelected(int max) {
        extras.putInt("max_select", max);
        return this;
    }

    /** Opens the picker; the picked pictures come back to activity's onActivityResult under requestCode. */
    public void startForResult(@NonNull Activity activity, int requestCode) {
        activity.startActivityForResult(buildIntent(activity), requestCode);
    }

    /**
     * 构造Intent
     */
    public Intent buildIntent(@NonNull Context context) {
        intent.setClass(context, FZPicturePickerActivity.class);
        // Extras added after this call do not reach the Intent already built.
        intent.putExtras(extras);
        return intent;
    }
}
