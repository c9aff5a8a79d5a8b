package com.fz.lib.childbase.photopicker;

import com.yalantis.ucrop.UCrop;

/**
 * How UCrop crops a picture: its options, the aspect ratio (x, y) and the largest result size
 * (width, height); null leaves UCrop's own choice.
 */
public interface UCropOptions {
    UCrop.Options getOptions();

    int[] getAspectRatio();

    int[] getMaxSize();
}
