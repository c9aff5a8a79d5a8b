package com.fz.lib.childbase.photopicker;

import android.content.Context;

import com.yalantis.ucrop.UCrop;

/**
 * Square crop at most 1080 pixels wide; screens override the ratio and the result size.
 */
public class SimpleUCropOptions implements UCropOptions {
    public Context context;

    public SimpleUCropOptions(Context context) {
        this.context = context;
    }

    @Override
    public UCrop.Options getOptions() {
        return new UCrop.Options();
    }

    @Override
    public int[] getAspectRatio() {
        return new int[]{1, 1};
    }

    public int[] getMaxResultSize() {
        return new int[]{1080, 1080};
    }

    @Override
    public int[] getMaxSize() {
        return getMaxResultSize();
    }
}
